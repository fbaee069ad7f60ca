package com.selratec.alcatraz;

class bb_random {
	static int g_Seed;
	/**
	 * A linear congruential step on g_Seed; the result lies in [t_low, t_high).
	 */
	public static float g_Rnd2(float t_low,float t_high){
		g_Seed=g_Seed*1664525+1013904223;
		float t_rnd=(float)(g_Seed>>8&0xffffff)/16777216.0f;
		return t_rnd*(t_high-t_low)+t_low;
	}
}
