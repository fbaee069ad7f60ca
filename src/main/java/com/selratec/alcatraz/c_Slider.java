/*
 * Draggable horizontal slider: p_create sets its position and width, p_update2 turns mouse drags
 * into m_value, p_draw2 draws the thumb and p_mouseOver hit-tests it.
 */
package com.selratec.alcatraz;

class c_Slider {
	float m_value = .0f;
	float m_max = .0f;
	float m_min = .0f;
	int m_w = 0;
	float m_x = .0f;
	float m_y = .0f;
	int m_dragging = 0;
	int m_changed = 0;
	float m_offsetX = .0f;
	float m_minX = .0f;
	float m_maxX = .0f;
	public final int p_draw2(float t_y){
		// The thumb center sits m_value/(max-min) of the width from m_x; the 30x41 thumb image is
		// cut from the options background at (457,7).
		float t_pos=(m_value/(m_max-m_min))*((float)(m_w));
		c_IGGraph.m_drawImageArea(c_Options.m_bgImage,(int)(m_x+t_pos-15.0f),(int)(m_y+t_y-20.0f),457,7,30,41,0);
		return 0;
	}
	public final int p_mouseOver(int t_x,int t_y,float t_offset){
		float t_pos=(m_value/(m_max-m_min))*((float)(m_w));
		float t_px=m_offsetX+m_x+t_pos-15.0f;
		float t_py=m_y+t_offset-20.0f;
		int t_p=0;
		// m_offsetX shifts the hit box horizontally but is not applied when drawing.
		if(((float)(t_x))>=t_px && ((float)(t_x))<=t_px+30.0f){
			if(((float)(t_y))>=t_py && ((float)(t_y))<=t_py+41.0f) t_p=1;
		}
		return t_p;
	}
	public final int p_update2(int t_x,int t_y,float t_offset){
		float t_diff=.0f;
		if(bb_input.g_MouseDown(0)!=0){
			float t_pos=(m_value/(m_max-m_min))*((float)(m_w));
			float t_px=m_x+t_pos-15.0f;
			if(m_dragging!=0){
				// While dragging, the value is the clamped distance from m_x divided by the width:
				// with m_x 100, width 200 and mouse x 150 it is 0.25, so it stays within 0..1.
				t_diff=(float)(t_x)-m_x;
				if(t_diff<0.0f) t_diff=0.0f;
				if(t_diff>(float)(m_w)) t_diff=(float)(m_w);
				m_value=t_diff/(float)(m_w);
				m_changed=1;
			}else{
				if(p_mouseOver(t_x,t_y,t_offset)!=0){
					m_dragging=1;
					t_diff=(float)(t_x)-m_x;
					if(t_diff<0.0f) t_diff=0.0f;
					if(t_diff>(float)(m_w)) t_diff=(float)(m_w);
					m_value=t_diff/(float)(m_w);
				}else{
					// A press that starts off the thumb reports a change only on the frame right
					// after a drag ended.
					if(m_dragging==1) m_changed=1;
					else m_changed=0;
					m_dragging=0;
				}
			}
		}else{
			// Releasing after a drag plays the action sound once and clears both flags.
			if(m_dragging!=0) c_CSound.m_play("action",-1,0);
			m_dragging=0;
			m_changed=0;
		}
		return 0;
	}
	public final c_Slider m_Slider_new(){
		return this;
	}
	public final c_Slider p_create(float t_x,float t_y,int t_w,int t_h,float t_val,float t_min,float t_max){
		m_x=t_x;
		// m_y is the vertical center of the track.
		m_y=t_y+((float)(t_h)/2.0f);
		m_w=t_w;
		m_minX=t_x;
		m_maxX=(float)(t_w)+t_x;
		m_value=t_val;
		m_min=t_min;
		m_max=t_max;
		m_dragging=0;
		return this;
	}
}
