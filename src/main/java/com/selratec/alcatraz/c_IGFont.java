/*
 * Bitmap font. m_load reads a PNG atlas and a comma-separated glyph table into per-character
 * arrays indexed by character code. The other methods measure and draw strings from those arrays.
 * Characters with code 256 or above are skipped in every method.
 */
package com.selratec.alcatraz;

import com.monkey.LangUtil;

class c_IGFont
{
	int[] m_width;
	float m_spacing;
	c_IGImage m_Image;
	int[] m_posX;
	int[] m_posY;
	int[] m_height;
	
	/**
	 * Adds glyph width plus spacing for each character, truncating to int at each step. Unlike
	 * p_drawText, it ignores c_IGGraph.m_XScale.
	 */
	public final int p_textWidth(String t_texto){
		int t_size=0;
		for (int t_f=0;t_f<t_texto.length();t_f=t_f+1){
			int t_v=bb_igfunctions.g_Asc(bb_igfunctions.g_Mid(t_texto,t_f+1,1));
			if (t_v<256) t_size=(int)(t_size+m_width[t_v]+m_spacing);
		}
		return t_size;
	}
	public final void p_drawText(String t_texto,float t_x,float t_y){
		if (m_Image!=null){
			for (int t_f=0;t_f<t_texto.length();t_f=t_f+1){
				int t_v=bb_igfunctions.g_Asc(bb_igfunctions.g_Mid(t_texto,t_f+1,1));
				if (t_v<256){
					if (t_v!=32){
						// Spaces only advance the pen. The source area is one pixel wider and
						// taller than the stored glyph size.
						c_IGGraph.m_drawImageArea(m_Image,(int)((float)Math.floor(t_x)),(int)((float)Math.floor(t_y)),m_posX[t_v],m_posY[t_v],m_width[t_v]+1,m_height[t_v]+1,0);
					}
					// The advance is multiplied by the current X scale, so text drawn under
					// m_setScale keeps its spacing.
					t_x+=(m_width[t_v]+m_spacing)*c_IGGraph.m_XScale;
				}
			}
		}
	}
	/**
	 * Returns the tallest glyph height in the string, or 0 for an empty string.
	 */
	public final int p_textHeight(String t_texto){
		int t_size=0;
		int t_v=0;
		for (int t_f=0;t_f<t_texto.length();t_f=t_f+1){
			t_v=bb_igfunctions.g_Asc(bb_igfunctions.g_Mid(t_texto,t_f+1,1));
			if (t_v<256){
				if (m_height[t_v]>t_size) t_size=m_height[t_v];
			}
		}
		return t_size;
	}
	public final c_IGFont m_IGFont_new(){
		m_spacing=0;
		return this;
	}
	public static c_IGFont m_load(String t_filename){
		c_IGFont t_f=new c_IGFont().m_IGFont_new();
		if (t_f.m_Image!=null) t_f.m_Image.p_Discard();
		t_f.m_Image=c_IGGraph.m_loadImage(t_filename+".png",0);
		String t_file=bb_app.g_LoadString(t_filename+".txt");
		t_f.m_posX=new int[256];
		t_f.m_posY=new int[256];
		t_f.m_width=new int[256];
		t_f.m_height=new int[256];
		// Glyph table: x, y, width, height per character from 32 to 255
		String[] t_data=bb_std_lang.split(t_file,",");
		int t_i=0;
		// The table needs 224 characters × 4 values = 896 entries. Codes below 32 stay at 0 width
		// and height.
		for (int t_char=32;t_char<256;t_char=t_char+1){
			t_f.m_posX[t_char]=LangUtil.parseInt(t_data[t_i].trim())+1;
			t_f.m_posY[t_char]=LangUtil.parseInt(t_data[t_i+1].trim());
			t_f.m_width[t_char]=LangUtil.parseInt(t_data[t_i+2].trim());
			t_f.m_height[t_char]=LangUtil.parseInt(t_data[t_i+3].trim());
			// Clamps the height so posY + height stays below the image height. In a 100-pixel
			// atlas, a glyph at y 90 with height 12 becomes 9.
			if (t_f.m_posY[t_char]+t_f.m_height[t_char]>=c_IGGraph.m_imageHeight(t_f.m_Image)) t_f.m_height[t_char]=c_IGGraph.m_imageHeight(t_f.m_Image)-t_f.m_posY[t_char]-1;
			t_i+=4;
		}
		return t_f;
	}
	public c_IGFont(){
		m_width=bb_std_lang.emptyIntArray;
		m_spacing=0.0f;
		m_Image=null;
		m_posX=bb_std_lang.emptyIntArray;
		m_posY=bb_std_lang.emptyIntArray;
		m_height=bb_std_lang.emptyIntArray;
	}
}
