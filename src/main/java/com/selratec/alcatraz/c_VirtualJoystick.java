/*
 * Draws an on-screen direction pad and turns touch points into direction codes. m_load loads the
 * pad image, and m_reset places the pad at 638,450 with no direction. m_touch sets m_direction,
 * m_draw overlays the matching highlighted arrow, and m_update clears the direction again.
 */
package com.selratec.alcatraz;

class c_VirtualJoystick {
    static int m_direction;
    static c_IGImage m_image;
    static float m_x;
    static float m_y;

    public static int m_draw() {
        c_IGGraph.m_drawImageArea(m_image, (int) m_x, (int) m_y, 0, 0, 148, 148, 0);
        // Each code picks its own 121×119 arrow region, drawn at the same place inside the pad.
        switch (m_direction) {
            case 1:
                c_IGGraph.m_drawImageArea(m_image, (int) (m_x + 13.0f), (int) (m_y + 6.0f), 152, 120, 121, 119, 0);
                break;
            case 3:
                c_IGGraph.m_drawImageArea(m_image, (int) (m_x + 13.0f), (int) (m_y + 6.0f), 280, 0, 121, 119, 0);
                break;
            case 5:
                c_IGGraph.m_drawImageArea(m_image, (int) (m_x + 13.0f), (int) (m_y + 6.0f), 280, 120, 121, 119, 0);
                break;
            case 7:
                c_IGGraph.m_drawImageArea(m_image, (int) (m_x + 13.0f), (int) (m_y + 6.0f), 152, 0, 121, 119, 0);
                break;
        }
        return 0;
    }

    public static int m_reset() {
        m_direction = 0;
        m_x = 638.0f;
        m_y = 450.0f;
        return 0;
    }

    public static int m_load() {
        if (m_image != null) {
            m_image.p_Discard();
        }
        m_image = c_IGGraph.m_loadImage("virtualjoy.png", 0);
        m_reset();
        return 0;
    }

    public static int m_update() {
        m_direction = 0;
        return 0;
    }

    /**
     * Returns 0 or one of 1, 3, 5, 7, the codes m_draw highlights. The centre of the pad returns 0.
     */
    public static int m_touch(int t_cx, int t_cy) {
        m_direction = 0;
        // Vertical arm, x between 54 and 92 from the pad's left: upper part 1, lower part 5.
        if (t_cx > m_x + 54.0f && t_cx < m_x + 92.0f) {
            if (t_cy > m_y + 5.0f && t_cy < m_y + 47.0f) {
                m_direction = 1;
            } else if (t_cy > m_y + 83.0f && t_cy < m_y + 125.0f) {
                m_direction = 5;
            }
        }
        // Horizontal arm, y between 46 and 84 from the pad's top: left part 7, right part 3.
        if (t_cy > m_y + 46.0f && t_cy < m_y + 84.0f) {
            if (t_cx > m_x + 12.0f && t_cx < m_x + 56.0f) {
                m_direction = 7;
            } else if (t_cx > m_x + 90.0f && t_cx < m_x + 144.0f) {
                m_direction = 3;
            }
        }
        return m_direction;
    }
}
