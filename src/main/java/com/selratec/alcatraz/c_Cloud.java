/*
 * Plain data for one cloud: position, type and speed.
 */
package com.selratec.alcatraz;

class c_Cloud
{
	float m_x=0;
	float m_y=0;
	int m_tipo=0;
	float m_speed=0;
	
	public final c_Cloud m_Cloud_new()
	{
		return this;
	}
	
	
}
