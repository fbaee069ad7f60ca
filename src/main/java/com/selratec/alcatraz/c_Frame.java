package com.selratec.alcatraz;

class c_Frame
{
	int m_x;
	int m_y;
	/**
	 * Plain x/y pair. The no-argument m_Frame_new2 leaves both at 0.
	 */
	public final c_Frame m_Frame_new(int t_x,int t_y){
		this.m_x=t_x;
		this.m_y=t_y;
		return this;
	}
	public final c_Frame m_Frame_new2(){
		return this;
	}
}
