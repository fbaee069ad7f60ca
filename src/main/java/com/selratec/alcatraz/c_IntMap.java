package com.selratec.alcatraz;

/**
 * Binary search tree from int keys to display modes.
 */
class c_IntMap {
	c_Node5 m_root=null;
	public final c_IntMap m_IntMap_new(){
		return this;
	}
	public final boolean p_Contains(int t_key){
		c_Node5 t_node=m_root;
		while(t_node!=null && t_node.m_key!=t_key){
			t_node=t_key>t_node.m_key?t_node.m_right:t_node.m_left;
		}
		return t_node!=null;
	}
	/**
	 * Adds the key only when it is not there yet, and says whether it did.
	 */
	public final boolean p_Insert(int t_key,c_DisplayMode t_value){
		c_Node5 t_parent=null;
		c_Node5 t_node=m_root;
		while(t_node!=null){
			if(t_node.m_key==t_key){
				return false;
			}
			t_parent=t_node;
			t_node=t_key>t_node.m_key?t_node.m_right:t_node.m_left;
		}
		t_node=(new c_Node5()).m_Node_new(t_key,t_value);
		if(t_parent==null){
			m_root=t_node;
		}else if(t_key>t_parent.m_key){
			t_parent.m_right=t_node;
		}else{
			t_parent.m_left=t_node;
		}
		return true;
	}
}
