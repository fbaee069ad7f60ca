package com.selratec.alcatraz;

class Explosion
{
	static int frame;
	static int active;
	static float scale;
	static IGImage image;
	static int mapX;
	static int mapY;
	static int timer;
	public static int draw(float x,float y){
		if(active>0){
			IGGraph.setImageHandle(image,32,32);
			// Scale grows 0.1 per frame, so drawing goes from 1x up to 4.1x.
			IGGraph.setScale(Explosion.scale+1.0f,scale+1.0f);
			// The centre handle plus the 32 offset lets the 64x64 frame grow about its middle.
			IGGraph.drawImage(image,(int)(x+32.0f),(int)(y+32.0f),frame);
			IGGraph.setScale(1.0f,1.0f);
		}
		return 0;
	}
	public static int reset(){
		mapX=-1;
		mapY=-1;
		frame=0;
		active=0;
		ShakeScreen.stop();
		return 0;
	}
	public static int load(){
		if((image)!=null){image.discard();
		}
		image=IGGraph.loadAnimImage("explosion.png",64,64,32,0);
		frame=0;
		active=0;
		return 0;
	}
	public static int start(int x,int y){
		active=1;
		scale=0.0f;
		mapX=x;
		mapY=y;
		timer=bb_app.g_Millisecs();
		ShakeScreen.start(30,0);
		CSound.play("explosion",-1,0);
		return 0;
	}
	/**
	 * Advances about one frame per 22 ms. After frame 31 (32 frames in all) reset() ends it, which
	 * also stops the shake.
	 */
	public static int update(){
		if(active>0 && bb_math.g_Abs(bb_app.g_Millisecs()-timer)>22){
			frame=frame+1;
			scale+=0.1f;
			if(frame>31){
				reset();
			}
			timer=bb_app.g_Millisecs();
		}
		return 0;
	}
}
