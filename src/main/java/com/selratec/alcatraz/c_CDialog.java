/*
 * A single static dialog that slides up from below. m_reset parks it at (144, 620) in state 0,
 * m_add stores the text, m_show starts the slide in, and m_update moves it between states.
 */
package com.selratec.alcatraz;

class c_CDialog
{
	static String m_message;
	static float m_x, m_y;
	static c_IGImage m_image;
	static c_IGFont m_font;
	static int m_state = 0;
	
	public c_CDialog()
	{
	}
	
	public static int m_reset()
	{
		m_x = 144f;
		m_y = 600f + 20f;
		m_state = 0;
		return 0;
	}
	
	public static int m_show()
	{
		if(m_state == 0)
			m_state = 1;
		return 0;
	}
	
	/**
	 * Text is taken only while the dialog is idle, so a message sent while it is shown is dropped,
	 * not queued.
	 */
	public static int m_add(String text, int showDialog)
	{
		if(m_state == 0)
		{
			m_message = text;
			if(showDialog != 0)
				m_show();
		}
		return 0;
	}
	
	public static int m_load()
	{
		if(m_image != null)
			m_image.p_Discard();
		m_image = c_IGGraph.m_loadImage("dialog.png", 0);
		m_font = c_IGGraph.m_loadFont("font01");
		return 0;
	}
	
	// state 1 slides the dialog in, 2 keeps it shown, 3 slides it out
	public static int m_update()
	{
		switch(m_state)
		{
		case 1:
			// Moves 20% of the gap to 337 per unit of g_mult, so from 620 the first step reaches
			// 563.4. It snaps once within 0.5.
			m_y = m_y - (m_y - 600f + 263f) * 0.2f * AlcatrazMain.g_mult;
			if(m_y <= 600f - 263f + 0.5f)
			{
				m_y = 600f - 263f;
				m_state = 2;
			}
			break;
		case 2:
			break;
		case 3:
			m_y = m_y + (600f + 20f - m_y) * 0.2f * AlcatrazMain.g_mult;
			if(m_y >= 600f)
			{
				m_y = 600f+ 20f;
				m_state = 0;
				m_message = "";
			}
			break;
		}
		
		return 0;
	}
	
	public static int m_draw()
	{
		if(m_state != 0 && m_y < 600f)
		{
			c_IGGraph.m_setAlpha(0.8f);
			c_IGGraph.m_drawImage(m_image, (int)m_x, (int)m_y, 0);
			c_IGGraph.m_setAlpha(1f);
			
			c_IGGraph.m_setFont(m_font);
			AlcatrazMain.g_drawWrappedText((int)m_x, (int)m_y, 480 + 10, m_message, 1.1f);
		}
		
		return 0;
	}
}
