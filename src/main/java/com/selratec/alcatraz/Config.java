package com.selratec.alcatraz;

class Config
{
	static float musicVol;
	static float audioVol;
	static int fullscreen;
	static int language;
	
	/**
	 * Defaults: both volumes at full, fullscreen flag set, language at -1.
	 */
	public static void reset()
	{
		musicVol = 1.0f;
		audioVol = 1.0f;
		fullscreen = 1;
		language = -1;
	}
}
