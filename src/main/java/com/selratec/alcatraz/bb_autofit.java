/*
 * Creates a c_VirtualDisplay; the other three methods all act through c_VirtualDisplay.m_Display.
 */
package com.selratec.alcatraz;

class bb_autofit {
	static boolean g_border;
	public static int g_SetVirtualDisplay(int t_width, int t_height, float t_zoom) {
		new c_VirtualDisplay().m_VirtualDisplay_new(t_width, t_height, t_zoom);
		g_border = true;
		return 0;
	}

	public static int g_UpdateVirtualDisplay(boolean t_zoomborders, boolean t_keepborders) {
		// When the border-keeping choice differs from g_border, the display is marked as changed
		// before it is updated.
		if (t_keepborders != g_border) {
			c_VirtualDisplay.m_Display.m_device_changed = 1;
		}
		c_VirtualDisplay.m_Display.p_UpdateVirtualDisplay(t_zoomborders, t_keepborders);
		return 0;
	}

	public static float g_VMouseX(boolean t_limit) {
		return c_VirtualDisplay.m_Display.p_VMouseX(t_limit);
	}

	public static float g_VMouseY(boolean t_limit) {
		return c_VirtualDisplay.m_Display.p_VMouseY(t_limit);
	}
}
