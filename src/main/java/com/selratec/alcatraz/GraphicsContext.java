package com.selratec.alcatraz;

class GraphicsContext
{
	Image defaultFont=null;
	Image font=null;
	int firstChar=0;
	int matrixSp=0;
	float ix=1.0f;
	float iy=0.0f;
	float jx=0.0f;
	float jy=1.0f;
	float tx=0.0f;
	float ty=0.0f;
	int tformed=0;
	int matDirty=0;
	float colorR=0.0f;
	float colorG=0.0f;
	float colorB=0.0f;
	float alpha=0.0f;
	int blend=0;
	float scissorX=0.0f;
	float scissorY=0.0f;
	float scissorWidth=0.0f;
	float scissorHeight=0.0f;
	float[] matrixStack=new float[192];
	public final GraphicsContext initNew(){
		return this;
	}
	/**
	 * Sends the affine matrix to the device only when it is marked dirty, then clears the flag so
	 * unchanged frames skip the call.
	 */
	public final int validate(){
		if((matDirty)!=0){
			bb_graphics.renderDevice.SetMatrix(bb_graphics.context.ix,bb_graphics.context.iy,bb_graphics.context.jx,bb_graphics.context.jy,bb_graphics.context.tx,bb_graphics.context.ty);
			matDirty=0;
		}
		return 0;
	}
}
