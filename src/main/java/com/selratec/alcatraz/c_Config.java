/*
 * Global settings; m_reset restores full volumes, m_fullscreen 1 and m_language -1.
 */
package com.selratec.alcatraz;

class c_Config
{
	static float m_musicVol;
	static float m_audioVol;
	static int m_fullscreen;
	static int m_language;
	
	public static void m_reset()
	{
		m_musicVol = 1.0f;
		m_audioVol = 1.0f;
		m_fullscreen = 1;
		m_language = -1;
	}
}
