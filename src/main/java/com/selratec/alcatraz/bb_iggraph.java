package com.selratec.alcatraz;

class bb_iggraph {
	/**
	 * The game is played by touch, so there is no pointer to hide on the device.
	 */
	public static int g_hideMouse(){
		return 0;
	}
}
