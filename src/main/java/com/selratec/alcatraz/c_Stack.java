/*
 * Growable array of c_DisplayMode values: p_Push appends and p_ToArray copies out just the used
 * slots.
 */
package com.selratec.alcatraz;

/**
 * m_length counts used slots, and m_data may be longer.
 */
class c_Stack {
	c_DisplayMode[] m_data=new c_DisplayMode[0];
	int m_length=0;
	public final c_Stack m_Stack_new(){
		return this;
	}
	public final void p_Push(c_DisplayMode t_value){
		if(m_length==bb_std_lang.length(m_data)){
			// A full array grows to twice its length plus 10, so capacity goes 10, 30, 70.
			m_data=(c_DisplayMode[])bb_std_lang.resize(m_data,m_length*2+10,c_DisplayMode.class);
		}
		m_data[m_length]=t_value;
		m_length+=1;
	}
	public final c_DisplayMode[] p_ToArray(){
		c_DisplayMode[] t_t=new c_DisplayMode[m_length];
		System.arraycopy(m_data,0,t_t,0,m_length);
		return t_t;
	}
}
