/*
 * Keeps seven action icons in the shared list m_list and slides them sideways. m_update eases each
 * icon's m_x toward its m_destX. m_draw and m_click both add the caller's offsetX to m_x, so a tap
 * hits where the icon is drawn. m_hideNotSelected and m_resetPos only set targets (m_resetPos may
 * also move m_x), so the motion happens over later m_update calls.
 */
package com.selratec.alcatraz;

class c_Action
{
	static c_IGImage m_image;
	static c_List5 m_list;
	/**
	 * Serves as the frame index, as the value m_click returns, and as the slot number in
	 * m_resetPos.
	 */
	int m_icon = 0;
	float m_x = 0f, m_y = 0f;
	float m_destX = 0f;
	String m_name = "";
	float m_speed = 0f;
	
	
	public c_Action(){}
	
	public final c_Action m_Action_new()
	{
		return this;
	}
	
	/**
	 * Clears and then refills the list, so running it again does not duplicate actions. Each
	 * action starts at x -71 and aims at 80 * icon + 32, so icon 3 aims at 272.
	 */
	public static int m_setup()
	{
		m_list.p_Clear();
		c_Action l_action;

		float SPEED = 0.125f;
		
		l_action = new c_Action().m_Action_new();
		l_action.m_name = c_Texts.m_actions[0];
		l_action.m_icon = 0;
		l_action.m_x = -71f;
		l_action.m_y = 422f;
		l_action.m_destX = 32f;
		l_action.m_speed = SPEED;
		m_list.p_AddLast5(l_action);
		
		l_action = new c_Action().m_Action_new();
		l_action.m_name = c_Texts.m_actions[1];
		l_action.m_icon = 1;
		l_action.m_x = -71f;
		l_action.m_y = 422f;
		l_action.m_destX = 80f + 32f;
		l_action.m_speed = SPEED;
		m_list.p_AddLast5(l_action);
		
		l_action = new c_Action().m_Action_new();
		l_action.m_name = c_Texts.m_actions[2];
		l_action.m_icon = 2;
		l_action.m_x = -71f;
		l_action.m_y = 422f;
		l_action.m_destX = 80f * 2 + 32f;
		l_action.m_speed = SPEED;
		m_list.p_AddLast5(l_action);
		
		l_action = new c_Action().m_Action_new();
		l_action.m_name = c_Texts.m_actions[3];
		l_action.m_icon = 3;
		l_action.m_x = -71f;
		l_action.m_y = 422f;
		l_action.m_destX = 80f * 3 + 32f;
		l_action.m_speed = SPEED;
		m_list.p_AddLast5(l_action);
		
		l_action = new c_Action().m_Action_new();
		l_action.m_name = c_Texts.m_actions[4];
		l_action.m_icon = 4;
		l_action.m_x = -71f;
		l_action.m_y = 422f;
		l_action.m_destX = 80f * 4 + 32f;
		l_action.m_speed = SPEED;
		m_list.p_AddLast5(l_action);
		
		l_action = new c_Action().m_Action_new();
		l_action.m_name = c_Texts.m_actions[5];
		l_action.m_icon = 5;
		l_action.m_x = -71f;
		l_action.m_y = 422f;
		l_action.m_destX = 80f * 5 + 32f;
		l_action.m_speed = SPEED;
		m_list.p_AddLast5(l_action);
		
		l_action = new c_Action().m_Action_new();
		l_action.m_name = c_Texts.m_actions[6];
		l_action.m_icon = 6;
		l_action.m_x = -71f;
		l_action.m_y = 422f;
		l_action.m_destX = 80f * 6 + 32f;
		l_action.m_speed = SPEED;
		m_list.p_AddLast5(l_action);
	
		return 0;
	}
	
	public static int m_load()
	{
		if(m_image != null)
			m_image.p_Discard();
		m_image = c_IGGraph.m_loadAnimImage("actions.png", 70, 64, 7, 0);
		return 0;
	}
	
	public static int m_update()
	{
		c_Action l_action;
		c_Enumerator4 enumer = m_list.p_ObjectEnumerator();
		while(enumer.p_HasNext())
		{
			l_action = enumer.p_NextObject();
			// Eases x by a fraction of the remaining gap each frame: icon 0 from -71 toward 32
			// moves 103 * 0.125 = 12.875 when g_mult is 1. It snaps once within 0.99, so it
			// always lands exactly on destX.
			if(bb_math.g_Abs2(l_action.m_destX - l_action.m_x) > 0.99f)
				l_action.m_x += (l_action.m_destX - l_action.m_x) * l_action.m_speed * AlcatrazMain.g_mult;
			else
				l_action.m_x = l_action.m_destX;
		}
		
		return 0;
	}
	
	/**
	 * Draws every action except except_icon, then that one. Passing an icon no action has, such as
	 * -1, draws them all in list order.
	 */
	public static int m_draw(int except_icon, int offsetX)
	{
		c_IGGraph.m_setScale(1f, 1f);
		c_Action l_action;
		c_Enumerator4 enumer = m_list.p_ObjectEnumerator();
		while(enumer.p_HasNext())
		{
			l_action = enumer.p_NextObject();
			if(l_action.m_icon != except_icon)
			{
				c_IGGraph.m_drawImage(m_image, (int)(offsetX + l_action.m_x), (int)l_action.m_y, l_action.m_icon);
				c_IGGraph.m_setFont(c_CDialog.m_font);
				// Centres the label over 64 pixels, so a text 40 wide starts at x + 12.
				c_IGGraph.m_drawText(l_action.m_name, offsetX + l_action.m_x + (64 - c_CDialog.m_font.p_textWidth(l_action.m_name)) / 2.0f, l_action.m_y + 64 - 21);
			}
		}

		// the selected action is drawn last so it stays on top
		enumer = m_list.p_ObjectEnumerator();
		while(enumer.p_HasNext())
		{
			l_action = enumer.p_NextObject();
			if(l_action.m_icon == except_icon)
			{
				c_IGGraph.m_drawImage(m_image, (int)(offsetX + l_action.m_x), (int)l_action.m_y, l_action.m_icon);
				c_IGGraph.m_setFont(c_CDialog.m_font);
				c_IGGraph.m_drawText(l_action.m_name, offsetX + l_action.m_x + (64 - c_CDialog.m_font.p_textWidth(l_action.m_name)) / 2.0f, l_action.m_y + 64 - 21);
			}
		}
		
		return 0;
	}
	
	/**
	 * Returns the first icon in list order whose box holds the point, or -1 if none does. The box
	 * runs from m_x + 2 to m_x + 66 and from m_y - 2 to m_y + 64, bounds included and shifted by
	 * offsetX. With offsetX 0, icon 1 resting at 112 answers x from 114 to 178.
	 */
	public static int m_click(int mouse_x, int mouse_y, int offsetX)
	{
		c_Action l_action;
		c_Enumerator4 enumer = m_list.p_ObjectEnumerator();
		while(enumer.p_HasNext())
		{
			l_action = enumer.p_NextObject();
			if(mouse_x >= l_action.m_x + 2 + offsetX && mouse_x <= l_action.m_x + 64 + 2 + offsetX
					&& mouse_y >= l_action.m_y - 2
					&& mouse_y <= l_action.m_y + 64)
				return l_action.m_icon;
		}
		return -1;
	}
	
	/**
	 * The kept icon aims at the first slot, 32, and the others at -71 - offsetX, which puts them
	 * at screen x -71 when drawn with the same offsetX.
	 */
	public static int m_hideNotSelected(int exception, int offsetX)
	{
		c_Action l_action;
		c_Enumerator4 enumer = m_list.p_ObjectEnumerator();
		while(enumer.p_HasNext())
		{
			l_action = enumer.p_NextObject();
			if(l_action.m_icon == exception)
			{
				l_action.m_destX = 32f;
			}
			else
			{
				l_action.m_destX = -71 - offsetX;
			}
		}
		
		return 0;
	}
	
	/**
	 * A nonzero to_left restarts every icon at -71 so the row slides in again. Zero lets each icon
	 * glide back from where it is.
	 */
	public static int m_resetPos(int to_left)
	{
		c_Action l_action;
		c_Enumerator4 enumer = m_list.p_ObjectEnumerator();
		while(enumer.p_HasNext())
		{
			l_action = enumer.p_NextObject();
			
			if(to_left != 0)
				l_action.m_x = -71f;
			l_action.m_destX = 80f * l_action.m_icon + 32f;
		}
		
		return 0;
	}
}
