/*
 * Holds the current drawing state: an affine matrix (m_ix, m_iy, m_jx, m_jy, m_tx, m_ty), colour,
 * alpha, blend, scissor and fonts. p_Validate sends the matrix of bb_graphics.g_context to the
 * render device only while m_matDirty is set, then clears the flag, so an unchanged matrix is not
 * sent again.
 */
package com.selratec.alcatraz;

class c_GraphicsContext
{
	c_Image m_defaultFont=null;
	c_Image m_font=null;
	int m_firstChar=0;
	int m_matrixSp=0;
	float m_ix=1.0f;
	float m_iy=0.0f;
	float m_jx=0.0f;
	float m_jy=1.0f;
	float m_tx=0.0f;
	float m_ty=0.0f;
	int m_tformed=0;
	int m_matDirty=0;
	float m_colorR=0.0f;
	float m_colorG=0.0f;
	float m_colorB=0.0f;
	float m_alpha=0.0f;
	int m_blend=0;
	float m_scissorX=0.0f;
	float m_scissorY=0.0f;
	float m_scissorWidth=0.0f;
	float m_scissorHeight=0.0f;
	float[] m_matrixStack=new float[192];
	public final c_GraphicsContext m_GraphicsContext_new(){
		return this;
	}
	public final int p_Validate(){
		if((m_matDirty)!=0){
			bb_graphics.g_renderDevice.SetMatrix(bb_graphics.g_context.m_ix,bb_graphics.g_context.m_iy,bb_graphics.g_context.m_jx,bb_graphics.g_context.m_jy,bb_graphics.g_context.m_tx,bb_graphics.g_context.m_ty);
			m_matDirty=0;
		}
		return 0;
	}
}
