/*
 * Growable stack of async event sources, backed by an array with a separate length. A push into a
 * full array grows it to length*2+10, shrinking writes m_NIL into the freed slots, and membership
 * tests and removal compare by reference.
 */
package com.selratec.alcatraz;

class c_Stack2 {
	c_IAsyncEventSource[] m_data = new c_IAsyncEventSource[0];
	int m_length = 0;
	public final c_Stack2 m_Stack_new(){
		return this;
	}
	public final c_Stack2 m_Stack_new2(c_IAsyncEventSource[] t_data){
		this.m_data=(c_IAsyncEventSource[])bb_std_lang.sliceArray(t_data,0);
		this.m_length=bb_std_lang.length(t_data);
		return this;
	}
	static c_IAsyncEventSource m_NIL;
	public final void p_Length(int t_newlength){
		if(t_newlength<m_length){
			for(int t_i=t_newlength;t_i<m_length;t_i=t_i+1){
				m_data[t_i]=m_NIL;
			}
		}else if(t_newlength>bb_std_lang.length(m_data)){
			// Growing past capacity allocates max(2*length+10, newlength): for example, growing
			// from length 4 to 30 gives 30, and from 20 to 25 gives 50.
			m_data=(c_IAsyncEventSource[])bb_std_lang.resize(m_data,bb_math.g_Max(m_length*2+10,t_newlength),c_IAsyncEventSource.class);
		}
		m_length=t_newlength;
	}
	public final int p_Length2(){
		return m_length;
	}
	public final c_IAsyncEventSource p_Get2(int t_index){
		return m_data[t_index];
	}
	public final boolean p_Equals5(c_IAsyncEventSource t_lhs,c_IAsyncEventSource t_rhs){
		return t_lhs==t_rhs;
	}
	public final boolean p_Contains2(c_IAsyncEventSource t_value){
		for(int t_i=0;t_i<m_length;t_i=t_i+1){
			if(p_Equals5(m_data[t_i],t_value)){
				return true;
			}
		}
		return false;
	}
	public final void p_Push4(c_IAsyncEventSource t_value){
		if(m_length==bb_std_lang.length(m_data)){
			// Starting from an empty array, successive full pushes give capacities of 10, 30 and
			// 70.
			m_data=(c_IAsyncEventSource[])bb_std_lang.resize(m_data,m_length*2+10,c_IAsyncEventSource.class);
		}
		m_data[m_length]=t_value;
		m_length+=1;
	}
	public final void p_Push5(c_IAsyncEventSource[] t_values,int t_offset,int t_count){
		for(int t_i=0;t_i<t_count;t_i=t_i+1){
			p_Push4(t_values[t_offset+t_i]);
		}
	}
	public final void p_Push6(c_IAsyncEventSource[] t_values,int t_offset){
		// Pushes every element from t_offset to the end of the array.
		p_Push5(t_values,t_offset,bb_std_lang.length(t_values)-t_offset);
	}
	public final void p_RemoveEach5(c_IAsyncEventSource t_value){
		int t_i=0;
		int t_olen=m_length;
		while(t_i<m_length){
			if(!p_Equals5(m_data[t_i],t_value)){
				t_i+=1;
				continue;
			}
			// skip the run of matching entries, then shift the rest down over it
			int t_b=t_i;
			int t_e=t_i+1;
			while(t_e<m_length && p_Equals5(m_data[t_e],t_value)){
				t_e+=1;
			}
			while(t_e<m_length){
				m_data[t_b]=m_data[t_e];
				t_b+=1;
				t_e+=1;
			}
			// t_e-t_b equals the length of the run that was skipped. Removing X from [A,X,X,B,X]
			// first drops 2, giving [A,B,X], then drops 1, giving [A,B].
			m_length-=t_e-t_b;
			// The slot at t_i now holds the entry after the run, which cannot match, so it is
			// stepped over.
			t_i+=1;
		}
		// Clears the slots past the new length so the array no longer refers to removed entries.
		for(t_i=m_length;t_i<t_olen;t_i=t_i+1){
			m_data[t_i]=m_NIL;
		}
	}
}
