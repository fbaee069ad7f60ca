package com.selratec.alcatraz;

class HighScore
{
	static ScoreList[] hiScores;
	static String eternals;
	static String yearly;
	static String monthly;
	static String daily;
	static HttpRequester requester;
	static int state;
	static IGImage imgBg;
	static IGFont fntTabs;
	static IGFont fntNames;
	static float posX;
	static float posY;
	static int timeOut;
	static int selectedTab;
	public static int render(){
		// Draws nothing in state 0. The current font is saved and restored, so callers keep
		// theirs.
		if(state>0){
			IGFont curFont=IGGraph.curFont;
			IGGraph.drawImage(imgBg,(int)posX,(int)posY,0);
			IGGraph.setColor(2,6,176);
			// Tab boxes are 115 px tall at 119 px spacing from y+26. click() tests the same bands.
			int tab=selectedTab;
			if(tab==0){
				IGGraph.drawRect(posX+8.0f,posY+26.0f,190.0f,115.0f);
			}else{
				if(tab==1){
					IGGraph.drawRect(posX+8.0f,posY+145.0f,190.0f,115.0f);
				}else{
					if(tab==2){
						IGGraph.drawRect(posX+8.0f,posY+264.0f,190.0f,115.0f);
					}else{
						if(tab==3){
							IGGraph.drawRect(posX+8.0f,posY+383.0f,190.0f,115.0f);
						}
					}
				}
			}
			IGGraph.setFont(fntTabs);
			if(selectedTab==0){
				IGGraph.setColor(255,255,255);
			}else{
				IGGraph.setColor(128,128,128);
			}
			IGGraph.drawText(Texts.messages[176],posX+107.0f-fntTabs.textWidth(Texts.messages[176])/2.0f,posY+48.0f);
			if(selectedTab==1){
				IGGraph.setColor(255,255,255);
			}else{
				IGGraph.setColor(128,128,128);
			}
			IGGraph.drawText(Texts.messages[177],posX+107.0f-fntTabs.textWidth(Texts.messages[177])/2.0f,posY+166.0f);
			if(selectedTab==2){
				IGGraph.setColor(255,255,255);
			}else{
				IGGraph.setColor(128,128,128);
			}
			IGGraph.drawText(Texts.messages[178],posX+107.0f-fntTabs.textWidth(Texts.messages[178])/2.0f,posY+284.0f);
			if(selectedTab==3){
				IGGraph.setColor(255,255,255);
			}else{
				IGGraph.setColor(128,128,128);
			}
			IGGraph.drawText(Texts.messages[179],posX+107.0f-fntTabs.textWidth(Texts.messages[179])/2.0f,posY+402.0f);
			IGGraph.setColor(255,255,255);
			int stateCode=state;
			if(stateCode==98){
				IGGraph.setFont(CDialog.font);
				IGGraph.drawText(Texts.messages[180],(posX+391.0f)-CDialog.font.textWidth(Texts.messages[180])/2.0f,posY+240.0f);
			}else{
				if(stateCode==4){
					IGGraph.setFont(CDialog.font);
					IGGraph.drawText(Texts.messages[181],(posX+391.0f)-CDialog.font.textWidth(Texts.messages[181])/2.0f,posY+230.0f);
					IGGraph.drawText(Texts.messages[182],(posX+391.0f)-CDialog.font.textWidth(Texts.messages[182])/2.0f,posY+250.0f);
				}else{
					if(stateCode==2){
						IGGraph.setFont(fntNames);
						int cont=0;
						// Entries are centred on x+391 and spaced 46 px apart.
						for(int f=0;f<bb_std_lang.length(hiScores[selectedTab].list);f=f+1){
							String s=hiScores[selectedTab].list[f];
							IGGraph.drawText(s,(posX+391.0f)-fntNames.textWidth(s)/2.0f,posY+44.0f+(float)cont*46.0f);
							cont=cont+1;
						}
					}
				}
			}
			IGGraph.setFont(curFont);
		}
		return 0;
	}
	public static int load(){
		if((imgBg)!=null){imgBg.discard();
		}
		fntTabs=IGGraph.loadFont("hstabs");
		fntNames=IGGraph.loadFont("hsnames");
		if(fntNames==null){
			bb_std_lang.print("error loading font fntName!");
		}
		imgBg=IGGraph.loadImage("hiscore.png",0);
		return 0;
	}
	public static int click(int mx,int my,int justX){
		if(justX==0 && (float)mx>=posX+8.0f && (float)mx<=posX+198.0f){
			if((float)my>=posY+26.0f && (float)my<=posY+26.0f+115.0f){
				selectedTab=0;
				CSound.play("action",-1,0);
			}
			if((float)my>=posY+145.0f && (float)my<=posY+145.0f+115.0f){
				selectedTab=1;
				CSound.play("action",-1,0);
			}
			if((float)my>=posY+264.0f && (float)my<=posY+264.0f+115.0f){
				selectedTab=2;
				CSound.play("action",-1,0);
			}
			if((float)my>=posY+383.0f && (float)my<=posY+383.0f+115.0f){
				selectedTab=3;
				CSound.play("action",-1,0);
			}
		}
		// Close button, 44x37 at offset 561. It is checked in every clickable state, so a pending
		// request can be dismissed.
		if((float)mx>=posX+561.0f && (float)mx<=posX+561.0f+44.0f && (float)my>=posY && (float)my<=posY+37.0f){
			CSound.play("action",-1,0);
			state=3;
		}
		return 0;
	}
	/**
	 * States: 1 slides in, 98 waits for the reply, 2 shows scores, 4 shows the failure text, 3
	 * slides out, 0 is hidden.
	 */
	public static int update(){
		bb_asyncevent.g_UpdateAsyncEvents();
		int st=state;
		if(st==98){
			if((Mouse.hit(0))!=0){
				// justX=1 skips the tab checks, so only the close button reacts while waiting.
				click((int)bb_autofit.g_VMouseX(true),(int)bb_autofit.g_VMouseY(true),1);
			}
			if(requester.done!=0){
				// An empty reply counts as failure.
				if(requester.retVal.compareTo("")==0){
					state=4;
				}else{
					// Expects a <scores> line followed by four lines (all-time, yearly, monthly,
					// daily), each comma-separated. Missing lines become empty strings.
					String[] lines=bb_std_lang.split(requester.retVal,"\n");
					for(int f=0;f<bb_std_lang.length(lines);f=f+1){
						if(lines[f].trim().compareTo("<scores>")==0){
							if(f+1<bb_std_lang.length(lines)){
								eternals=lines[f+1].trim();
							}else{
								eternals="";
							}
							if(f+2<bb_std_lang.length(lines)){
								yearly=lines[f+2].trim();
							}else{
								yearly="";
							}
							if(f+3<bb_std_lang.length(lines)){
								monthly=lines[f+3].trim();
							}else{
								monthly="";
							}
							if(f+4<bb_std_lang.length(lines)){
								daily=lines[f+4].trim();
							}else{
								daily="";
							}
							// Ends the scan after the first <scores> block.
							f=999;
							state=2;
							for(int f2=0;f2<=3;f2=f2+1){
								hiScores[f2]=(new ScoreList()).initNew();
							}
							hiScores[0].list=bb_std_lang.split(eternals,",");
							hiScores[1].list=bb_std_lang.split(yearly,",");
							hiScores[2].list=bb_std_lang.split(monthly,",");
							hiScores[3].list=bb_std_lang.split(daily,",");
						}
					}
				}
			}else{
				// Gives up after 20 seconds without a reply.
				if(bb_math.g_Abs(bb_app.g_Millisecs()-timeOut)>20000){
					state=4;
				}
			}
		}else{
			if(st==1){
				// Closes a quarter of the gap to y=54 each update, e.g. 600 to 463.5. Within half
				// a pixel it snaps and sends the request exactly once.
				if(posY>54.5f){
					posY-=(posY-54.0f)*0.25f;
					if(posY<54.0f){
						posY=54.0f;
					}
				}else{
					posY=54.0f;
					requester.doGetRequest();
					state=98;
					timeOut=bb_app.g_Millisecs();
				}
			}else{
				if(st==2 || st==4){
					if((Mouse.hit(0))!=0){
						click((int)bb_autofit.g_VMouseX(true),(int)bb_autofit.g_VMouseY(true),0);
					}
				}else{
					if(st==3){
						// Eases back to 600 the same way, then hides.
						if(posY<599.5f){
							posY+=(600.0f-posY)*0.25f;
						}else{
							posY=600.0f;
							state=0;
						}
					}
				}
			}
		}
		return 0;
	}
	public static int start(){
		// Starts below the visible area so the panel slides up.
		posY=600.0f;
		state=1;
		Propaganda.hide();
		return 0;
	}
	// Encodes the name as: key letter, length letter, each char XORed with a rotating key (2..15) in hex, then a checksum byte.
	public static String encryptUserName(String username){
		String output="";
		String prefix="";
		int key=bb_igfunctions.g_Rand(2,15);
		// For key 5 and a 3-char name the prefix letters have codes 70 and 68.
		prefix=bb_igfunctions.g_Chr(65+key)+bb_igfunctions.g_Chr(65+bb_igfunctions.g_Len(username));
		int sum=0;
		for(int f=0;f<username.length();f=f+1){
			int param=key^(int)username.charAt(f);
			// Only the last two hex digits are kept, so the high bits of wider chars are dropped.
			output=output+bb_igfunctions.g_Right(bb_igfunctions.g_Hex(param),2);
			sum+=(int)username.charAt(f);
			key+=1;
			if(key>15){
				key=2;
			}
		}
		// sum%255 keeps the checksum within 0..254, which fits two hex digits.
		return prefix+output+bb_igfunctions.g_Right(bb_igfunctions.g_Hex(sum%255),2);
	}
}
