/*
 * Draws and animates a modal help panel that slides up over an 800x600 screen, shows five pages,
 * then slides back down. m_start places the panel at y 600 in state 1. m_update then eases m_posY
 * toward 42 and switches to state 2, where each hit of mouse button 0 turns the page. After the
 * last page it moves to state 3, which eases back to 600 and ends in state 0. m_draw only reads
 * the shared m_state, m_posY and m_curStep, and draws nothing while the state is 0.
 */
package com.selratec.alcatraz;

class c_HowToPlay
{
	/**
	 * Top edge of the panel: 600 is fully below the screen and 42.5 is the resting position once
	 * sliding in ends.
	 */
	static float m_posY;
	/**
	 * 0 hidden, 1 sliding in, 2 showing pages, 3 sliding out.
	 */
	static int m_state;
	/**
	 * Page shown by m_draw, 0 to 4; set to -1 once the panel has left, which matches no page.
	 */
	static int m_curStep;
	
	public static int m_draw(){
		int t_py;
		
		if (m_state==0) return 0;
		
		// Saved so the caller's font can be restored at the end, since this method switches fonts
		// several times.
		c_IGFont t_curFont =	c_IGGraph.m_curFont;
		c_IGGraph.m_setColor(0,0,0);
		
		// Backdrop fades with the panel position while sliding in and out
		switch (m_state)
		{
			case 1:
				// At y 600 the alpha is 0 and at y 42 it is 0.8. At y 321, t_p = 1 - 279/558 =
				// 0.5, so the alpha is 0.4.
				float t_p=1-((m_posY-42.0f)/558.0f);
				c_IGGraph.m_setAlpha(0.8f * t_p);
				break;
			case 2:
				c_IGGraph.m_setAlpha(0.8f);
				break;
			case 3:
				t_p=1-((m_posY-42.0f)/558.0f);
				c_IGGraph.m_setAlpha(0.8f*t_p);
				break;
		}
		// The rectangle reaches one pixel past each screen edge, so the dimming covers the whole
		// 800x600 area.
		c_IGGraph.m_drawRect(-1,-1,801,601);
		
		c_IGGraph.m_setAlpha(1);
		// Black bars 62 high frame the top and bottom of the panel, with a blue band for the page
		// body between them.
		c_IGGraph.m_drawRect(0,m_posY,800,62);
		c_IGGraph.m_drawRect(0,m_posY+452,800,62);
		c_IGGraph.m_setColor(1,4,107);
		c_IGGraph.m_drawRect(0,m_posY+130,800,253);
		c_IGGraph.m_setColor(255,255,255);
		
		// Every text line is drawn 16 pixels above its nominal offset.
		t_py=16;
		
		c_IGGraph.m_setFont(c_HighScore.m_fntTabs);
		c_IGGraph.m_drawText(c_Texts.m_messages[197],46,(m_posY+9)-t_py);
		// The footer is centred as x = 400 - width/2. Page captions below use the same rule.
		c_IGGraph.m_drawText(c_Texts.m_messages[198],400-(c_HighScore.m_fntTabs.p_textWidth(c_Texts.m_messages[198])/2.0f),(m_posY+459)-t_py);
		
		c_IGGraph.m_setFont(c_HighScore.m_fntNames);
		switch		(m_curStep)
		{
			case 0:
				c_IGGraph.m_drawText(c_Texts.m_messages[199],400-(c_HighScore.m_fntNames.p_textWidth(c_Texts.m_messages[199])/2.0f),(m_posY+350)-t_py);
				// Scale 2 doubles the tile frame. It is reset to 1 straight after, so later draws
				// are unaffected.
				c_IGGraph.m_setScale(2,2);
				c_IGGraph.m_drawImage(c_Map2.m_imgTiles,223,(int)(m_posY+152),24);
				c_IGGraph.m_setScale(1,1);

				c_IGGraph.m_drawImageArea(c_VirtualJoystick.m_image,404,(int)(m_posY+146),0,0,148,148,0);
				break;
			case 1:
				c_IGGraph.m_drawText(c_Texts.m_messages[200],400-(c_HighScore.m_fntNames.p_textWidth(c_Texts.m_messages[200])/2.0f),(m_posY+350)-t_py);
				c_IGGraph.m_setScale(1.5f,1.5f);
				// The strip is drawn at scale 1.5, so each label's half-width is also multiplied
				// by 1.5 to centre it under its slot.
				c_IGGraph.m_drawImageArea(c_Action.m_image,36,(int)(m_posY+182),0,0,512,64,0);
				c_IGGraph.m_setFont(c_CDialog.m_font);
				c_IGGraph.m_drawText(c_Texts.m_actions[0],87-((c_CDialog.m_font.p_textWidth(c_Texts.m_actions[0])/2.0f)*1.5f),m_posY+246+0.5f);
				c_IGGraph.m_drawText(c_Texts.m_actions[1],192-((c_CDialog.m_font.p_textWidth(c_Texts.m_actions[1])/2.0f)*1.5f),m_posY+246+0.5f);
				c_IGGraph.m_drawText(c_Texts.m_actions[2],297-((c_CDialog.m_font.p_textWidth(c_Texts.m_actions[2])/2.0f)*1.5f),m_posY+246+0.5f);
				c_IGGraph.m_drawText(c_Texts.m_actions[3],402-((c_CDialog.m_font.p_textWidth(c_Texts.m_actions[3])/2.0f)*1.5f),m_posY+246+0.5f);
				c_IGGraph.m_drawText(c_Texts.m_actions[4],507-((c_CDialog.m_font.p_textWidth(c_Texts.m_actions[4])/2.0f)*1.5f),m_posY+246+0.5f);
				c_IGGraph.m_drawText(c_Texts.m_actions[5],612-((c_CDialog.m_font.p_textWidth(c_Texts.m_actions[5])/2.0f)*1.5f),m_posY+246+0.5f);
				c_IGGraph.m_drawText(c_Texts.m_actions[6],720-((c_CDialog.m_font.p_textWidth(c_Texts.m_actions[6])/2.0f)*1.5f),m_posY+246+0.5f);
				c_IGGraph.m_setScale(1,1);
				break;
			case 2:
				c_IGGraph.m_drawText(c_Texts.m_messages[201],400-(c_HighScore.m_fntNames.p_textWidth(c_Texts.m_messages[201])/2.0f),(m_posY+313)-t_py);
				c_IGGraph.m_drawText(c_Texts.m_messages[202],400-(c_HighScore.m_fntNames.p_textWidth(c_Texts.m_messages[202])/2.0f),(m_posY+350)-t_py);
				c_IGGraph.m_drawImage(c_Game.m_imgGUI,91,(int)(m_posY+171),0);
				c_IGGraph.m_setFont(c_CDialog.m_font);
				c_IGGraph.m_drawText(c_Texts.m_messages[25],117,m_posY+171+1);
				c_IGGraph.m_drawText(c_Texts.m_messages[26],432,m_posY+171+1);
				c_IGGraph.m_drawImage(c_Objects.m_image,111,(int)(m_posY+204),0);
				c_IGGraph.m_drawImage(c_Objects.m_image,179,(int)(m_posY+204),6);
				
				c_IGGraph.m_drawImage(c_Objects.m_image,421,(int)(m_posY+204),7);
				c_IGGraph.m_drawImage(c_Objects.m_image,491,(int)(m_posY+204),2);
				break;
			case 3:
				c_IGGraph.m_drawText(c_Texts.m_messages[203],400-(c_HighScore.m_fntNames.p_textWidth(c_Texts.m_messages[203])/2.0f),(m_posY+313)-t_py);
				c_IGGraph.m_drawText(c_Texts.m_messages[204],400-(c_HighScore.m_fntNames.p_textWidth(c_Texts.m_messages[204])/2.0f),(m_posY+350)-t_py);
				// Page 3 draws the same GUI frame, objects and labels as page 2; only captions 203
				// and 204 differ.
				c_IGGraph.m_drawImage(c_Game.m_imgGUI,91,(int)(m_posY+171),0);
				c_IGGraph.m_drawImage(c_Objects.m_image,111,(int)(m_posY+204),0);
				c_IGGraph.m_drawImage(c_Objects.m_image,179,(int)(m_posY+204),6);
				c_IGGraph.m_setFont(c_CDialog.m_font);
				c_IGGraph.m_drawText(c_Texts.m_messages[25],117,m_posY+171+1);
				c_IGGraph.m_drawText(c_Texts.m_messages[26],432,m_posY+171+1);
				
				c_IGGraph.m_drawImage(c_Objects.m_image,421,(int)(m_posY+204),7);
				c_IGGraph.m_drawImage(c_Objects.m_image,491,(int)(m_posY+204),2);
				break;
			case 4:
				c_IGGraph.m_drawText(c_Texts.m_messages[205],400-(c_HighScore.m_fntNames.p_textWidth(c_Texts.m_messages[205])/2.0f),(m_posY+350)-t_py);
				c_IGGraph.m_setScale(2,2);
				c_IGGraph.m_drawImage(c_Map2.m_imgTiles,347,(int)(m_posY+152),24);
				c_IGGraph.m_setScale(1,1);
				break;
		}
		
		c_IGGraph.m_setFont(t_curFont);
		return 0;
	}
	public static int m_update(){
		switch (m_state){
			case 1:
				// Each call moves a quarter of the remaining distance: from 600 the first step
				// gives 600 - 558*0.25 = 460.5. Because the motion only approaches 42, the 42.5
				// threshold ends it.
				if (m_posY>42.5f){
					m_posY-=(m_posY-42)*0.25f;
					if (m_posY<42) m_posY=42;
				}else{
					m_posY=42.5f;
					m_state=2;
				}
				break;
			case 2:
				// A hit on the last page pushes the step to 5. The step is clamped back to 4 so
				// page 4 stays drawn while the panel slides out.
				if (c_Mouse.m_Hit(0)!=0) m_curStep+=1;
				if (m_curStep > 4) {
					m_curStep=4;
					m_state=3;
				}
				break;
			case 3:
				if (m_posY<599.5f){
					// The same quarter-step easing runs toward 600, and the panel snaps to 600
					// once within half a pixel.
					m_posY+=(600-m_posY)*0.25f;
				}else{
					m_posY=600;
					m_curStep=-1;
					m_state=0;
				}
				break;
		}
		return 0;
	}
	public static int m_start(){
		// Resetting the step here makes every start begin at the first page.
		m_state=1;
		m_posY=600;
		m_curStep=0;
		return 0;
	}
}
