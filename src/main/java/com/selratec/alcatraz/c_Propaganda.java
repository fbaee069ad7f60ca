/*
 * Controls the ad banner through the AdMob bridge. m_start hides it and marks it active; before
 * that, m_show and m_hide do nothing. m_update only restarts a 30-second timer.
 */
package com.selratec.alcatraz;

class c_Propaganda {
	static int m_active = 0;
	static int m_timer = 0;
	public static int m_update(){
		if(m_active!=0){
			if(bb_math.g_Abs(bb_app.g_Millisecs()-m_timer)>30*1000) m_timer=bb_app.g_Millisecs();
		}
		return 0;
	}
	public static int m_start(){
		BBAdmob.GetAdmob().HideAdView();
		m_timer=bb_app.g_Millisecs();
		m_active=1;
		return 0;
	}
	public static int m_hide(){
		if(m_active!=0) BBAdmob.GetAdmob().HideAdView();
		return 0;
	}
	public static int m_show(){
		if(m_active!=0) BBAdmob.GetAdmob().ShowAdView(1,2);
		return 0;
	}
}
