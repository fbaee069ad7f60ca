package com.selratec.alcatraz;

/**
 * Doubly linked list of c_Debris around the sentinel m__head, in insertion order.
 */
class c_List3 {
	c_Node4 m__head=(new c_HeadNode3()).m_HeadNode_new();
	public final c_List3 m_List_new(){
		return this;
	}
	public final int p_Count(){
		int t_n=0;
		c_Node4 t_node=m__head.m__succ;
		while(t_node!=m__head){
			t_node=t_node.m__succ;
			t_n+=1;
		}
		return t_n;
	}
	public final c_Node4 p_AddLast3(c_Debris t_data){
		return (new c_Node4()).m_Node_new(m__head,m__head.m__pred,t_data);
	}
	/**
	 * Removes every node holding this very object; enumerators running over the list go on.
	 */
	public final int p_Remove4(c_Debris t_value){
		c_Node4 t_node=m__head.m__succ;
		while(t_node!=m__head){
			c_Node4 t_succ=t_node.m__succ;
			if(t_node.m__data==t_value){
				t_node.p_Remove();
			}
			t_node=t_succ;
		}
		return 0;
	}
	public final c_Enumerator6 p_ObjectEnumerator(){
		return (new c_Enumerator6()).m_Enumerator_new(this);
	}
}
