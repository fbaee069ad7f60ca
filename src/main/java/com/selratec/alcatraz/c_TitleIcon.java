/*
 * Animates and hit-tests the title screen's icons, all drawn from areas of one shared image.
 * m_load loads the image, and m_start refills the shared list with five icons placed off-screen.
 * Each frame, m_update eases every icon toward its target y, and m_render draws it at its current
 * position. m_click maps a pointer position to an icon number.
 */
package com.selratec.alcatraz;

class c_TitleIcon {
    public static int m_render() {
        int t_x=0;
        int t_y=0;
        c_Enumerator3 t_iter=m_list.p_ObjectEnumerator();
        while(t_iter.p_HasNext()) {
            c_TitleIcon t_ti=t_iter.p_NextObject();
            t_x = (int)(t_ti.m_posX);
            t_y = (int)(t_ti.m_posY);
            switch(t_ti.m_icon) {
            	case 0:
            		// Source areas here must match the hit sizes in m_click: 87x81 for icon 0,
            		// 68x64 for icons 1 to 3 and 33x33 for icon 4.
            		c_IGGraph.m_drawImageArea(m_image,t_x,t_y,7,3,87,81,0);
            		break;
            	case 1:
            		c_IGGraph.m_drawImageArea(m_image,t_x,t_y,117,12,68,64,0);
            		break;
            	case 2:
            		c_IGGraph.m_drawImageArea(m_image,t_x,t_y,117,93,68,64,0);
            		break;
            	case 3:
            		c_IGGraph.m_drawImageArea(m_image,t_x,t_y,117,172,68,64,0);
            		break;
            	case 4:
            		c_IGGraph.m_drawImageArea(m_image,t_x,t_y,7,93,33,33,0);
            		break;
            }
        }
        return 0;
    }
    int m_icon = 0;
    static c_List4 m_list;
    public static int m_load() {
        // Discards any image loaded before, so calling m_load again replaces the image.
        if(m_image != null)
            m_image.p_Discard();
        m_image = c_IGGraph.m_loadImage("titleicons.png",0);
        return 0;
    }
    static c_IGImage m_image;
    public final c_TitleIcon m_TitleIcon_new() {
        return this;
    }
    float m_posX = 0.0f;
    float m_posY = 0.0f;
    /**
     * t_d selects the easing branch in m_update: -1 eases up toward t_fy, any other value eases
     * down, and then t_sp must be negative.
     */
    public static int m_addIcon(float t_x, float t_y, float t_fy, float t_sp, int t_ic, int t_d) {
        c_TitleIcon t_ti=new c_TitleIcon().m_TitleIcon_new();
        t_ti.m_posX = t_x;
        t_ti.m_posY = t_y;
        t_ti.m_finalY = t_fy;
        t_ti.m_speed = t_sp;
        t_ti.m_icon = t_ic;
        t_ti.m_direction = t_d;
        m_list.p_AddLast4(t_ti);
        return 0;
    }
    float m_speed = 0.0f;
    int m_direction = 0;
    static int m_state;
    /**
     * Icons 0 to 3 start below the screen and rise; icon 4 starts above it and drops to y 9.
     */
    public static int m_start() {
        m_list.p_Clear();
        m_addIcon(694.0f,650.0f,503.0f,0.15f,0,-1);
        m_addIcon(18.0f,670.0f,363.0f,0.1f,1,-1);
        m_addIcon(18.0f,690.0f,444.0f,0.1f,2,-1);
        m_addIcon(18.0f,710.0f,523.0f,0.1f,3,-1);
        // The negative speed pairs with direction 1: in m_update, -0.1 times the negative gap
        // moves the icon down.
        m_addIcon(749.0f,-50.0f,9.0f,-0.1f,4,1);
        m_state = 0;
        return 0;
    }
    float m_finalY = 0.0f;
    public static int m_update() {
        c_Enumerator3 t_iter=m_list.p_ObjectEnumerator();
        while(t_iter.p_HasNext()) {
            c_TitleIcon t_ti=t_iter.p_NextObject();
            if(t_ti.m_direction == -1){
                // Closes a share of the remaining gap each frame, scaled by g_mult; icon 0 moves
                // from 650 to 650 - 147 * 0.15 = 627.95. It then snaps once within half a pixel.
                t_ti.m_posY -= (t_ti.m_posY - t_ti.m_finalY) * t_ti.m_speed * AlcatrazMain.g_mult;
                if(t_ti.m_posY <= t_ti.m_finalY + 0.5f)
                    t_ti.m_posY = t_ti.m_finalY;
            } 
            else {
                // With speed -0.1 and g_mult 1, icon 4 at -50 becomes -50 - 59 * -0.1 = -44.1.
                t_ti.m_posY -= (t_ti.m_finalY - t_ti.m_posY) * t_ti.m_speed * AlcatrazMain.g_mult;
                if(t_ti.m_posY >= t_ti.m_finalY - 0.5f)
                    t_ti.m_posY = t_ti.m_finalY;
            }
        }
        return 0;
    }
    /**
     * Returns the icon number of the first icon in list order whose box holds the point, or -1
     * when none does. Edges count as inside.
     */
    public static int m_click(float t_x, float t_y) {
        c_Enumerator3 t_iter=m_list.p_ObjectEnumerator();
        while(t_iter.p_HasNext()) {
            c_TitleIcon t_ti=t_iter.p_NextObject();
            int t_w=68;
            int t_h=64;
            switch(t_ti.m_icon) {
            	case 0:
            		t_w = 87;
            		t_h = 81;
            		break;
            	case 4:
            		t_w = 33;
            		t_h = 33;
            		break;
            }
            if(t_x >= t_ti.m_posX && t_x <= t_ti.m_posX + t_w) {
                if(t_y >= t_ti.m_posY && t_y <= t_ti.m_posY + t_h) {
                    return t_ti.m_icon;
                }
            }
        }
        return -1;
    }
}
