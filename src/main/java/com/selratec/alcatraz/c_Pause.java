/*
 * Runs the in-game pause menu as a state machine held in static fields. m_start places six boxes
 * below the screen and enters the slide-in state, m_update advances the current state once per
 * frame, and m_render draws the dimmed backdrop, the six labeled boxes and any overlay. State 1
 * slides the boxes up to m_topY, 0 waits for input, 2 slides them off and resumes the game, 3
 * fades to black and switches the game state, and 4 shows an OK dialog after a save or load. The
 * Options and HowToPlay panels are updated and drawn alongside it, and while either is open,
 * clicks on the boxes are ignored.
 */
package com.selratec.alcatraz;

class c_Pause {
	static float m_curY[];
	static float m_curPos = 0.0f;
	static int m_topPos = 0;
	static float[] m_topY;
	static c_IGImage m_box = null;
	static c_IGImage m_okDialog = null;
	static c_IGFont m_pauseFont = null;
	static float m_alpha = 0.0f;
	static int m_dialogMsg = 0;
	static int m_state = 0;
	public static int m_render(){
		c_IGGraph.m_setScale(1.0f,1.0f);
		c_IGGraph.m_setColor(0,0,0);
		// State 3 holds the backdrop at 0.8 because it reuses m_alpha as its fade counter; the
		// fade itself is the second rectangle in the switch below.
		if(m_state==3) c_IGGraph.m_setAlpha(0.8f);
		else c_IGGraph.m_setAlpha(m_alpha);
		c_IGGraph.m_drawRect(-1.0f,0.0f,801.0f,600.0f);
		c_IGGraph.m_setAlpha(1.0f);
		c_IGGraph.m_setColor(255,255,255);
		c_IGGraph.m_setScale(1.0f,1.0f);
		c_IGGraph.m_setFont(m_pauseFont);
		for(int i=0;i<6;i++){
			c_IGGraph.m_drawImage(m_box,63,(int)m_curY[i],0);
			// Labels are centered on x 400, half of the 800-wide virtual screen, and box i shows
			// message 138+i.
			c_IGGraph.m_drawText(c_Texts.m_messages[138+i],400-(m_pauseFont.p_textWidth(c_Texts.m_messages[138+i])/2),m_curY[i]+10.0f);
		}
		c_IGGraph.m_setScale(1.0f,1.0f);
		c_Options.m_draw();
		c_HowToPlay.m_draw();
		switch(m_state){
		case 3:
			c_IGGraph.m_setColor(0,0,0);
			// As m_alpha falls from 0.8 toward 0 in state 3, this overlay's alpha rises from 0.2
			// to 1, ending on full black.
			c_IGGraph.m_setAlpha(1.0f-m_alpha);
			c_IGGraph.m_drawRect(-1.0f,0.0f,801.0f,600.0f);
			c_IGGraph.m_setColor(255,255,255);
			c_IGGraph.m_setAlpha(1.0f);
			break;
		case 4:
			c_IGGraph.m_setColor(0,0,0);
			c_IGGraph.m_setAlpha(0.8f);
			c_IGGraph.m_drawRect(-1.0f,0.0f,801.0f,600.0f);
			c_IGGraph.m_setColor(255,255,255);
			c_IGGraph.m_setAlpha(1.0f);
			c_IGGraph.m_drawImage(m_okDialog,207,238,0);
			// Messages 0 and 1 are centered, while 2 and 3 start at x 217 inside the dialog.
			if(m_dialogMsg==0) c_IGGraph.m_drawText(c_Texts.m_messages[158],400-(m_pauseFont.p_textWidth(c_Texts.m_messages[158])/2),253.0f);
			else if(m_dialogMsg==1) c_IGGraph.m_drawText(c_Texts.m_messages[160],400-(m_pauseFont.p_textWidth(c_Texts.m_messages[160])/2),253.0f);
			else if(m_dialogMsg==2) c_IGGraph.m_drawText(c_Texts.m_messages[159],217.0f,253.0f);
			else if(m_dialogMsg==3) c_IGGraph.m_drawText(c_Texts.m_messages[161],217.0f,253.0f);
			c_IGGraph.m_drawText("Ok",387.0f,318.0f);
			break;
		}
		c_IGGraph.m_setFont(c_CDialog.m_font);
		return 0;
	}
	public static int m_load(){
		if(m_box!=null) m_box.p_Discard();
		m_box=c_IGGraph.m_loadImage("pausebox.png",0);
		if(m_okDialog!=null) m_okDialog.p_Discard();
		m_okDialog=c_IGGraph.m_loadImage("okdialog.png",0);
		m_pauseFont=c_IGGraph.m_loadFont("pausefont");
		return 0;
	}
	public static int m_update(){
		// The music fades by 0.01 per update in every state, so it goes from full volume to 0 in
		// 100 updates.
		if(AlcatrazMain.g_curMusicVol>0.0f){
			AlcatrazMain.g_curMusicVol-=0.01f;
			if(AlcatrazMain.g_curMusicVol<0.0f) AlcatrazMain.g_curMusicVol=0.0f;
			bb_audio.g_SetMusicVolume(AlcatrazMain.g_curMusicVol);
		}
		if(m_state==4){
			if(c_Mouse.m_Hit(0)!=0 && bb_autofit.g_VMouseX(true)>=338.0f && bb_autofit.g_VMouseX(true)<=460.0f && bb_autofit.g_VMouseY(true)>=318.0f && bb_autofit.g_VMouseY(true)<=348.0f){
				c_CSound.m_play("action",-1,0);
				// Only a successful load (message 1) leaves the menu and resumes play; every other
				// dialog returns to the idle menu.
				if(m_dialogMsg==1) m_state=2;
				else m_state=0;
			}
		}else if(m_state==0){
			c_Options.m_update();
			c_HowToPlay.m_update();
			if(bb_input.g_KeyHit(27)!=0 && c_Options.m_state==0) m_state=2;
			if(c_Mouse.m_Hit(0)!=0 && c_Options.m_state==0 && c_HowToPlay.m_state==0){
				int clickY = (int)bb_autofit.g_VMouseY(true);
				for(int i=0;i<6;i=i+1){
					// Only the vertical position is tested. Each box is 53 pixels tall, and at
					// rest the boxes are 80 apart, so at most one matches.
					if(clickY>=m_curY[i] && clickY<=m_curY[i]+53.0f){
						switch(i){
						case 0:
							m_state=2;
							c_Propaganda.m_show();
							break;
						case 1:
							m_state=4;
							if(c_Game.m_saveGame()!=0) m_dialogMsg=2;
							else m_dialogMsg=0;
							break;
						case 2:
							m_state=4;
							// loadGame(1) is called before m_hasSaveGame is read; a missing save
							// or a nonzero result from loadGame(0) both give message 3.
							c_Game.m_loadGame(1);
							if(c_Game.m_hasSaveGame!=0){
								if(c_Game.m_loadGame(0)!=0) m_dialogMsg=3;
								else m_dialogMsg=1;
							}else m_dialogMsg=3;
							break;
						case 3:
							c_CSound.m_play("action",-1,0);
							c_Options.m_start();
							break;
						case 4:
							c_CSound.m_play("action",-1,0);
							c_HowToPlay.m_start();
							c_Propaganda.m_hide();
							break;
						case 5:
							c_CSound.m_play("action",-1,0);
							m_state=3;
							c_Propaganda.m_hide();
							break;
						}
					}
				}
			}
		}else if(m_state==1){
			boolean moveOn = true;
			m_alpha+=0.025f*AlcatrazMain.g_mult;
			if(m_alpha>0.8f) m_alpha=0.8f;
			for(int i=0;i<6;i=i+1){
				if(m_curY[i]>m_topY[i]){
					// Each step closes 10% of the remaining gap, scaled by the frame multiplier:
					// at g_mult 1 a box at 650 with a target of 0 moves to 585. Within 0.5 of the
					// target it snaps into place so the state can end.
					m_curY[i]-=(m_curY[i]-m_topY[i])*0.1f*AlcatrazMain.g_mult;
					moveOn = false;
					if(m_curY[i]<=m_topY[i]+0.5f) m_curY[i]=m_topY[i];
				}else m_curY[i]=m_topY[i];
			}
			if(moveOn==true) m_state=0;
		}else if(m_state==2){
			boolean moveOn = true;
			m_alpha-=0.025f*AlcatrazMain.g_mult;
			if(m_alpha<0.0f) m_alpha=0.0f;
			for(int i=0;i<6;i=i+1){
				// The off-screen resting rows start at y 620 and are 50 apart.
				int finalY = 620+(i*50);
				if(m_curY[i]<finalY){
					m_curY[i]+=(finalY-m_curY[i])*0.15f*AlcatrazMain.g_mult;
					moveOn = false;
					if(m_curY[i]>=finalY-0.5f) m_curY[i]=finalY;
				}else m_curY[i]=finalY;
			}
			if(moveOn==true){
				m_state=0;
				c_Game.m_resumeGame();
				c_Propaganda.m_show();
			}
		}else if(m_state==3){
			m_alpha-=0.01f*AlcatrazMain.g_mult;
			// At 0.01 per step and g_mult 1, a fade that starts at 0.8 ends after about 80
			// updates.
			if(m_alpha<0.0f){
				m_alpha=0.0f;
				m_state=0;
				c_IGAudio.m_stopMusic();
				c_Game.m_gameState=16;
				c_IGAudio.m_loadMusic("music/song00",1,0);
				c_Propaganda.m_hide();
			}
		}
		return 0;
	}
	public static int m_start(){
		m_state=1;
		m_curPos=650.0f;
		c_Propaganda.m_hide();
		for(int i=0;i<6;i=i+1){
			// Boxes start 200 apart below the 600-high screen; m_curY and m_topY must each hold at
			// least six entries.
			m_curY[i]=650+(i*200);
			m_topY[i]=(float)(m_topPos+(i*80));
		}
		return 0;
	}
}
