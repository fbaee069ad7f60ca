/*
 * Maps a fixed virtual resolution onto the device screen with uniform scaling, letterbox or
 * pillarbox borders and an optional zoom. The constructor records the virtual size and publishes
 * the instance in m_Display. p_UpdateVirtualDisplay recomputes scale, scissor and offsets only
 * after the device size or zoom changes, then paints the border colour and applies scissor, scale
 * and translate to the graphics state. p_VMouseX and p_VMouseY invert that scale to turn device
 * mouse positions into virtual ones, so they rely on the fields set by the last update.
 */
package com.selratec.alcatraz;

class c_VirtualDisplay {
    static c_VirtualDisplay m_Display;
    float m_vwidth = 0.0f;
    float m_vheight = 0.0f;
    float m_vzoom = 0.0f;
    float m_lastvzoom = 0.0f;
    float m_vratio = 0.0f;
    int m_borderRed = 0;
    int m_borderGreen = 0;
    int m_borderBlue = 0;
    /**
     * 1 when the device size differs from the last update; cleared once the layout is recomputed.
     */
    int m_device_changed = 0;
    int m_lastdevicewidth = 0;
    int m_lastdeviceheight = 0;
    float m_fdw = 0.0f;
    float m_fdh = 0.0f;
    float m_dratio = 0.0f;
    /**
     * Device pixels per virtual pixel on each axis. They are equal unless borders are dropped.
     */
    float m_multiX = 0.0f;
    float m_multiY = 0.0f;
    /**
     * Bar sizes on each side, in device pixels.
     */
    float m_heightborder = 0.0f;
    float m_widthborder = 0.0f;
    int m_zoom_changed = 0;
    float m_realx = 0.0f;
    float m_realy = 0.0f;
    float m_offx = 0.0f;
    float m_offy = 0.0f;
    /**
     * Scissor rectangle in device pixels: left, width, top, height.
     */
    float m_sx = 0.0f;
    float m_sw = 0.0f;
    float m_sy = 0.0f;
    float m_sh = 0.0f;
    float m_scaledw = 0.0f;
    float m_scaledh = 0.0f;
    /**
     * Translation that centres the content, in virtual units.
     */
    float m_vxoff = 0.0f;
    float m_vyoff = 0.0f;

    public final c_VirtualDisplay m_VirtualDisplay_new(int t_width, int t_height, float t_zoom) {
        this.m_vwidth = t_width;
        this.m_vheight = t_height;
        this.m_vzoom = t_zoom;
        // Starting m_lastvzoom away from the zoom makes the first update recompute the layout.
        this.m_lastvzoom = this.m_vzoom + 1.0f;
        // Height over width; an 800×600 size gives 0.75.
        this.m_vratio = this.m_vheight / this.m_vwidth;
        this.m_borderRed = 0;
        this.m_borderGreen = 0;
        this.m_borderBlue = 0;
        // The most recently constructed display becomes the shared one.
        m_Display = this;
        return this;
    }

    public final c_VirtualDisplay m_VirtualDisplay_new2() {
        return this;
    }

    /**
     * t_zoomborders centres zoomed content, and t_keepborders clips to the content and keeps the
     * aspect ratio. Without t_keepborders the image is stretched to fill the device.
     */
    public final int p_UpdateVirtualDisplay(boolean t_zoomborders, boolean t_keepborders) {
        if (bb_app.g_DeviceWidth() != this.m_lastdevicewidth || bb_app.g_DeviceHeight() != this.m_lastdeviceheight) {
            this.m_lastdevicewidth = bb_app.g_DeviceWidth();
            this.m_lastdeviceheight = bb_app.g_DeviceHeight();
            this.m_device_changed = 1;
        }
        if (this.m_device_changed == 1) {
            this.m_fdw = bb_app.g_DeviceWidth();
            this.m_fdh = bb_app.g_DeviceHeight();
            this.m_dratio = this.m_fdh / this.m_fdw;
            // A device relatively taller than the virtual ratio is fitted to its width with bars
            // above and below; otherwise it is fitted to its height with bars at the sides.
            // Example: 800×600 on 1024×1024 gives ratio 1 > 0.75, scale 1.28 and bars of (1024 -
            // 768) / 2 = 128.
            if (this.m_dratio > this.m_vratio) {
                this.m_multiX = this.m_fdw / this.m_vwidth;
                this.m_multiY = this.m_multiX;
                this.m_heightborder = (this.m_fdh - (this.m_vheight * this.m_multiY)) * 0.5f;
                this.m_widthborder = 0.0f;
            } else {
                this.m_multiY = this.m_fdh / this.m_vheight;
                this.m_multiX = this.m_multiY;
                this.m_widthborder = (this.m_fdw - (this.m_vwidth * this.m_multiX)) * 0.5f;
                this.m_heightborder = 0.0f;
            }
        }
        if (this.m_vzoom != this.m_lastvzoom) {
            this.m_lastvzoom = this.m_vzoom;
            this.m_zoom_changed = 1;
        }
        if (this.m_zoom_changed != 0 || this.m_device_changed != 0) {
            if (t_zoomborders) {
                // Size of the zoomed content and the insets that centre it on the device.
                this.m_realx = this.m_vwidth * this.m_vzoom * this.m_multiX;
                this.m_realy = this.m_vheight * this.m_vzoom * this.m_multiY;
                this.m_offx = (this.m_fdw - this.m_realx) * 0.5f;
                this.m_offy = (this.m_fdh - this.m_realy) * 0.5f;
                // The scissor takes the larger of the zoom inset and the bar, so drawing never
                // spills into the bars.
                if (t_keepborders) {
                    if (this.m_offx < this.m_widthborder) {
                        bb_std_lang.print("offx < widthborder");
                        this.m_sx = this.m_widthborder;
                        this.m_sw = this.m_fdw - (this.m_widthborder * 2.0f);
                    } else {
                        this.m_sx = this.m_offx;
                        this.m_sw = this.m_fdw - (this.m_offx * 2.0f);
                    }
                    if (this.m_offy < this.m_heightborder) {
                        bb_std_lang.print("offy < widthborder");
                        this.m_sy = this.m_heightborder;
                        this.m_sh = this.m_fdh - (this.m_heightborder * 2.0f);
                    } else {
                        this.m_sy = this.m_offy;
                        this.m_sh = this.m_fdh - (this.m_offy * 2.0f);
                    }
                } else {
                    // Scales each axis separately so the content fills the whole device.
                    this.m_multiX = bb_app.g_DeviceWidth() / this.m_vwidth;
                    this.m_multiY = bb_app.g_DeviceHeight() / this.m_vheight;
                    this.m_offx = 0.0f;
                    this.m_offy = 0.0f;
                    this.m_sx = this.m_offx;
                    this.m_sw = this.m_fdw - (this.m_offx * 2.0f);
                    this.m_sy = this.m_offy;
                    this.m_sh = this.m_fdh - (this.m_offy * 2.0f);
                }
                // Clamps the scissor rectangle to the device.
                this.m_sx = bb_math.g_Max2(0.0f, this.m_sx);
                this.m_sy = bb_math.g_Max2(0.0f, this.m_sy);
                this.m_sw = bb_math.g_Min2(this.m_sw, this.m_fdw);
                this.m_sh = bb_math.g_Min2(this.m_sh, this.m_fdh);
            } else {
                this.m_sx = bb_math.g_Max2(0.0f, this.m_widthborder);
                this.m_sy = bb_math.g_Max2(0.0f, this.m_heightborder);
                this.m_sw = bb_math.g_Min2(this.m_fdw - (this.m_widthborder * 2.0f), this.m_fdw);
                this.m_sh = bb_math.g_Min2(this.m_fdh - (this.m_heightborder * 2.0f), this.m_fdh);
            }
            // Bars are zeroed once used; the mouse mappings compute their own bar size instead.
            this.m_widthborder = 0.0f;
            this.m_heightborder = 0.0f;
            this.m_scaledw = (this.m_vwidth * this.m_multiX) * this.m_vzoom;
            this.m_scaledh = (this.m_vheight * this.m_multiY) * this.m_vzoom;
            if (!t_keepborders) {
                this.m_vxoff = 0.0f;
                this.m_vyoff = 0.0f;
            } else {
                // The centring inset is converted to virtual units because the translate is
                // applied after the scale. In the 1024×1024 example: (1024 - 768) / 2 / 1.28 =
                // 100.
                this.m_vxoff = (this.m_fdw - this.m_scaledw) * 0.5f;
                this.m_vyoff = (this.m_fdh - this.m_scaledh) * 0.5f;
            }
            this.m_vxoff = (this.m_vxoff / this.m_multiX) / this.m_vzoom;
            this.m_vyoff = (this.m_vyoff / this.m_multiY) / this.m_vzoom;
            this.m_device_changed = 0;
            this.m_zoom_changed = 0;
        }
        // The whole device is first painted in the border colour with the scissor fully open; when
        // borders are kept, drawing is then limited to the content.
        bb_graphics.g_SetScissor(0.0f, 0.0f, bb_app.g_DeviceWidth(), bb_app.g_DeviceHeight());
        bb_graphics.g_SetColor(this.m_borderRed, this.m_borderGreen, this.m_borderBlue);
        bb_graphics.g_DrawRect(0.0f, 0.0f, bb_app.g_DeviceWidth(), bb_app.g_DeviceHeight());
        bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f);
        if (t_keepborders) {
            bb_graphics.g_SetScissor(this.m_sx, this.m_sy, this.m_sw, this.m_sh);
        }
        float temp = bb_app.g_DeviceWidth() / this.m_vwidth;
        bb_graphics.g_Scale(this.m_multiX * this.m_vzoom, this.m_multiY * this.m_vzoom);
        // Skipped at zoom 0, since the offsets were divided by the zoom.
        if (this.m_vzoom != 0.0f) {
            bb_graphics.g_Translate(this.m_vxoff, this.m_vyoff);
        }
        return 0;
    }

    /**
     * Subtracts the side bar, then divides by scale and zoom; m_vxoff is not applied. Example:
     * 800×600 on 1600×900 has scale 1.5 and a bar of 200, so mouse x 350 maps to 100. With t_limit
     * the result is clamped to 0..width-1.
     */
    public final float p_VMouseX(boolean t_limit) {
        float temp = this.m_fdw / this.m_vwidth;
        float t_hborder = (this.m_fdw - (this.m_vwidth * this.m_multiX)) * 0.5f;
        float t_x = (bb_input.g_MouseX() - t_hborder) / this.m_multiX / this.m_vzoom;
        if (t_limit) {
            float max = this.m_vwidth - 1.0f;
            if (t_x > 0.0f) {
                if (!(t_x < max)) {
                    t_x = max;
                }
            } else {
                t_x = 0.0f;
            }
        }
        return t_x;
    }

    /**
     * Same mapping as p_VMouseX on the vertical axis, using the top bar and m_multiY.
     */
    public final float p_VMouseY(boolean t_limit) {
        float temp = this.m_fdh / this.m_vheight;
        float t_hborder = (this.m_fdh - (this.m_vheight * this.m_multiY)) * 0.5f;
        float t_y = (bb_input.g_MouseY() - t_hborder) / this.m_multiY / this.m_vzoom;
        if (t_limit) {
            float max = this.m_vheight - 1.0f;
            if (t_y > 0.0f) {
                if (!(t_y < max)) {
                    t_y = max;
                }
            } else {
                t_y = 0.0f;
            }
        }
        return t_y;
    }
}
