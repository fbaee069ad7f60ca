package com.selratec.alcatraz;

class Debris
{
	float y=0.0f;
	float finalY=0.0f;
	float x=0.0f;
	float alpha=0.0f;
	float speed=0.0f;
	float angle=0.0f;
	float scale=0.0f;
	static List3 list;
	static IGImage image;
	static int running;
	public final Debris initNew(){
		return this;
	}
	/**
	 * Spawns 61 pieces, since f runs 0..60 inclusive. Each starts above the screen and falls to a
	 * random stop row of 100..400.
	 */
	public static int init(){
		bb_std_lang.print("initializing debris...");
		ShakeScreen.start(30,1);
		for(int f=0;f<=60;f=f+1){
			Debris d=(new Debris()).initNew();
			d.y=(float)bb_igfunctions.g_Rand(-200,0);
			d.finalY=(float)bb_igfunctions.g_Rand(100,400);
			d.x=(float)bb_igfunctions.g_Rand(0,799);
			d.alpha=0.0f;
			d.speed=(float)bb_igfunctions.g_Rand(5,12);
			d.angle=(float)bb_igfunctions.g_Rand(0,359);
			d.scale=bb_random.g_Rnd2(0.25f,0.8f);
			list.addLast3(d);
		}
		running=1;
		CSound.play("crumble",-1,0);
		return 0;
	}
	public static int draw(){
		Enumerator6 it=list.objectEnumerator();
		while(it.hasNext()){
			Debris d=it.nextObject();
			IGGraph.setAlpha(d.alpha);
			IGGraph.setRotation(d.angle);
			IGGraph.setScale(d.scale,d.scale);
			IGGraph.drawImage(image,(int)d.x,(int)d.y,0);
		}
		IGGraph.setRotation(0.0f);
		IGGraph.setAlpha(1.0f);
		IGGraph.setScale(1.0f,1.0f);
		return 0;
	}
	public static int load(){
		if((image)!=null){image.discard();
		}
		image=IGGraph.loadImage("debris.png",0);
		return 0;
	}
	public static int update(){
		Enumerator6 it=list.objectEnumerator();
		while(it.hasNext()){
			Debris d=it.nextObject();
			// A piece is removed once it reaches its stop row. Alpha ramps with depth, e.g. y=200
			// with finalY=400 gives 0.5.
			if(d.y>=d.finalY){
				list.remove4(d);
			}else{
				d.y+=d.speed*AlcatrazMain.mult;
				if(d.y>0.0f){
					d.alpha=d.y/d.finalY;
				}else{
					d.alpha=0.0f;
				}
			}
		}
		// The running flag makes the crash sound and state change fire only once, when the last
		// piece lands.
		if(list.count()==0 && running==1){
			ShakeScreen.stop();
			running=0;
			Game.fadeAlpha=0.0f;
			Game.gameState=10;
			Game.nextState=2;
			CSound.play("crash",-1,0);
		}
		return 0;
	}
}
