package com.selratec.alcatraz;

/**
 * Doubly linked list of c_TitleIcon around the sentinel m__head, in insertion order.
 */
class c_List4 {
	c_Node6 m__head=(new c_HeadNode4()).m_HeadNode_new();
	public final c_List4 m_List_new(){
		return this;
	}
	public final int p_Clear(){
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		return 0;
	}
	public final c_Node6 p_AddLast4(c_TitleIcon t_data){
		return (new c_Node6()).m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final c_Enumerator3 p_ObjectEnumerator(){
		return (new c_Enumerator3()).m_Enumerator_new(this);
	}
}
