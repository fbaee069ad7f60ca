/*
 * Runs a modal text-entry dialog as a small state machine in static fields: 0 hidden, 1 sliding
 * up, 2 accepting input, 3 sliding down. A caller starts it with m_add, then calls m_update and
 * m_draw each frame. When input ends, m_done becomes 1 and m_text holds the entry, or an empty
 * string on cancel. The keyboard is enabled only on reaching state 2 and disabled whenever input
 * ends.
 */
package com.selratec.alcatraz;

class c_TextInput {
    static float m_x;
    static float m_y;
    /**
     * Draws nothing while hidden or once the panel is at or below y 600, which also covers the
     * last frames of the slide-out.
     */
    public static int m_draw() {
    	if (m_state != 0 && m_y < 600) {
            c_IGGraph.m_setAlpha(1.0f);
            c_IGGraph.m_drawImageArea(c_YesNoDialog.m_image,(int)m_x,(int)m_y,0,0,386,139,0);
            c_IGGraph.m_drawImageArea(c_YesNoDialog.m_image,(int)(m_x + 36.0f),(int)(m_y + 44.0f),0,143,318,36,0);
            c_IGGraph.m_setFont(c_CDialog.m_font);
    		AlcatrazMain.g_drawWrappedText((int)(m_x),(int)(m_y),490,m_message,1.1f);
            // m_blink toggles in m_update, so the extra g_Chr(182) character after the text
            // appears and disappears every 150 ms.
            if(m_blink == 0)
                c_IGGraph.m_drawText(m_text + bb_igfunctions.g_Chr(182),m_x + 44.0f,m_y + 52.0f);
            else
                c_IGGraph.m_drawText(m_text,m_x + 44.0f,m_y + 52.0f);
            // Each label is centred on a 125-pixel slot (offset 62.5), over the button areas that
            // m_click tests.
            c_IGGraph.m_drawText(c_Texts.m_messages[191],m_x + 48.0f + 62.5f - c_CDialog.m_font.p_textWidth(c_Texts.m_messages[191]) / 2.0f,m_y + 100.0f);
            c_IGGraph.m_drawText(c_Texts.m_messages[192],m_x + 213.0f + 62.5f - c_CDialog.m_font.p_textWidth(c_Texts.m_messages[192]) / 2.0f,m_y + 100.0f);
    	}
        return 0;
    }
    static int m_blink;
    /**
     * Returns 1 for the left button, 2 for the right and 0 elsewhere; both buttons span y offsets
     * 100 to 124 from the panel's top-left corner.
     */
    public static int m_click(int t_mx, int t_my) {
        if(t_my >= m_y + 100.0f && t_my <= m_y + 124.0f) {
            if(t_mx >= m_x + 48.0f && t_mx <= m_x + 170.0f)
                return 1;
            if(t_mx >= m_x + 213.0f && t_mx <= m_x + 335.0f)
                return 2;
        }
        return 0;
    }
    static String m_message;
    static int m_done;
    static int m_maxSize;
    static int m_state;
    public static int m_update() {
        switch(m_state) {
        	case 0:
                return 0;
        	case 1:
                // Eases toward y 100 by 20% of the remaining gap per frame, scaled by g_mult; from
                // 620 with g_mult 1 the first step gives 620 - 520 * 0.2 = 516.
                m_y -= (m_y - 100.0f) * 0.2f * AlcatrazMain.g_mult;
                if(m_y <= 100.5f) {
                    m_y = 100.0f;
                    m_state = 2;
                    bb_input.g_EnableKeyboard();
                }
                break;
        	case 2:
                if(bb_math.g_Abs(bb_app.g_Millisecs() - m_blinkTimer) > 150) {
                    m_blink = 1-m_blink;
                    m_blinkTimer = bb_app.g_Millisecs();
                }
                int t_char = bb_input.g_GetChar();
                switch(t_char) {
                	case 8:
                		m_text = bb_igfunctions.g_Left(m_text,m_text.length() - 1);
                        break;
                	case 13:
                		// Enter is ignored until the text has at least 3 characters.
                		if(m_text.length() > 2) {
                            m_state = 3;
                            m_done = 1;
                            bb_input.g_DisableKeyboard();
                		}
                        break;
                	// Escape clears the text, so an empty m_text tells the caller the entry was
                	// cancelled.
                	case 27:
                        m_state = 3;
                        m_done = 1;
                        m_text = "";
                        bb_input.g_DisableKeyboard();
                        break;
                    default:
                    	// Only codes 32 to 127 are kept, and nothing is added once the text
                    	// reaches m_maxSize.
                    	if(t_char >= 32 && t_char < 128) {
                    		if(m_text.length() < m_maxSize)
                                m_text = m_text + String.valueOf((char)(t_char));
                    	}
                        break;
                }
                if(c_Mouse.m_Hit(0) != 0) {
                    int t_resp = m_click((int)(bb_autofit.g_VMouseX(true)),(int)(bb_autofit.g_VMouseY(true)));
                    if(t_resp == 1) {
                        if(m_text.length() > 2) {
                            m_state = 3;
                            m_done = 1;
                            c_CSound.m_play("action",-1,0);
                            bb_input.g_DisableKeyboard();
                        }
                    }
                    if(t_resp == 2) {
                        m_state = 3;
                        m_text = "";
                        m_done = 1;
                        c_CSound.m_play("action",-1,0);
                        bb_input.g_DisableKeyboard();
                    }
                }
                break;
        	case 3:
                // Aims past 600 at 620 so the gap never shrinks below 20 before the 600 test
                // passes; from 100 the first step gives 100 + 520 * 0.2 = 204.
                m_y += (620 - m_y) * 0.2f * AlcatrazMain.g_mult;
                if(m_y >= 600) {
                    m_y = 620.0f;
                    m_state = 0;
                }
                break;
        }
        return 0;
    }
    static int m_blinkTimer;
    static String m_text;
    /**
     * Does not set m_y, so the slide-in starts wherever the last slide-out left the panel,
     * normally 620.
     */
    public static int m_add(String t_msg, int t_size) {
        m_message = t_msg;
        m_state = 1;
        m_text = "";
        m_maxSize = t_size;
        m_blinkTimer = bb_app.g_Millisecs();
        m_blink = 0;
        m_done = 0;
        return 0;
    }
}
