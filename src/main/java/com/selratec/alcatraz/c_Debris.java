/*
 * A one-off falling debris effect. m_init fills the shared list, starts a screen shake and a
 * sound, and sets m_running. m_update moves each piece down until it reaches its m_finalY, then
 * removes it. Once the list is empty, the effect ends and moves the game to state 10 with next
 * state 2.
 */
package com.selratec.alcatraz;

class c_Debris
{
	float m_y=0.0f;
	float m_finalY=0.0f;
	float m_x=0.0f;
	float m_alpha=0.0f;
	float m_speed=0.0f;
	float m_angle=0.0f;
	float m_scale=0.0f;
	static c_List3 m_list;
	static c_IGImage m_image;
	static int m_running;
	public final c_Debris m_Debris_new(){
		return this;
	}
	public static int m_init(){
		bb_std_lang.print("initializing debris...");
		c_ShakeScreen.m_start(30,1);
		// The bounds are inclusive, so 61 pieces are made.
		for(int f=0;f<=60;f=f+1){
			c_Debris d=(new c_Debris()).m_Debris_new();
			d.m_y=(float)bb_igfunctions.g_Rand(-200,0);
			d.m_finalY=(float)bb_igfunctions.g_Rand(100,400);
			d.m_x=(float)bb_igfunctions.g_Rand(0,799);
			d.m_alpha=0.0f;
			d.m_speed=(float)bb_igfunctions.g_Rand(5,12);
			d.m_angle=(float)bb_igfunctions.g_Rand(0,359);
			d.m_scale=bb_random.g_Rnd2(0.25f,0.8f);
			m_list.p_AddLast3(d);
		}
		m_running=1;
		c_CSound.m_play("crumble",-1,0);
		return 0;
	}
	public static int m_draw(){
		c_Enumerator6 it=m_list.p_ObjectEnumerator();
		while(it.p_HasNext()){
			c_Debris d=it.p_NextObject();
			c_IGGraph.m_setAlpha(d.m_alpha);
			c_IGGraph.m_setRotation(d.m_angle);
			c_IGGraph.m_setScale(d.m_scale,d.m_scale);
			c_IGGraph.m_drawImage(m_image,(int)d.m_x,(int)d.m_y,0);
		}
		c_IGGraph.m_setRotation(0.0f);
		c_IGGraph.m_setAlpha(1.0f);
		c_IGGraph.m_setScale(1.0f,1.0f);
		return 0;
	}
	public static int m_load(){
		if((m_image)!=null){m_image.p_Discard();
		}
		m_image=c_IGGraph.m_loadImage("debris.png",0);
		return 0;
	}
	public static int m_update(){
		c_Enumerator6 it=m_list.p_ObjectEnumerator();
		while(it.p_HasNext()){
			c_Debris d=it.p_NextObject();
			// Removing during the walk works because the enumerator skips removed nodes.
			if(d.m_y>=d.m_finalY){
				m_list.p_Remove4(d);
			}else{
				d.m_y+=d.m_speed*AlcatrazMain.g_mult;
				// Alpha grows as the piece falls: y 150 with a final y of 300 gives 0.5. Pieces
				// still above 0 stay invisible.
				if(d.m_y>0.0f){
					d.m_alpha=d.m_y/d.m_finalY;
				}else{
					d.m_alpha=0.0f;
				}
			}
		}
		// m_running makes this ending run only once.
		if(m_list.p_Count()==0 && m_running==1){
			c_ShakeScreen.m_stop();
			m_running=0;
			c_Game.m_fadeAlpha=0.0f;
			c_Game.m_gameState=10;
			c_Game.m_nextState=2;
			c_CSound.m_play("crash",-1,0);
		}
		return 0;
	}
}
