package com.selratec.alcatraz;

/**
 * Walks c_List3 from the front; nodes removed while it runs are skipped.
 */
class c_Enumerator6 {
	c_List3 m__list=null;
	c_Node4 m__curr=null;
	public final c_Enumerator6 m_Enumerator_new(c_List3 t_list){
		m__list=t_list;
		m__curr=t_list.m__head.m__succ;
		return this;
	}
	public final boolean p_HasNext(){
		while(m__curr.m__succ.m__pred!=m__curr){
			m__curr=m__curr.m__succ;
		}
		return m__curr!=m__list.m__head;
	}
	public final c_Debris p_NextObject(){
		c_Debris t_data=m__curr.m__data;
		m__curr=m__curr.m__succ;
		return t_data;
	}
}
