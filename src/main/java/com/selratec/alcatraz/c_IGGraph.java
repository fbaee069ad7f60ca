package com.selratec.alcatraz;

/**
 * Drawing on the virtual display set up by m_setupVideo. Images are drawn at the current colour,
 * alpha, blend, scale and rotation; text goes through m_curFont.
 */
class c_IGGraph {
	static int m_fullscreen;
	static int m_vWidth;
	static int m_vHeight;
	static int m_frameTimer;
	static int m_blend;
	static int m_curR;
	static int m_curG;
	static int m_curB;
	static float m_alpha;
	static float m_XScale;
	static float m_YScale;
	static float m_angle;
	static c_IGFont m_curFont;
	public static int m_setupVideo(int t_width,int t_height,int t_fullscreen){
		m_vWidth=t_width;
		m_vHeight=t_height;
		m_fullscreen=t_fullscreen;
		bb_autofit.g_SetVirtualDisplay(t_width,t_height,1.0f);
		return 0;
	}
	/**
	 * Clears the device when t_cls is true, then maps the virtual display onto it.
	 */
	public static int m_beginRender(boolean t_cls){
		if(t_cls){
			bb_graphics.g_Cls(0.0f,0.0f,0.0f);
		}
		bb_autofit.g_UpdateVirtualDisplay(true,true);
		return 0;
	}
	/**
	 * Ends the frame; the arguments place the frame-rate readout, which is not shown.
	 */
	public static int m_endRender(int t_x,int t_y){
		m_frameTimer=bb_app.g_Millisecs();
		return 0;
	}
	public static int m_setColor(int t_r,int t_g,int t_b){
		m_curR=t_r;
		m_curG=t_g;
		m_curB=t_b;
		bb_graphics.g_SetColor((float)t_r,(float)t_g,(float)t_b);
		return 0;
	}
	public static int m_setAlpha(float t_alpha){
		m_alpha=t_alpha;
		bb_graphics.g_SetAlpha(t_alpha);
		return 0;
	}
	public static int m_setBlend(int t_blend){
		m_blend=t_blend;
		bb_graphics.g_SetBlend(t_blend);
		return 0;
	}
	public static int m_setScale(float t_x,float t_y){
		m_XScale=t_x;
		m_YScale=t_y;
		return 0;
	}
	public static int m_setRotation(float t_angle){
		m_angle=t_angle;
		return 0;
	}
	public static int m_setFont(c_IGFont t_font){
		m_curFont=t_font;
		return 0;
	}
	public static int m_setImageHandle(c_IGImage t_img,int t_x,int t_y){
		t_img.m_image.p_SetHandle((float)t_x,(float)t_y);
		return 0;
	}
	public static int m_imageWidth(c_IGImage t_img){
		return t_img.m_image.m_width;
	}
	public static int m_imageHeight(c_IGImage t_img){
		return t_img.m_image.m_height;
	}
	/**
	 * Returns null when the file cannot be loaded.
	 */
	public static c_IGImage m_loadImage(String t_file,int t_flags){
		return m_wrap(bb_graphics.g_LoadImage(t_file,1,t_flags),t_file);
	}
	/**
	 * An animation strip of t_count frames of t_width x t_height, wrapping in rows.
	 */
	public static c_IGImage m_loadAnimImage(String t_file,int t_width,int t_height,int t_count,int t_flags){
		return m_wrap(bb_graphics.g_LoadImage2(t_file,t_width,t_height,t_count,t_flags),t_file);
	}
	static c_IGImage m_wrap(c_Image t_image,String t_file){
		if(t_image==null){
			bb_std_lang.print("Error loading image "+t_file);
			return null;
		}
		c_IGImage t_img=(new c_IGImage()).m_IGImage_new();
		t_img.m_image=t_image;
		return t_img;
	}
	public static c_IGFont m_loadFont(String t_name){
		return c_IGFont.m_load(t_name);
	}
	public static int m_drawImage(c_IGImage t_img,int t_x,int t_y,int t_frame){
		bb_graphics.g_DrawImage2(t_img.m_image,(float)t_x,(float)t_y,m_angle,m_XScale,m_YScale,t_frame);
		return 0;
	}
	public static int m_drawImageArea(c_IGImage t_img,int t_x,int t_y,int t_srcX,int t_srcY,int t_width,int t_height,int t_frame){
		bb_graphics.g_DrawImageRect2(t_img.m_image,(float)t_x,(float)t_y,t_srcX,t_srcY,t_width,t_height,m_angle,m_XScale,m_YScale,t_frame);
		return 0;
	}
	public static int m_drawRect(float t_x,float t_y,float t_width,float t_height){
		bb_graphics.g_DrawRect(t_x,t_y,t_width,t_height);
		return 0;
	}
	/**
	 * Draws nothing until a font has been set.
	 */
	public static int m_drawText(String t_text,float t_x,float t_y){
		if(m_curFont!=null){
			m_curFont.p_drawText(t_text,t_x,t_y);
		}
		return 0;
	}
}
