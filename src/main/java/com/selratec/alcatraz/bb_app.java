/*
 * Wraps the BBGame held in g__game: device size, display modes, time, update rate, saved state and
 * string loading all go through it. The last device size seen is cached in g__devWidth and
 * g__devHeight. g_DeviceWidth and g_DeviceHeight return only that cache, so they change only when
 * g_ValidateDeviceWindow runs.
 */
package com.selratec.alcatraz;

class bb_app {
	static c_GameDelegate g__delegate;
	static BBGame g__game;
	static int g__devWidth;
	static int g__devHeight;
	static c_DisplayMode[] g__displayModes;
	static c_DisplayMode g__desktopMode;
	static int g__updateRate;
	static c_App g__app;
	/**
	 * Updates the cache only when the size changed, and calls g__app.p_OnResize only in that case
	 * and when t_notifyApp is true.
	 */
	public static void g_ValidateDeviceWindow(boolean t_notifyApp) {
		int t_w = g__game.GetDeviceWidth();
		int t_h = g__game.GetDeviceHeight();
		if (t_w != g__devWidth || t_h != g__devHeight) {
			g__devWidth = t_w;
			g__devHeight = t_h;
			if (t_notifyApp) {
				g__app.p_OnResize();
			}
		}
	}

	public static int g_DeviceWidth() {
		return g__devWidth;
	}

	public static int g_DeviceHeight() {
		return g__devHeight;
	}

	public static void g_EnumDisplayModes() {
		BBDisplayMode[] t_modes = g__game.GetDisplayModes();
		c_IntMap t_mmap = new c_IntMap().m_IntMap_new();
		c_Stack t_mstack = new c_Stack().m_Stack_new();
		for (int t_i = 0; t_i < bb_std_lang.length(t_modes); t_i++) {
			int t_w = t_modes[t_i].width;
			int t_h = t_modes[t_i].height;
			// Width in the upper 16 bits ORed with height gives one key per size, for example
			// 800<<16|600 for 800x600. Repeated sizes are therefore kept once, in first-seen
			// order.
			int t_size = t_w << 16 | t_h;
			if (!t_mmap.p_Contains(t_size)) {
				c_DisplayMode t_mode = new c_DisplayMode().m_DisplayMode_new(t_modes[t_i].width, t_modes[t_i].height);
				t_mmap.p_Insert(t_size, t_mode);
				t_mstack.p_Push(t_mode);
			}
		}
		g__displayModes = t_mstack.p_ToArray();
		BBDisplayMode t_mode2 = g__game.GetDesktopMode();
		if (t_mode2 != null) {
			g__desktopMode = new c_DisplayMode().m_DisplayMode_new(t_mode2.width, t_mode2.height);
		} else {
			// With no desktop mode from the game, the cached device size is used instead.
			g__desktopMode = new c_DisplayMode().m_DisplayMode_new(g_DeviceWidth(), g_DeviceHeight());
		}
	}

	public static void g_EndApp() {
		bb_std_lang.error("");
	}

	public static String g_LoadString(String t_path) {
		return g__game.LoadString(bb_data.g_FixDataPath(t_path));
	}

	public static String g_LoadState() {
		return g__game.LoadState();
	}

	public static int g_Millisecs() {
		return g__game.Millisecs();
	}

	public static void g_SetUpdateRate(int t_hertz) {
		g__updateRate = t_hertz;
		g__game.SetUpdateRate(t_hertz);
	}

	public static void g_SaveState(String t_state) {
		g__game.SaveState(t_state);
	}
}
