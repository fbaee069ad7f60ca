package com.selratec.alcatraz;

/**
 * Doubly linked list of c_Action around the sentinel m__head, in insertion order.
 */
class c_List5 {
	c_Node7 m__head=(new c_HeadNode5()).m_HeadNode_new();
	public final c_List5 m_List_new(){
		return this;
	}
	public final int p_Clear(){
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		return 0;
	}
	public final c_Node7 p_AddLast5(c_Action t_data){
		return (new c_Node7()).m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final c_Enumerator4 p_ObjectEnumerator(){
		return (new c_Enumerator4()).m_Enumerator_new(this);
	}
}
