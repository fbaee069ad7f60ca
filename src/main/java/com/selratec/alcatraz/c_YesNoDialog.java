/*
 * Shows one two-button dialog that slides in from below the screen. m_add stores the texts and id
 * only while no dialog is active, optionally calling m_show. m_update moves state 1 (sliding in)
 * to 2 (resting at y 230), and state 3 (sliding out) back to 0. m_click reports 1 or 2 for the two
 * buttons, and m_draw needs m_load to have run.
 */
package com.selratec.alcatraz;

class c_YesNoDialog {
    static int m_id;
    static c_IGImage m_image;
    static String m_message;
    static String m_question;
    static int m_state;
    static float m_x;
    static float m_y;

    public static int m_draw() {
        // Drawn only while active and while some part lies above y 600.
        if (m_state != 0 && m_y < 600.0f) {
            c_IGGraph.m_setAlpha(1.0f);
            c_IGGraph.m_drawImageArea(m_image, (int) m_x, (int) m_y, 0, 0, 386, 139, 0);
            c_IGGraph.m_setFont(c_CDialog.m_font);
            AlcatrazMain.g_drawWrappedText((int) m_x, (int) m_y, 490, m_message, 1.1f);
            AlcatrazMain.g_drawWrappedText((int) m_x, (int) (m_y + 20.0f), 490, m_question, 1.1f);
            // Button labels are centred on their buttons
            c_IGGraph.m_drawText(c_Texts.m_messages[184],
                    m_x + 48.0f + 62.5f - c_CDialog.m_font.p_textWidth(c_Texts.m_messages[184]) / 2.0f, m_y + 100.0f);
            c_IGGraph.m_drawText(c_Texts.m_messages[185],
                    m_x + 213.0f + 62.5f - c_CDialog.m_font.p_textWidth(c_Texts.m_messages[185]) / 2.0f, m_y + 100.0f);
        }
        return 0;
    }

    public static int m_update() {
        switch (m_state) {
            case 1:
                // Moves 20% of the remaining distance per unit of AlcatrazMain.g_mult and snaps within half
                // a pixel. From 620, the first step moves 78.
                m_y -= (m_y - 230.0f) * 0.2f * AlcatrazMain.g_mult;
                if (m_y <= 230.5f) {
                    m_y = 230.0f;
                    m_state = 2;
                    break;
                }
                break;
            case 3:
                // Each step moves 20% of the distance toward 620. It finishes at 600, since the
                // remaining steps toward 620 keep shrinking.
                m_y += (620.0f - m_y) * 0.2f * AlcatrazMain.g_mult;
                if (m_y >= 600.0f) {
                    m_y = 620.0f;
                    m_state = 0;
                    // Clears the message so the next m_add starts from empty text.
                    m_message = "";
                    break;
                }
                break;
        }
        return 0;
    }

    public static int m_click(int t_mx, int t_my) {
        int result = 0;
        // Both buttons are 122 wide and 24 tall, 100 below the dialog top, at x offsets 48 and
        // 213. A point outside both returns 0.
        if (t_my >= m_y + 100.0f && t_my <= m_y + 124.0f) {
            if (t_mx >= m_x + 48.0f && t_mx <= m_x + 170.0f) {
                c_CSound.m_play("action", -1, 0);
                result = 1;
            } else if (t_mx >= m_x + 213.0f && t_mx <= m_x + 335.0f) {
                c_CSound.m_play("action", -1, 0);
                result = 2;
            }
        }
        return result;
    }

    public static int m_load() {
        if (m_image != null) {
            m_image.p_Discard();
        }
        m_image = c_IGGraph.m_loadImage("yesno.png", 0);
        if (m_image.m_image != null) {
            bb_std_lang.print("yesno image loaded!");
        } else {
            bb_std_lang.print("no yesno image???");
        }
        return 0;
    }

    public static int m_show() {
        // Only an idle dialog is started, so one already sliding or resting is not restarted.
        if (m_state == 0) {
            m_state = 1;
        }
        return 0;
    }

    public static int m_add(int t_dialogId, String t_msg1, String t_msg2, int t_showDialog) {
        // A call while another dialog is active is dropped, and the current text and id are kept.
        if (m_state == 0) {
            m_message = t_msg1;
            m_question = t_msg2;
            m_id = t_dialogId;
            if (t_showDialog != 0) {
                m_show();
            }
        }
        return 0;
    }
}
