/*
 * Polls a stack of async event sources in turn, with g__current marking the one being updated.
 */
package com.selratec.alcatraz;

class bb_asyncevent {
	static c_Stack2 g__sources;
	static c_IAsyncEventSource g__current;
	public static int g_UpdateAsyncEvents() {
		if (g__current == null) {
			int t_i = 0;
			// The index advances only while the source is still current. A source removed during
			// its own update clears g__current, and the next source shifts into the same index.
			while (t_i < g__sources.p_Length2()) {
				g__current = g__sources.p_Get2(t_i);
				g__current.p_UpdateAsyncEvents();
				if ((g__current) != null) {
					t_i += 1;
				}
			}
			g__current = null;
		}
		return 0;
	}

	public static void g_AddAsyncEventSource(c_IAsyncEventSource t_source) {
		if (g__sources.p_Contains2(t_source)) {
			bb_std_lang.error("Async event source is already active");
		}
		g__sources.p_Push4(t_source);
	}

	public static void g_RemoveAsyncEventSource(c_IAsyncEventSource t_source) {
		if (t_source == g__current) {
			g__current = null;
		}
		g__sources.p_RemoveEach5(t_source);
	}
}
