package com.selratec.alcatraz;

/**
 * Binary search tree from string keys to sounds, ordered by p_Compare2.
 */
abstract class c_Map3 {
	c_Node m_root=null;
	public final c_Map3 m_Map_new(){
		return this;
	}
	public abstract int p_Compare2(String t_lhs,String t_rhs);
	public final c_Node p_FindNode(String t_key){
		c_Node t_node=m_root;
		while(t_node!=null){
			int t_cmp=p_Compare2(t_key,t_node.m_key);
			if(t_cmp>0){
				t_node=t_node.m_right;
			}else if(t_cmp<0){
				t_node=t_node.m_left;
			}else{
				return t_node;
			}
		}
		return null;
	}
	/**
	 * Null when the key is not in the map.
	 */
	public final c_IGAudio p_Get(String t_key){
		c_Node t_node=p_FindNode(t_key);
		return t_node!=null?t_node.m_value:null;
	}
	/**
	 * Adds the key, or replaces the value of a key already there.
	 */
	public final boolean p_Set2(String t_key,c_IGAudio t_value){
		c_Node t_node=m_root;
		c_Node t_parent=null;
		int t_cmp=0;
		while(t_node!=null){
			t_parent=t_node;
			t_cmp=p_Compare2(t_key,t_node.m_key);
			if(t_cmp>0){
				t_node=t_node.m_right;
			}else if(t_cmp<0){
				t_node=t_node.m_left;
			}else{
				t_node.m_value=t_value;
				return false;
			}
		}
		t_node=(new c_Node()).m_Node_new(t_key,t_value,0,t_parent);
		if(t_parent==null){
			m_root=t_node;
		}else if(t_cmp>0){
			t_parent.m_right=t_node;
		}else{
			t_parent.m_left=t_node;
		}
		return true;
	}
}
