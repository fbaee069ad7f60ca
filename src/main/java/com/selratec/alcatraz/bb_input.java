/*
 * Gives game code static access to the gxtkInput that the delegate's StartGame installs, so no
 * query may run before the game has started.
 */
package com.selratec.alcatraz;

/**
 * Every call forwards to g_device. Mouse button b is key 1+b and touch i is key 384+i.
 */
class bb_input {
	static gxtkInput g_device;
	public static int g_KeyDown(int t_key){
		return g_device.KeyDown(t_key);
	}
	public static int g_KeyHit(int t_key){
		return g_device.KeyHit(t_key);
	}
	public static int g_GetChar(){
		return g_device.GetChar();
	}
	public static float g_MouseX(){
		return g_device.MouseX();
	}
	public static float g_MouseY(){
		return g_device.MouseY();
	}
	public static int g_MouseDown(int t_button){
		return g_device.KeyDown(1+t_button);
	}
	public static int g_TouchDown(int t_index){
		// Example: touch 2 reads key 386.
		return g_device.KeyDown(384+t_index);
	}
	public static int g_TouchHit(int t_index){
		return g_device.KeyHit(384+t_index);
	}
	public static int g_EnableKeyboard(){
		g_device.SetKeyboardEnabled(true);
		return 0;
	}
	public static int g_DisableKeyboard(){
		g_device.SetKeyboardEnabled(false);
		return 0;
	}
}
