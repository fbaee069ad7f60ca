package com.selratec.alcatraz;

/**
 * Doubly linked list of c_CEvent around the sentinel m__head, in insertion order.
 */
class c_List2 {
	c_Node3 m__head=(new c_HeadNode2()).m_HeadNode_new();
	public final c_List2 m_List_new(){
		return this;
	}
	public final int p_Clear(){
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		return 0;
	}
	public final c_Node3 p_AddLast2(c_CEvent t_data){
		return (new c_Node3()).m_Node_new(m__head,m__head.m__pred,t_data);
	}
	/**
	 * Removes every node holding this very object; enumerators running over the list go on.
	 */
	public final int p_Remove3(c_CEvent t_value){
		c_Node3 t_node=m__head.m__succ;
		while(t_node!=m__head){
			c_Node3 t_succ=t_node.m__succ;
			if(t_node.m__data==t_value){
				t_node.p_Remove();
			}
			t_node=t_succ;
		}
		return 0;
	}
	public final c_Enumerator2 p_ObjectEnumerator(){
		return (new c_Enumerator2()).m_Enumerator_new(this);
	}
}
