/*
 * Holds a room's tile index and visibility and converts it to and from the text "tile,visible".
 */
package com.selratec.alcatraz;

import com.monkey.LangUtil;

class c_Room {
	int m_tile = 0;
	float m_visible = .0f;
	public final c_Room m_Room_new(){
		return this;
	}
	/**
	 * Returns null unless the text splits into exactly two comma-separated fields; for example, "
	 * 3, 0.5" gives tile 3 and visible 0.5.
	 */
	public static c_Room m_fromString(String t_data){
		String[] t_params = bb_std_lang.split(t_data,",");
		c_Room t_room=null;
		if(bb_std_lang.length(t_params)==2){
			t_room=(new c_Room()).m_Room_new();
			t_room.m_tile=LangUtil.parseInt((t_params[0]).trim());
			t_room.m_visible=LangUtil.parseFloat((t_params[1]).trim());
		}
		return t_room;
	}
	public final String p_toString(){
		return String.valueOf(m_tile)+","+String.valueOf(m_visible)+"";
	}
}
