/*
 * Wraps a gxtkGraphics device with image loading, colour, alpha, blend, scissor and an affine
 * matrix with a push/pop stack. g_device is used for loading and g_renderDevice only during a
 * render. Colour, alpha, blend and scissor setters update g_context and forward at once, but
 * matrix calls only rewrite g_context and mark it dirty until a draw validates it.
 */
package com.selratec.alcatraz;

/**
 * Drawing state lives in g_context; the matrix reaches the device only when something is drawn.
 * Calls that draw need a render begun by g_BeginRender.
 */
class bb_graphics {
	static gxtkGraphics g_device;
	static c_GraphicsContext g_context;
	/**
	 * Non-null only between g_BeginRender and g_EndRender; Cls, every setter and every draw
	 * dereference it.
	 */
	static gxtkGraphics g_renderDevice;
	public static c_Image g_LoadImage(String t_path,int t_frameCount,int t_flags){
		// A failed load gives a null surface, and the method then returns null instead of an
		// image.
		gxtkSurface t_surf=g_device.LoadSurface(bb_data.g_FixDataPath(t_path));
		if(t_surf!=null){
			// The default flags are ORed in, so callers can add flag bits but never clear a
			// default one.
			return (new c_Image()).m_Image_new().p_Init(t_surf,t_frameCount,t_flags|c_Image.m_DefaultFlags);
		}
		return null;
	}
	public static c_Image g_LoadImage2(String t_path,int t_frameWidth,int t_frameHeight,int t_frameCount,int t_flags){
		gxtkSurface t_surf=g_device.LoadSurface(bb_data.g_FixDataPath(t_path));
		if(t_surf!=null){
			return (new c_Image()).m_Image_new().p_Init2(t_surf,t_frameWidth,t_frameHeight,t_frameCount,t_flags|c_Image.m_DefaultFlags);
		}
		return null;
	}
	/**
	 * Starts a frame: identity matrix, white, opaque, normal blend and the whole device.
	 */
	public static int g_BeginRender(){
		g_renderDevice=g_device;
		g_renderDevice.BeginRender();
		// Resetting the stack pointer drops any pushes left unbalanced by the previous frame.
		g_context.m_matrixSp=0;
		g_SetMatrix(1.0f,0.0f,0.0f,1.0f,0.0f,0.0f);
		g_SetColor(255.0f,255.0f,255.0f);
		g_SetAlpha(1.0f);
		g_SetBlend(0);
		g_SetScissor(0.0f,0.0f,(float)(bb_app.g_DeviceWidth()),(float)(bb_app.g_DeviceHeight()));
		return 0;
	}
	public static int g_EndRender(){
		g_renderDevice.EndRender();
		g_renderDevice=null;
		return 0;
	}
	public static int g_Cls(float t_r,float t_g,float t_b){
		g_renderDevice.Cls(t_r,t_g,t_b);
		return 0;
	}
	public static int g_SetColor(float t_r,float t_g,float t_b){
		g_context.m_colorR=t_r;
		g_context.m_colorG=t_g;
		g_context.m_colorB=t_b;
		g_renderDevice.SetColor(t_r,t_g,t_b);
		return 0;
	}
	public static int g_SetAlpha(float t_alpha){
		g_context.m_alpha=t_alpha;
		g_renderDevice.SetAlpha(t_alpha);
		return 0;
	}
	public static int g_SetBlend(int t_blend){
		g_context.m_blend=t_blend;
		g_renderDevice.SetBlend(t_blend);
		return 0;
	}
	/**
	 * Device coordinates, clipped to the device.
	 */
	public static int g_SetScissor(float t_x,float t_y,float t_width,float t_height){
		g_context.m_scissorX=t_x;
		g_context.m_scissorY=t_y;
		g_context.m_scissorWidth=t_width;
		g_context.m_scissorHeight=t_height;
		// The context keeps the unclipped values; only the device gets the clipped box, e.g.
		// x=-10, width=50 gives x0=0, x1=40 and width 40.
		int t_x0=bb_math.g_Max(0,(int)(t_x));
		int t_y0=bb_math.g_Max(0,(int)(t_y));
		int t_x1=Math.min(bb_app.g_DeviceWidth(),(int)(t_x+t_width));
		int t_y1=Math.min(bb_app.g_DeviceHeight(),(int)(t_y+t_height));
		// A box lying wholly off the device yields width or height 0, never a negative size.
		g_renderDevice.SetScissor(t_x0,t_y0,bb_math.g_Max(0,t_x1-t_x0),bb_math.g_Max(0,t_y1-t_y0));
		return 0;
	}
	public static int g_SetMatrix(float t_ix,float t_iy,float t_jx,float t_jy,float t_tx,float t_ty){
		g_context.m_ix=t_ix;
		g_context.m_iy=t_iy;
		g_context.m_jx=t_jx;
		g_context.m_jy=t_jy;
		g_context.m_tx=t_tx;
		g_context.m_ty=t_ty;
		// Any non-identity matrix sets tformed, e.g. Translate(5,0) leaves tx=5 and gives 1.
		g_context.m_tformed=(t_ix!=1.0f || t_iy!=0.0f || t_jx!=0.0f || t_jy!=1.0f || t_tx!=0.0f || t_ty!=0.0f)?1:0;
		g_context.m_matDirty=1;
		return 0;
	}
	/**
	 * Applies the given transform before the current one.
	 */
	public static int g_Transform(float t_ix,float t_iy,float t_jx,float t_jy,float t_tx,float t_ty){
		c_GraphicsContext t_c=g_context;
		// Example: current translate (10,20) then Scale(2,2) gives ix2=2, jy2=2, tx2=10, ty2=20,
		// so points are scaled first and then moved.
		float t_ix2=t_ix*t_c.m_ix+t_iy*t_c.m_jx;
		float t_iy2=t_ix*t_c.m_iy+t_iy*t_c.m_jy;
		float t_jx2=t_jx*t_c.m_ix+t_jy*t_c.m_jx;
		float t_jy2=t_jx*t_c.m_iy+t_jy*t_c.m_jy;
		float t_tx2=t_tx*t_c.m_ix+t_ty*t_c.m_jx+t_c.m_tx;
		float t_ty2=t_tx*t_c.m_iy+t_ty*t_c.m_jy+t_c.m_ty;
		g_SetMatrix(t_ix2,t_iy2,t_jx2,t_jy2,t_tx2,t_ty2);
		return 0;
	}
	public static int g_Translate(float t_x,float t_y){
		g_Transform(1.0f,0.0f,0.0f,1.0f,t_x,t_y);
		return 0;
	}
	public static int g_Scale(float t_x,float t_y){
		g_Transform(t_x,0.0f,0.0f,t_y,0.0f,0.0f);
		return 0;
	}
	public static int g_Rotate(float t_angle){
		// The angle is in degrees, converted with D2R before the sine and cosine.
		float t_c=(float)Math.cos(t_angle*bb_std_lang.D2R);
		float t_s=(float)Math.sin(t_angle*bb_std_lang.D2R);
		g_Transform(t_c,-t_s,t_s,t_c,0.0f,0.0f);
		return 0;
	}
	public static int g_PushMatrix(){
		c_GraphicsContext t_c=g_context;
		// Each push takes six slots, so the 192-float stack in c_GraphicsContext holds 32 nested
		// pushes.
		int t_sp=t_c.m_matrixSp;
		t_c.m_matrixStack[t_sp+0]=t_c.m_ix;
		t_c.m_matrixStack[t_sp+1]=t_c.m_iy;
		t_c.m_matrixStack[t_sp+2]=t_c.m_jx;
		t_c.m_matrixStack[t_sp+3]=t_c.m_jy;
		t_c.m_matrixStack[t_sp+4]=t_c.m_tx;
		t_c.m_matrixStack[t_sp+5]=t_c.m_ty;
		t_c.m_matrixSp=t_sp+6;
		return 0;
	}
	public static int g_PopMatrix(){
		c_GraphicsContext t_c=g_context;
		// Each pop must match an earlier push; restoring through g_SetMatrix marks the matrix
		// dirty again.
		int t_sp=t_c.m_matrixSp-6;
		g_SetMatrix(t_c.m_matrixStack[t_sp+0],t_c.m_matrixStack[t_sp+1],t_c.m_matrixStack[t_sp+2],t_c.m_matrixStack[t_sp+3],t_c.m_matrixStack[t_sp+4],t_c.m_matrixStack[t_sp+5]);
		t_c.m_matrixSp=t_sp;
		return 0;
	}
	public static int g_DrawRect(float t_x,float t_y,float t_w,float t_h){
		// Validation must come before the draw so the device uses the current matrix.
		g_context.p_Validate();
		g_renderDevice.DrawRect(t_x,t_y,t_w,t_h);
		return 0;
	}
	/**
	 * Draws the frame's t_srcW x t_srcH area from (t_srcX, t_srcY), rotated and scaled about the
	 * image's handle, which lands on (t_x, t_y).
	 */
	public static int g_DrawImageRect2(c_Image t_image,float t_x,float t_y,int t_srcX,int t_srcY,int t_srcW,int t_srcH,float t_rotation,float t_scaleX,float t_scaleY,int t_frame){
		// t_frame must index an existing entry of m_frames.
		c_Frame t_f=t_image.m_frames[t_frame];
		g_PushMatrix();
		// Since each step applies before the current matrix, surface points are first shifted by
		// the handle, then scaled, rotated and moved to (t_x, t_y).
		g_Translate(t_x,t_y);
		g_Rotate(t_rotation);
		g_Scale(t_scaleX,t_scaleY);
		g_Translate(-t_image.m_tx,-t_image.m_ty);
		g_context.p_Validate();
		// The frame's origin offsets the source rectangle inside the shared surface.
		g_renderDevice.DrawSurface2(t_image.m_surface,0.0f,0.0f,t_srcX+t_f.m_x,t_srcY+t_f.m_y,t_srcW,t_srcH);
		g_PopMatrix();
		return 0;
	}
	public static int g_DrawImage2(c_Image t_image,float t_x,float t_y,float t_rotation,float t_scaleX,float t_scaleY,int t_frame){
		// Takes the whole frame, sized by the image's width and height.
		g_DrawImageRect2(t_image,t_x,t_y,0,0,t_image.m_width,t_image.m_height,t_rotation,t_scaleX,t_scaleY,t_frame);
		return 0;
	}
}
