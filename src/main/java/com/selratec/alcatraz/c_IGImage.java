/*
 * Holds one c_Image; p_Discard frees its surface, and any later call does nothing.
 */
package com.selratec.alcatraz;

class c_IGImage {
	c_Image m_image=null;
	public final c_IGImage m_IGImage_new(){
		return this;
	}
	public final int p_Discard(){
		if(m_image!=null){
			m_image.p_Discard();
		}
		m_image=null;
		return 0;
	}
}
