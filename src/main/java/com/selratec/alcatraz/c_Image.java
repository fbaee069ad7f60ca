package com.selratec.alcatraz;

/**
 * An image on a device surface, cut into frames. Flag 1 centres the handle, 2 and 4 drop a one
 * pixel border around each frame horizontally and vertically.
 */
class c_Image {
	static int m_DefaultFlags;
	gxtkSurface m_surface=null;
	int m_width=0;
	int m_height=0;
	int m_flags=0;
	c_Frame[] m_frames=new c_Frame[0];
	float m_tx=.0f;
	float m_ty=.0f;
	public final c_Image m_Image_new(){
		return this;
	}
	/**
	 * Frames lie side by side across the whole surface.
	 */
	public final c_Image p_Init(gxtkSurface t_surf,int t_nframes,int t_iflags){
		m_surface=t_surf;
		m_width=t_surf.Width()/t_nframes;
		m_height=t_surf.Height();
		m_frames=new c_Frame[t_nframes];
		for(int t_i=0;t_i<t_nframes;t_i=t_i+1){
			m_frames[t_i]=(new c_Frame()).m_Frame_new(t_i*m_width,0);
		}
		p_ApplyFlags(t_iflags);
		return this;
	}
	/**
	 * Frames of t_iwidth x t_iheight run left to right and wrap to the next row at the surface's
	 * right edge.
	 */
	public final c_Image p_Init2(gxtkSurface t_surf,int t_iwidth,int t_iheight,int t_nframes,int t_iflags){
		m_surface=t_surf;
		m_width=t_iwidth;
		m_height=t_iheight;
		m_frames=new c_Frame[t_nframes];
		int t_ix=0;
		int t_iy=0;
		for(int t_i=0;t_i<t_nframes;t_i=t_i+1){
			if(t_ix+m_width>t_surf.Width()){
				t_ix=0;
				t_iy+=m_height;
			}
			if(t_ix+m_width>t_surf.Width() || t_iy+m_height>t_surf.Height()){
				bb_std_lang.error("Image frame outside surface");
			}
			m_frames[t_i]=(new c_Frame()).m_Frame_new(t_ix,t_iy);
			t_ix+=m_width;
		}
		p_ApplyFlags(t_iflags);
		return this;
	}
	public final int p_ApplyFlags(int t_iflags){
		m_flags=t_iflags;
		if((m_flags&2)!=0){
			for(c_Frame t_f : m_frames){
				t_f.m_x+=1;
			}
			m_width-=2;
		}
		if((m_flags&4)!=0){
			for(c_Frame t_f : m_frames){
				t_f.m_y+=1;
			}
			m_height-=2;
		}
		if((m_flags&1)!=0){
			p_SetHandle((float)(m_width)/2.0f,(float)(m_height)/2.0f);
		}
		return 0;
	}
	public final int p_SetHandle(float t_tx,float t_ty){
		m_tx=t_tx;
		m_ty=t_ty;
		return 0;
	}
	public final int p_Discard(){
		if(m_surface!=null){
			m_surface.Discard();
			m_surface=null;
		}
		return 0;
	}
}
