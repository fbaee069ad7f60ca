/*
 * Holds an int key and a c_DisplayMode value; m_Node_new sets only those.
 */
package com.selratec.alcatraz;

class c_Node5 {
	int m_key=0;
	c_Node5 m_right=null;
	c_Node5 m_left=null;
	c_DisplayMode m_value=null;
	public final c_Node5 m_Node_new(int t_key,c_DisplayMode t_value){
		m_key=t_key;
		m_value=t_value;
		return this;
	}
}
