/*
 * Shakes the screen by translating the graphics origin. m_start sets a duration in seconds and an
 * axis, and m_update, called each frame, applies a random offset from -8 to 8 on x (direction 0)
 * or y until the duration has passed.
 */
package com.selratec.alcatraz;

class c_ShakeScreen {
	static int m_timer = 0;
	static int m_period = 0;
	static int m_active = 0;
	static int m_direction = 0;
	public static int m_start(int t_t,int t_dir){
		m_period=t_t*1000;
		m_timer=bb_app.g_Millisecs();
		m_active=1;
		m_direction=t_dir;
		return 0;
	}
	public static int m_update(){
		if(m_active==1){
			// After the period ends the shake stays active, but each update only resets the
			// translation until m_stop is called.
			if(bb_math.g_Abs(bb_app.g_Millisecs()-m_timer)<=m_period){
				if(m_direction==0) bb_graphics.g_Translate((float)(bb_igfunctions.g_Rand(-8,8)),0.0f);
				else bb_graphics.g_Translate(0.0f,(float)(bb_igfunctions.g_Rand(-8,8)));
			}else bb_graphics.g_Translate(0.0f,0.0f);
		}else bb_graphics.g_Translate(0.0f,0.0f);
		return 0;
	}
	public static int m_stop(){
		m_active=0;
		return 0;
	}
}
