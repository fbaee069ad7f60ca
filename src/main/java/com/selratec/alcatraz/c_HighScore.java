/*
 * A sliding high-score panel with four tabs whose lists come from an HTTP reply. m_start places
 * the panel at y 600 in state 1, and m_update slides it up to 54, sends the request and waits in
 * state 98. A reply with a <scores> line moves it to state 2; a bad reply, or 20 seconds without
 * one, moves it to state 4. The close button sets state 3, which slides the panel back to 600 and
 * then to state 0, where m_render draws nothing.
 */
package com.selratec.alcatraz;

class c_HighScore
{
	/**
	 * Indexed by tab 0 to 3. The parser writes all four slots, so the array needs at least four.
	 */
	static c_ScoreList[] m_hiScores;
	static String m_eternals;
	static String m_yearly;
	static String m_monthly;
	static String m_daily;
	static c_HttpRequester m_requester;
	static int m_state;
	static c_IGImage m_imgBg;
	static c_IGFont m_fntTabs;
	static c_IGFont m_fntNames;
	static float m_posX;
	static float m_posY;
	static int m_timeOut;
	static int m_selectedTab;
	/**
	 * Draws the background, a box behind the selected tab and the four tab labels centred on x +
	 * 107. It then draws the waiting text in state 98, the failure text in state 4 or the selected
	 * list in state 2, and finally restores the font it found.
	 */
	public static int m_render(){
		if(m_state>0){
			c_IGFont curFont=c_IGGraph.m_curFont;
			c_IGGraph.m_drawImage(m_imgBg,(int)m_posX,(int)m_posY,0);
			c_IGGraph.m_setColor(2,6,176);
			int tab=m_selectedTab;
			if(tab==0){
				c_IGGraph.m_drawRect(m_posX+8.0f,m_posY+26.0f,190.0f,115.0f);
			}else{
				if(tab==1){
					c_IGGraph.m_drawRect(m_posX+8.0f,m_posY+145.0f,190.0f,115.0f);
				}else{
					if(tab==2){
						c_IGGraph.m_drawRect(m_posX+8.0f,m_posY+264.0f,190.0f,115.0f);
					}else{
						if(tab==3){
							c_IGGraph.m_drawRect(m_posX+8.0f,m_posY+383.0f,190.0f,115.0f);
						}
					}
				}
			}
			c_IGGraph.m_setFont(m_fntTabs);
			if(m_selectedTab==0){
				c_IGGraph.m_setColor(255,255,255);
			}else{
				c_IGGraph.m_setColor(128,128,128);
			}
			c_IGGraph.m_drawText(c_Texts.m_messages[176],m_posX+107.0f-m_fntTabs.p_textWidth(c_Texts.m_messages[176])/2.0f,m_posY+48.0f);
			if(m_selectedTab==1){
				c_IGGraph.m_setColor(255,255,255);
			}else{
				c_IGGraph.m_setColor(128,128,128);
			}
			c_IGGraph.m_drawText(c_Texts.m_messages[177],m_posX+107.0f-m_fntTabs.p_textWidth(c_Texts.m_messages[177])/2.0f,m_posY+166.0f);
			if(m_selectedTab==2){
				c_IGGraph.m_setColor(255,255,255);
			}else{
				c_IGGraph.m_setColor(128,128,128);
			}
			c_IGGraph.m_drawText(c_Texts.m_messages[178],m_posX+107.0f-m_fntTabs.p_textWidth(c_Texts.m_messages[178])/2.0f,m_posY+284.0f);
			if(m_selectedTab==3){
				c_IGGraph.m_setColor(255,255,255);
			}else{
				c_IGGraph.m_setColor(128,128,128);
			}
			c_IGGraph.m_drawText(c_Texts.m_messages[179],m_posX+107.0f-m_fntTabs.p_textWidth(c_Texts.m_messages[179])/2.0f,m_posY+402.0f);
			c_IGGraph.m_setColor(255,255,255);
			int stateCode=m_state;
			if(stateCode==98){
				c_IGGraph.m_setFont(c_CDialog.m_font);
				c_IGGraph.m_drawText(c_Texts.m_messages[180],(m_posX+391.0f)-c_CDialog.m_font.p_textWidth(c_Texts.m_messages[180])/2.0f,m_posY+240.0f);
			}else{
				if(stateCode==4){
					c_IGGraph.m_setFont(c_CDialog.m_font);
					c_IGGraph.m_drawText(c_Texts.m_messages[181],(m_posX+391.0f)-c_CDialog.m_font.p_textWidth(c_Texts.m_messages[181])/2.0f,m_posY+230.0f);
					c_IGGraph.m_drawText(c_Texts.m_messages[182],(m_posX+391.0f)-c_CDialog.m_font.p_textWidth(c_Texts.m_messages[182])/2.0f,m_posY+250.0f);
				}else{
					if(stateCode==2){
						c_IGGraph.m_setFont(m_fntNames);
						for(int f=0;f<bb_std_lang.length(m_hiScores[m_selectedTab].m_list);f=f+1){
							String s=m_hiScores[m_selectedTab].m_list[f];
							// Rows sit 46 pixels apart starting at y + 44, so row 2 is at y + 136.
							c_IGGraph.m_drawText(s,(m_posX+391.0f)-m_fntNames.p_textWidth(s)/2.0f,m_posY+44.0f+(float)f*46.0f);
						}
					}
				}
			}
			c_IGGraph.m_setFont(curFont);
		}
		return 0;
	}
	public static int m_load(){
		if((m_imgBg)!=null){m_imgBg.p_Discard();
		}
		m_fntTabs=c_IGGraph.m_loadFont("hstabs");
		m_fntNames=c_IGGraph.m_loadFont("hsnames");
		if(m_fntNames==null){
			bb_std_lang.print("error loading font fntName!");
		}
		m_imgBg=c_IGGraph.m_loadImage("hiscore.png",0);
		return 0;
	}
	/**
	 * The tabs are 190 by 115 boxes stepping 119 down from y + 26, and the close button is 44 by
	 * 37 at x + 561. A nonzero justX checks only the close button; state 98 passes 1, so the tab
	 * cannot change while waiting.
	 */
	public static int m_click(int mx,int my,int justX){
		if(justX==0 && (float)mx>=m_posX+8.0f && (float)mx<=m_posX+198.0f){
			if((float)my>=m_posY+26.0f && (float)my<=m_posY+26.0f+115.0f){
				m_selectedTab=0;
				c_CSound.m_play("action",-1,0);
			}
			if((float)my>=m_posY+145.0f && (float)my<=m_posY+145.0f+115.0f){
				m_selectedTab=1;
				c_CSound.m_play("action",-1,0);
			}
			if((float)my>=m_posY+264.0f && (float)my<=m_posY+264.0f+115.0f){
				m_selectedTab=2;
				c_CSound.m_play("action",-1,0);
			}
			if((float)my>=m_posY+383.0f && (float)my<=m_posY+383.0f+115.0f){
				m_selectedTab=3;
				c_CSound.m_play("action",-1,0);
			}
		}
		if((float)mx>=m_posX+561.0f && (float)mx<=m_posX+561.0f+44.0f && (float)my>=m_posY && (float)my<=m_posY+37.0f){
			c_CSound.m_play("action",-1,0);
			m_state=3;
		}
		return 0;
	}
	public static int m_update(){
		bb_asyncevent.g_UpdateAsyncEvents();
		int st=m_state;
		if(st==98){
			if((c_Mouse.m_Hit(0))!=0){
				m_click((int)bb_autofit.g_VMouseX(true),(int)bb_autofit.g_VMouseY(true),1);
			}
			if(m_requester.m_done!=0){
				// An empty reply, or one without a <scores> line, counts as failure.
				m_state=4;
				// The four lines after the first <scores> line become m_eternals, m_yearly,
				// m_monthly and m_daily, with "" for missing lines, and each is split on commas.
				// Setting f to 999 stops the loop at the first marker. For example, the lines
				// <scores>, a,b and c yield [a, b] for m_eternals and [c] for m_yearly.
				String[] lines=bb_std_lang.split(m_requester.m_retVal,"\n");
				for(int f=0;f<bb_std_lang.length(lines);f=f+1){
					if(lines[f].trim().compareTo("<scores>")==0){
						if(f+1<bb_std_lang.length(lines)){
							m_eternals=lines[f+1].trim();
						}else{
							m_eternals="";
						}
						if(f+2<bb_std_lang.length(lines)){
							m_yearly=lines[f+2].trim();
						}else{
							m_yearly="";
						}
						if(f+3<bb_std_lang.length(lines)){
							m_monthly=lines[f+3].trim();
						}else{
							m_monthly="";
						}
						if(f+4<bb_std_lang.length(lines)){
							m_daily=lines[f+4].trim();
						}else{
							m_daily="";
						}
						f=999;
						m_state=2;
						for(int f2=0;f2<=3;f2=f2+1){
							m_hiScores[f2]=(new c_ScoreList()).m_ScoreList_new();
						}
						m_hiScores[0].m_list=bb_std_lang.split(m_eternals,",");
						m_hiScores[1].m_list=bb_std_lang.split(m_yearly,",");
						m_hiScores[2].m_list=bb_std_lang.split(m_monthly,",");
						m_hiScores[3].m_list=bb_std_lang.split(m_daily,",");
					}
				}
			}else{
				// Counts from the send time stored in m_timeOut.
				if(bb_math.g_Abs(bb_app.g_Millisecs()-m_timeOut)>20000){
					m_state=4;
				}
			}
		}else{
			if(st==1){
				if(m_posY>54.5f){
					// Not scaled by g_mult: each update covers 25% of the gap to 54, so 600 first
					// becomes 463.5.
					m_posY-=(m_posY-54.0f)*0.25f;
					if(m_posY<54.0f){
						m_posY=54.0f;
					}
				}else{
					m_posY=54.0f;
					m_requester.p_doGetRequest();
					m_state=98;
					m_timeOut=bb_app.g_Millisecs();
				}
			}else{
				if(st==2 || st==4){
					if((c_Mouse.m_Hit(0))!=0){
						m_click((int)bb_autofit.g_VMouseX(true),(int)bb_autofit.g_VMouseY(true),0);
					}
				}else{
					if(st==3){
						if(m_posY<599.5f){
							m_posY+=(600.0f-m_posY)*0.25f;
						}else{
							m_posY=600.0f;
							m_state=0;
						}
					}
				}
			}
		}
		return 0;
	}
	public static int m_start(){
		m_posY=600.0f;
		m_state=1;
		// m_selectedTab is left as it was, so reopening shows the last tab.
		c_Propaganda.m_hide();
		return 0;
	}
	// Encodes the name as: key letter, length letter, each char XORed with a rotating key (2..15) in hex, then a checksum byte.
	public static String m_encryptUserName(String username){
		String output="";
		String prefix="";
		// Example: "AB" with key 2 gives the prefix CC, then 65 XOR 2 = 67 as 43, 66 XOR 3 = 65 as
		// 41, and the checksum 131 as 83, which makes CC434183.
		int key=bb_igfunctions.g_Rand(2,15);
		// A name longer than 25 characters gives a length character past Z.
		prefix=bb_igfunctions.g_Chr(65+key)+bb_igfunctions.g_Chr(65+bb_igfunctions.g_Len(username));
		int sum=0;
		for(int f=0;f<username.length();f=f+1){
			int param=key^(int)username.charAt(f);
			// Only the low byte of each XOR is kept, so a character above 255 loses its high bits.
			output=output+bb_igfunctions.g_Right(bb_igfunctions.g_Hex(param),2);
			sum+=(int)username.charAt(f);
			key+=1;
			if(key>15){
				key=2;
			}
		}
		return prefix+output+bb_igfunctions.g_Right(bb_igfunctions.g_Hex(sum%255),2);
	}
}
