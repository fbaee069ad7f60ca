/*
 * Runs the whole game as a state machine driven by the integer m_gameState, which every static
 * method here reads or sets. The framework calls p_OnCreate once, then p_OnUpdate and p_OnRender
 * each frame; both branch on the same state numbers, so a new state needs a branch in each. Update
 * walks through logo intro (21, 20), one-time loading (1), title (16), play (2 and its transition
 * states), talk, pause and the ending (18). Level content comes from map text, object strings and
 * fixed event lists, and a single stored string holds settings and progress for m_saveGame,
 * m_loadGame, m_saveConfig and m_gameFinished.
 */
package com.selratec.alcatraz;

import com.monkey.LangUtil;

class c_Game extends c_App{
	/**
	 * Sign of the logo fade step: 1 while the logo fades in, negated to -1 once the fade-out may
	 * begin.
	 */
	static int m_introDir;
	/**
	 * Logo opacity, raised and lowered in state 20 and used as the draw alpha there.
	 */
	static float m_introAlpha;
	/**
	 * Millisecond timestamp taken when the intro starts; the fade-out cannot begin until more than
	 * 3000 ms have passed since it.
	 */
	static int m_introTime;
	static c_IGImage m_imgIGLogo;
	/**
	 * Opacity of the full-screen fade rectangle; update lets it climb past 1.0 to 1.25 before
	 * switching state, so the screen stays fully covered for a few extra frames.
	 */
	static float m_fadeAlpha;
	/**
	 * First object chosen for a two-object action (use with a target, give); null when no pair is
	 * being built, and cleared by m_resetActions.
	 */
	static c_CObject m_firstObject;
	/**
	 * State in force when m_pauseGame switched to 15; m_resumeGame restores it.
	 */
	static int m_lastState;
	/**
	 * Raw text of map1.txt: one map row per line, one integer tile per comma-separated cell.
	 */
	static String m_lv1Str;
	/**
	 * Current state number; both p_OnUpdate and p_OnRender branch on it each frame.
	 */
	static int m_gameState;
	static c_IGImage m_imgGUI;
	/**
	 * Index of the chosen action (0 to 6, the cases of m_executeAction), or -1 when no action is
	 * selected.
	 */
	static int m_selectedAction;
	/**
	 * State to enter once a fade or dialog finishes; -1 when none is pending.
	 */
	static int m_nextState;
	/**
	 * Set to 1 for level 1 and 0 for level 2 by m_setupObjects (level 3 keeps the old value), and
	 * stored as the eighth field of the saved settings line.
	 */
	static int m_cameraActive;
	/**
	 * Last action passed to m_executeAction; it also carries marker values read in state 2 (666,
	 * 999) and in state 14 (888, 222) to start or finish transitions.
	 */
	static int m_lastAction;
	/**
	 * Index into c_Texts.m_messages for the ending sequence; 151 to 156 are shown in turn, and 157
	 * to 159 drive the name entry and high score steps.
	 */
	static int m_endingText;
	static c_CPlayer m_player;
	static String m_lv2Str;
	static String m_lv3Str;
	/**
	 * 1 once m_saveGame has written progress; stored as the fifth field of the settings line.
	 */
	static int m_hasSaveGame;
	/**
	 * Language codes read from languages.txt; c_Config.m_language is an index into this array.
	 */
	static String[] m_supportedLanguages;
	/**
	 * Level whose map, objects and events are loaded (1 to 3); the stored copy gets 9 when
	 * m_saveConfig is told the game has ended.
	 */
	static int m_curLevel;
	public final c_Game m_Game_new(){
		// Runs the base App constructor first and returns this so the call can be chained after
		// new.
		super.m_App_new();
		return this;
	}
	// Saved state: config and progress fields, then objects, map, player and events, separated by "<>"
	public static int m_loadGame(int t_justConfig){
		// Returns 0 once stored data has been applied and -1 when nothing is stored or the string
		// does not split into exactly five sections. With t_justConfig 1 only the four settings
		// and the saved-game flag are read, leaving game state and level untouched.
		String t_tmp[]=new String[0];
		String t_params[]=new String[0];
		String t_str=bb_app.g_LoadState();
		// An empty stored string means nothing was ever saved, so -1 is returned.
		if(t_str.length()>=1){
			t_params=bb_std_lang.split(t_str,"<>");
			if(bb_std_lang.length(t_params)==5){
				// Field order of the first section, indices 0 to 8: music volume, audio volume,
				// fullscreen, language index, saved-game flag, game state, next state, camera
				// flag, level. m_saveGame and m_saveConfig write the same order.
				t_tmp=bb_std_lang.split(t_params[0],",");
				c_Config.m_musicVol=LangUtil.parseFloat(t_tmp[0].trim());
				c_Config.m_audioVol=LangUtil.parseFloat(t_tmp[1].trim());
				c_Config.m_fullscreen=LangUtil.parseInt(t_tmp[2].trim());
				c_Config.m_language=LangUtil.parseInt(t_tmp[3].trim());
				m_hasSaveGame=LangUtil.parseInt(t_tmp[4].trim());
				// Config-only loading stops here, before the player or any section past the first
				// is touched; p_OnCreate depends on this because it calls this method before
				// m_player exists.
				if(t_justConfig==1){
					return 0;
				}
				m_gameState=LangUtil.parseInt(t_tmp[5].trim());
				m_nextState=LangUtil.parseInt(t_tmp[6].trim());
				m_cameraActive=LangUtil.parseInt(t_tmp[7].trim());
				m_curLevel=LangUtil.parseInt(t_tmp[8].trim());
				// Sections 1 to 4 go to objects, map, player and events in the order m_saveGame
				// writes them; events are then updated and the dialog reset so no message from
				// before the load stays on screen.
				c_Objects.m_fromString(t_params[1]);
				c_Map2.m_fromString(t_params[2]);
				m_player.p_fromString(t_params[3]);
				c_CEvent.m_eventsFromString(t_params[4]);
				c_CEvent.m_update();
				c_CDialog.m_reset();
				// Loading does not go through m_setupMap, so the three level-3 clouds are rebuilt
				// here with the same positions, types and speeds m_setupMap gives them.
				if(m_curLevel==3){
					c_Map2.m_nuvem[0]=(new c_Cloud()).m_Cloud_new();
					c_Map2.m_nuvem[0].m_x=(float)16;
					c_Map2.m_nuvem[0].m_y=(float)52;
					c_Map2.m_nuvem[0].m_tipo=0;
					c_Map2.m_nuvem[0].m_speed=0.4f;
					c_Map2.m_nuvem[1]=(new c_Cloud()).m_Cloud_new();
					c_Map2.m_nuvem[1].m_x=(float)326;
					c_Map2.m_nuvem[1].m_y=(float)150;
					c_Map2.m_nuvem[1].m_tipo=1;
					c_Map2.m_nuvem[1].m_speed=0.6f;
					c_Map2.m_nuvem[2]=(new c_Cloud()).m_Cloud_new();
					c_Map2.m_nuvem[2].m_x=(float)584;
					c_Map2.m_nuvem[2].m_y=(float)36;
					c_Map2.m_nuvem[2].m_tipo=2;
					c_Map2.m_nuvem[2].m_speed=0.3f;
				}
				return 0;
			}
		}
		return -1;
	}
	@Override
	public final int p_OnCreate(){
		// Languages are read first so the language index restored by m_loadGame(1) can later be
		// resolved by m_setLanguage.
		m_supportedLanguages=bb_std_lang.split(bb_app.g_LoadString("languages.txt"),",");
		// When no valid settings are stored the config is reset and audio set up; either way the
		// stored or reset audio volume is applied next.
		if(m_loadGame(1)==-1){
			c_Config.m_reset();
			c_IGAudio.m_setupAudio();
		}
		c_IGAudio.m_setAudioVol(c_Config.m_audioVol);
		// The 800 by 600 virtual size matches the fixed coordinates used in every draw and click
		// test in this class.
		c_IGGraph.m_setupVideo(800,600,1);
		bb_iggraph.g_hideMouse();
		// The player is created after the config load, which is why m_loadGame must return before
		// using it when called with 1.
		m_player=(new c_CPlayer()).m_CPlayer_new();
		m_curLevel=1;
		m_selectedAction=-1;
		// State 21 makes the first update load the logo and start the intro; m_curLevel 1 is what
		// state 1 later builds.
		m_gameState=21;
		m_nextState=-1;
		bb_app.g_SetUpdateRate(AlcatrazMain.g_UPDATE_RATE);
		return 0;
	}
	@Override
	public final int p_OnRender(){
		// States 21 and 1 have empty branches, so those frames only clear via beginRender and end
		// the frame.
		c_IGGraph.m_beginRender(true);
		int t_f=0;
		float t_yoff=.0f;
		if(m_gameState==21){
		}else{
			if(m_gameState==20){
				c_IGGraph.m_setColor(0,0,0);
				c_IGGraph.m_drawRect(0.0f,0.0f,800.0f,600.0f);
				c_IGGraph.m_setColor(255,255,255);
				c_IGGraph.m_setAlpha(m_introAlpha);
				// The logo is centred: with a 200 by 100 image it is drawn at ((800-200)/2,
				// (600-100)/2) = (300, 250).
				c_IGGraph.m_drawImage(m_imgIGLogo,(800-c_IGGraph.m_imageWidth(m_imgIGLogo))/2,(600-c_IGGraph.m_imageHeight(m_imgIGLogo))/2,0);
				c_IGGraph.m_setAlpha(1.0f);
			}else{
				if(m_gameState==19){
					// State 19 shows only the continue question from c_YesNoDialog on a black
					// screen.
					bb_graphics.g_Cls(0.0f,0.0f,0.0f);
					c_YesNoDialog.m_draw();
				}else{
					if(m_gameState==1){
					}else{
						if(m_gameState==16){
							c_TitleScreen.m_render();
						}else{
							if(m_gameState==18){
								// State 18 draws the ending scene: a sky rectangle, tile-sheet
								// pieces, waves, then the ending text and high score widgets.
								c_IGGraph.m_setColor(83,174,251);
								c_IGGraph.m_drawRect(-1.0f,0.0f,801.0f,512.0f);
								c_IGGraph.m_setColor(255,255,255);
								// Vertical bob shared by the pieces below: sin of half the wave
								// angle in degrees, times 4, so it ranges from -4 to 4 pixels; at
								// an angle of 180 it is sin(90°)*4 = +4.
								t_yoff=(float)(Math.sin((double)(c_Map2.m_wave1Angle/2.0f)*bb_std_lang.D2R)*4.0);
								// Every piece in this group adds t_yoff, so they all move together
								// with the waves.
								c_IGGraph.m_drawImageArea(c_Map2.m_imgTiles,-24,(int)((float)194+t_yoff),548,342,128,64,0);
								c_IGGraph.m_drawImageArea(c_Map2.m_imgTiles,-2,(int)((float)257+t_yoff),548,410,192,65,0);
								c_IGGraph.m_drawImage(c_Map2.m_imgTiles,-2,(int)((float)320+t_yoff),60);
								c_IGGraph.m_drawImageArea(c_Map2.m_imgTiles,62,(int)((float)320+t_yoff),682,342,256,65,0);
								c_IGGraph.m_drawImage(c_Map2.m_imgTiles,-2,(int)((float)382+t_yoff),78);
								c_IGGraph.m_drawImage(c_Map2.m_imgTiles,62,(int)((float)382+t_yoff),78);
								c_IGGraph.m_drawImage(c_Map2.m_imgTiles,126,(int)((float)382+t_yoff),78);
								c_IGGraph.m_drawImage(c_Map2.m_imgTiles,190,(int)((float)382+t_yoff),79);
								c_IGGraph.m_drawImageArea(c_Map2.m_imgTiles,(int)(64*3+6),(int)((float)288+t_yoff+(float)1),682,64+6,64,46,0);
								c_Map2.m_drawWaves(64.0f);
								t_f=0;
								// Draws 13 columns (t_f 0 to 12) of 64-pixel tiles from x = -2 to
								// x = 766, whose right edge at 830 covers the 800-pixel width, in
								// two rows at y 448 and 512.
								do{
									if(t_f>12){
										break;
									}
									c_IGGraph.m_drawImage(c_Map2.m_imgTiles,t_f*64-2,448,55);
									c_IGGraph.m_drawImage(c_Map2.m_imgTiles,t_f*64-2,512,63);
									t_f=t_f+1;
								}while(!(false));
								// Below 156 the current message is word-wrapped in a text box; the
								// pause font is set for it and the dialog font restored
								// afterwards.
								if(m_endingText<156){
									c_IGGraph.m_drawImage(c_CTalk.m_image,262,48,0);
									c_IGGraph.m_setFont(c_Pause.m_pauseFont);
									AlcatrazMain.g_drawWrappedText(278,64,472,c_Texts.m_messages[m_endingText],1.1f);
									c_IGGraph.m_setFont(c_CDialog.m_font);
								}else{
									// From 156 on only message 156 is drawn, at double scale, with
									// its right and bottom edges at 780 and 595: x = 780 -
									// width*2, y = 595 - height*2.
									c_IGGraph.m_setScale(2.0f,2.0f);
									c_IGGraph.m_drawText(c_Texts.m_messages[156],(float)(780)-c_IGGraph.m_curFont.p_textWidth(c_Texts.m_messages[156])*2.0f,(float)(595)-c_IGGraph.m_curFont.p_textHeight(c_Texts.m_messages[156])*2.0f);
									c_IGGraph.m_setScale(1.0f,1.0f);
								}
								c_YesNoDialog.m_draw();
								c_TextInput.m_draw();
								c_HighScore.m_render();
							}else{
								if(m_gameState==7){
									c_CDialog.m_draw();
								}else{
									// All in-game states share this scene; the fade and pause
									// layers added below depend on the exact state.
									if(m_gameState==2 || m_gameState==15 || m_gameState==3 || m_gameState==4 || m_gameState==14 || m_gameState==5 || m_gameState==10 || m_gameState==17 || m_gameState==8 || m_gameState==11 || m_gameState==12 || m_gameState==13){
										c_ShakeScreen.m_update();
										c_Map2.m_drawMap(m_player);
										// On levels other than 3 a 75% black band covers y 420 to
										// 600; p_OnUpdate ignores click-to-walk clicks at y 420
										// and below, matching this band.
										if(m_curLevel!=3){
											c_IGGraph.m_setColor(0,0,0);
											c_IGGraph.m_setAlpha(0.75f);
											c_IGGraph.m_drawRect(-1.0f,(float)420,801.0f,(float)180);
											c_IGGraph.m_setColor(255,255,255);
											c_IGGraph.m_setAlpha(1.0f);
										}
										c_IGGraph.m_setAlpha(0.9f);
										// The room's objects are drawn at (16, 530) and the
										// player's at (326, 530); p_OnUpdate hit-tests clicks with
										// the same coordinates, so these must change together.
										c_IGGraph.m_drawImage(m_imgGUI,5,499,0);
										c_IGGraph.m_setAlpha(1.0f);
										c_IGGraph.m_drawText(c_Texts.m_messages[25],26.0f,500.0f);
										c_IGGraph.m_drawText(c_Texts.m_messages[26],341.0f,500.0f);
										c_Objects.m_draw(m_player,16,530);
										m_player.p_drawObjects(326,530);
										c_Action.m_draw(m_selectedAction,0);
										c_SelectedObject.m_draw(0);
										c_VirtualJoystick.m_draw();
										c_CDialog.m_draw();
										c_CTalk.m_draw();
										c_Debris.m_draw();
										// States 4, 14, 5 and 12 fade through black; 10, 13 and 17
										// below fade through white, all using m_fadeAlpha.
										if(m_gameState==4 || m_gameState==14 || m_gameState==5 || m_gameState==12){
											c_IGGraph.m_setColor(0,0,0);
											c_IGGraph.m_setAlpha(m_fadeAlpha);
											c_IGGraph.m_drawRect(-1.0f,0.0f,801.0f,600.0f);
											c_IGGraph.m_setColor(255,255,255);
											c_IGGraph.m_setAlpha(1.0f);
										}
										if(m_gameState==10 || m_gameState==13 || m_gameState==17){
											c_IGGraph.m_setColor(255,255,255);
											c_IGGraph.m_setAlpha(m_fadeAlpha);
											c_IGGraph.m_drawRect(-1.0f,0.0f,801.0f,600.0f);
											c_IGGraph.m_setColor(255,255,255);
											c_IGGraph.m_setAlpha(1.0f);
										}
										// The pause menu is drawn last so it sits over the frozen
										// scene.
										if(m_gameState==15){
											c_Pause.m_render();
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Scale is reset in case a branch left it changed, before the frame is closed.
		c_IGGraph.m_setScale(1.0f,1.0f);
		c_IGGraph.m_endRender(2,5);
		return 0;
	}
	public static int m_gameFinished(){
		// Reads the stored string without changing any field and returns 1 only when the
		// saved-game flag (index 4) is 1 and the level field (index 8) is 9, the value
		// m_saveConfig writes when told the game ended; otherwise -1, including when nothing is
		// stored.
		String t_tmp[]=new String[0];
		String t_params[]=new String[0];
		String t_str2=bb_app.g_LoadState();
		if(t_str2.length()>=1){
			t_params=bb_std_lang.split(t_str2,"<>");
			if(bb_std_lang.length(t_params)==5){
				t_tmp=bb_std_lang.split(t_params[0],",");
				if(LangUtil.parseInt(t_tmp[(4)].trim())==1 && LangUtil.parseInt(t_tmp[(8)].trim())==9){
					return 1;
				}
			}
		}
		return -1;
	}
	public static int m_resetActions(int t_forceOut){
		// Clears the chosen action, the selected-object icons and the half-built object pair;
		// t_forceOut is passed to c_Action.m_resetPos.
		m_selectedAction=-1;
		c_Action.m_resetPos(t_forceOut);
		c_SelectedObject.m_removeAll();
		m_firstObject=null;
		return 0;
	}
	public static int m_setupMap(int t_level){
		int t_x=0;
		int t_f=0;
		int t_aPos=0;
		int t_fr=0;
		String t_pos[]=new String[0];
		String t_lines[]=new String[0];
		// The event timer restarts whenever a level's map is built.
		c_CEvent.m_globalTimer=bb_app.g_Millisecs();
		int t_mapLevel=t_level;
		if(t_mapLevel==1){
			// Each map is parsed the same way: row t_f and column t_x go to index t_x + t_f*32, so
			// rows are 32 cells apart in c_Map2.m_data; for example row 2, column 3 lands at 3 +
			// 2*32 = 67.
			t_lines=bb_std_lang.split(m_lv1Str,"\n");
			t_f=0;
			do{
				if(t_f>=(bb_std_lang.length(t_lines))){
					break;
				}
				t_pos=bb_std_lang.split(t_lines[t_f],",");
				t_x=0;
				t_fr=0;
				do{
					if(t_fr>=(bb_std_lang.length(t_pos))){
						break;
					}
					t_aPos=t_x+t_f*32;
					// Rooms are only created when the cell is empty; existing ones are reused and
					// just get new tile and visibility values, so level changes call
					// c_Map2.m_clearMap first.
					if(c_Map2.m_data[t_aPos]==null){
						c_Map2.m_data[t_aPos]=(new c_Room()).m_Room_new();
					}
					c_Map2.m_data[t_aPos].m_tile=LangUtil.parseInt(t_pos[t_fr].trim());
					// A cell holding 24 marks the player start: the player goes to (t_x*64,
					// t_f*64) pixels, e.g. column 5, row 3 gives (320, 192), and the cell is
					// rewritten as tile 1.
					if(c_Map2.m_data[t_aPos].m_tile==24){
						m_player.m_x=t_x*64;
						m_player.m_y=t_f*64;
						c_Map2.m_data[t_aPos].m_tile=1;
						// Levels 1 and 2 set every cell's visibility to 0; m_resetGame then calls
						// c_Map2.m_updateVisibility from the player's position.
						c_Map2.m_data[t_aPos].m_visible=0.0f;
					}else{
						c_Map2.m_data[t_aPos].m_visible=0.0f;
					}
					t_x=t_x+1;
					t_fr=t_fr+1;
				}while(!(false));
				t_f=t_f+1;
			}while(!(false));
			c_Map2.m_WIDTH=16;
			c_Map2.m_HEIGHT=15;
		}else{
			if(t_mapLevel==2){
				t_lines=bb_std_lang.split(m_lv2Str,"\n");
				t_f=0;
				do{
					if(t_f>=(bb_std_lang.length(t_lines))){
						break;
					}
					t_pos=bb_std_lang.split(t_lines[t_f],",");
					t_x=0;
					t_fr=0;
					do{
						if(t_fr>=(bb_std_lang.length(t_pos))){
							break;
						}
						t_aPos=t_x+t_f*32;
						if(c_Map2.m_data[t_aPos]==null){
							c_Map2.m_data[t_aPos]=(new c_Room()).m_Room_new();
						}
						c_Map2.m_data[t_aPos].m_tile=LangUtil.parseInt(t_pos[t_fr].trim());
						if(c_Map2.m_data[t_aPos].m_tile==24){
							m_player.m_x=t_x*64;
							m_player.m_y=t_f*64;
							// The player-start cell becomes tile 2 on this level.
							c_Map2.m_data[t_aPos].m_tile=2;
							c_Map2.m_data[t_aPos].m_visible=0.0f;
						}else{
							c_Map2.m_data[t_aPos].m_visible=0.0f;
						}
						t_x=t_x+1;
						t_fr=t_fr+1;
					}while(!(false));
					t_f=t_f+1;
				}while(!(false));
				c_Map2.m_WIDTH=16;
				c_Map2.m_HEIGHT=15;
			}else{
				if(t_mapLevel==3){
					t_lines=bb_std_lang.split(m_lv3Str,"\n");
					t_f=0;
					do{
						if(t_f>=(bb_std_lang.length(t_lines))){
							break;
						}
						t_pos=bb_std_lang.split(t_lines[t_f],",");
						t_x=0;
						t_fr=0;
						do{
							if(t_fr>=(bb_std_lang.length(t_pos))){
								break;
							}
							t_aPos=t_x+t_f*32;
							if(c_Map2.m_data[t_aPos]==null){
								c_Map2.m_data[t_aPos]=(new c_Room()).m_Room_new();
							}
							c_Map2.m_data[t_aPos].m_tile=LangUtil.parseInt(t_pos[t_fr].trim());
							if(c_Map2.m_data[t_aPos].m_tile==24){
								m_player.m_x=t_x*64;
								m_player.m_y=t_f*64;
								// On level 3 the start cell becomes tile 64 and every cell gets
								// visibility 1.0.
								c_Map2.m_data[t_aPos].m_tile=64;
								c_Map2.m_data[t_aPos].m_visible=1.0f;
							}else{
								c_Map2.m_data[t_aPos].m_visible=1.0f;
							}
							t_x=t_x+1;
							t_fr=t_fr+1;
						}while(!(false));
						t_f=t_f+1;
					}while(!(false));
					// Level 3 also gets three clouds at fixed positions with speeds 0.4, 0.6 and
					// 0.3; m_loadGame repeats these values. A level number other than 1 to 3
					// builds nothing and still returns 0.
					c_Map2.m_nuvem[0]=(new c_Cloud()).m_Cloud_new();
					c_Map2.m_nuvem[0].m_x=(float)16;
					c_Map2.m_nuvem[0].m_y=(float)52;
					c_Map2.m_nuvem[0].m_tipo=0;
					c_Map2.m_nuvem[0].m_speed=0.4f;
					c_Map2.m_nuvem[1]=(new c_Cloud()).m_Cloud_new();
					c_Map2.m_nuvem[1].m_x=(float)326;
					c_Map2.m_nuvem[1].m_y=(float)150;
					c_Map2.m_nuvem[1].m_tipo=1;
					c_Map2.m_nuvem[1].m_speed=0.6f;
					c_Map2.m_nuvem[2]=(new c_Cloud()).m_Cloud_new();
					c_Map2.m_nuvem[2].m_x=(float)584;
					c_Map2.m_nuvem[2].m_y=(float)36;
					c_Map2.m_nuvem[2].m_tipo=2;
					c_Map2.m_nuvem[2].m_speed=0.3f;
					c_Map2.m_WIDTH=16;
					c_Map2.m_HEIGHT=15;
				}
			}
		}
		return 0;
	}
	public static int m_setupObjects(int t_level){
		// Rebuilds c_Objects.m_list for the level from its string array, starting at index 1 so
		// entry 0 is never parsed. AddFirst puts each object in front, so the list ends in reverse
		// array order; strings for which c_CObject.m_fromString returns null are skipped.
		int t_f=0;
		c_CObject t_obj=null;
		c_CObject t_child=null;
		c_Enumerator t_listEnum=null;
		c_Enumerator t_childEnum=null;
		c_Objects.m_list.p_Clear();
		int t_objLevel=t_level;
		if(t_objLevel==1){
			t_f=1;
			do{
				if(t_f>(bb_std_lang.length(c_Objects.m_lv1Objects)-1)){
					break;
				}
				t_obj=c_CObject.m_fromString(c_Objects.m_lv1Objects[t_f]);
				if(t_obj!=null){
					c_Objects.m_list.p_AddFirst(t_obj);
				}
				t_f=t_f+1;
			}while(!(false));
			// Level 1 sets the camera flag to 1 and level 2 to 0; level 3 leaves it as it was.
			m_cameraActive=1;
		}else{
			if(t_objLevel==2){
				m_cameraActive=0;
				t_f=1;
				do{
					if(t_f>(bb_std_lang.length(c_Objects.m_lv2Objects)-1)){
						break;
					}
					t_obj=c_CObject.m_fromString(c_Objects.m_lv2Objects[t_f]);
					if(t_obj!=null){
						c_Objects.m_list.p_AddFirst(t_obj);
					}
					t_f=t_f+1;
				}while(!(false));
			}else{
				if(t_objLevel==3){
					t_f=1;
					do{
						if(t_f>(bb_std_lang.length(c_Objects.m_lv3Objects)-1)){
							break;
						}
						t_obj=c_CObject.m_fromString(c_Objects.m_lv3Objects[t_f]);
						if(t_obj!=null){
							c_Objects.m_list.p_AddFirst(t_obj);
						}
						t_f=t_f+1;
					}while(!(false));
				}
			}
		}
		// Objects held inside other objects are removed from the top-level list
		t_listEnum=c_Objects.m_list.p_ObjectEnumerator();
		// For each child, every top-level entry of that name is removed through
		// c_Objects.m_removeByName, so an object parsed both on its own and inside a container
		// remains only in the container.
		while(t_listEnum.p_HasNext()){
			t_obj=t_listEnum.p_NextObject();
			if(t_obj.m_objetos!=null){
				t_childEnum=t_obj.m_objetos.p_ObjectEnumerator();
				while(t_childEnum.p_HasNext()){
					t_child=t_childEnum.p_NextObject();
					bb_std_lang.print(">> removendo objeto duplicado:"+t_child.m_name);
					c_Objects.m_removeByName(t_child.m_name);
				}
			}
		}
		return 0;
	}
	public static int m_setupEvents(int t_level){
		// Replaces the event list with a fixed set for the level; level 3 and any other number
		// leave it empty. Entries are added separately even when they share a name, so
		// "andar_escuro" gets four entries and "stop_fire" three.
		c_CEvent.m_list.p_Clear();
		int t_eventLevel=t_level;
		if(t_eventLevel==1){
			c_CEvent.m_add("aviso_luz",19,15,1,1,0,0);
			c_CEvent.m_add("aviso_guarda",15,15,1,1,0,0);
			c_CEvent.m_add("andar_escuro",19,16,1,1,0,0);
			c_CEvent.m_add("andar_escuro",19,17,1,1,0,0);
			c_CEvent.m_add("andar_escuro",19,18,1,1,0,0);
			c_CEvent.m_add("andar_escuro",19,19,1,1,0,0);
			c_CEvent.m_add("cadeira_eletrica",14,21,1,1,0,0);
			c_CEvent.m_add("banheiro",9,18,1,1,0,0);
			c_CEvent.m_add("cozinha",1,15,1,1,0,0);
			c_CEvent.m_add("lavanderia",1,19,1,1,0,0);
			c_CEvent.m_add("refeitorio",14,2,1,1,0,0);
			c_CEvent.m_add("enfermaria",20,2,1,1,0,0);
			c_CEvent.m_add("control_room",23,16,1,1,0,0);
			c_CEvent.m_add("alarme_eletronico",11,8,1,1,0,0);
			c_CEvent.m_add("alarme_laser",10,3,1,1,0,0);
			c_CEvent.m_add("dog",19,23,1,1,0,0);
			c_CEvent.m_add("aviso_cachorro",19,23,1,1,0,0);
			c_CEvent.m_add("guarda",1,3,1,1,0,0);
			c_CEvent.m_add("camera",27,17,1,1,0,0);
			c_CEvent.m_add("carcereiro",23,3,1,1,0,0);
			c_CEvent.m_add("fogo",7,17,1,0,0,0);
			c_CEvent.m_add("stop_fire",7,18,1,0,0,0);
			c_CEvent.m_add("stop_fire",8,17,1,0,0,0);
			c_CEvent.m_add("stop_fire",6,17,1,0,0,0);
			c_CEvent.m_add("escritorio",27,21,1,1,0,0);
		}else{
			if(t_eventLevel==2){
				c_CEvent.m_add("desabamento",9,10,1,1,0,0);
				c_CEvent.m_add("buraco",15,10,1,1,0,0);
				c_CEvent.m_add("prego",12,10,1,1,0,0);
				c_CEvent.m_add("flood",8,3,1,1,0,0);
				c_CEvent.m_add("dinamite_pavio",-1,-1,3,0,0,1);
				c_CEvent.m_add("alavancas",7,14,1,1,0,0);
				c_CEvent.m_add("level3",13,7,1,1,0,0);
				c_CEvent.m_add("fantasma",17,8,1,1,0,0);
			}
		}
		return 0;
	}
	public static int m_resetGame(){
		int t_level=0;
		// Rebuilds the current level from scratch: selection and lists cleared, player state,
		// infection and clothing values zeroed, then map, objects and events set up for
		// m_curLevel.
		bb_std_lang.print("reiniciando jogo...");
		m_lastAction=-1;
		m_cameraActive=1;
		m_resetActions(1);
		c_SelectedObject.m_list.p_Clear();
		c_CPlayer.m_list.p_Clear();
		m_player.m_state=0;
		m_player.m_infected=0;
		m_player.m_roupa=0;
		// The map must come before the visibility update below, because m_setupMap both moves the
		// player to the start cell and zeroes visibility on levels 1 and 2.
		m_setupMap(m_curLevel);
		m_setupObjects(m_curLevel);
		m_setupEvents(m_curLevel);
		// Action buttons and explosions are reset after the level data so nothing from the
		// previous attempt stays on screen.
		c_Action.m_setup();
		c_Explosion.m_reset();
		c_Map2.m_updateVisibility(m_player);
		t_level=m_curLevel;
		return 0;
	}
	public static int m_saveConfig(int t_GameEnded,int t_clearSave){
		// Writes the current settings into the stored string and, where the stored string allows
		// it, keeps the saved progress.
		String t_tmp[]=new String[0];
		String t_params[]=new String[0];
		String t_saveStr="";
		// The stored string is read first because its saved-game flag, state fields and four
		// sections are copied back unchanged.
		String t_str=bb_app.g_LoadState();
		// With no stored state, the config and progress line is written with the flag at 0 and
		// four empty "<>" sections, so that the next start reads the config back.
		if(t_str.length()<1){
			bb_std_lang.print("no config file found!");
			m_hasSaveGame=0;
			bb_std_lang.print("first line...");
			// The nine fields follow the order m_loadGame reads; with the saved-game flag at 0 a
			// later m_gameFinished returns -1.
			t_saveStr=String.valueOf(c_Config.m_musicVol)+","+String.valueOf(c_Config.m_audioVol)+","+String.valueOf(c_Config.m_fullscreen)+","+String.valueOf(c_Config.m_language)+","+String.valueOf(m_hasSaveGame)+",";
			bb_std_lang.print("second line...");
			t_saveStr=t_saveStr+String.valueOf(m_gameState)+","+String.valueOf(m_nextState)+","+String.valueOf(m_cameraActive)+","+String.valueOf(m_curLevel);
			bb_app.g_SaveState(t_saveStr+"<><><><>");
		}else{
			bb_std_lang.print("config ja existe...");
			t_params=bb_std_lang.split(t_str,"<>");
			// With five sections and at least eight settings fields the saved progress is kept;
			// otherwise the settings line is rebuilt from the live fields.
			if(bb_std_lang.length(t_params)==5){
				t_tmp=bb_std_lang.split(t_params[0],",");
				// This rewrite has no "<>" sections, so a later m_loadGame or m_gameFinished sees
				// one section and returns -1.
				if(bb_std_lang.length(t_tmp)<8){
					m_hasSaveGame=0;
					bb_std_lang.print("sem tmp:: first line...");
					t_saveStr=String.valueOf(c_Config.m_musicVol)+","+String.valueOf(c_Config.m_audioVol)+","+String.valueOf(c_Config.m_fullscreen)+","+String.valueOf(c_Config.m_language)+","+String.valueOf(m_hasSaveGame)+",";
					bb_std_lang.print("sem tmp:: second line...");
					t_saveStr=t_saveStr+String.valueOf(m_gameState)+","+String.valueOf(m_nextState)+","+String.valueOf(m_cameraActive)+","+String.valueOf(m_curLevel);
					bb_app.g_SaveState(t_saveStr);
				}else{
					// t_clearSave 1 zeroes the stored saved-game flag, so the next continue
					// question is not treated as a saved or finished game.
					if(t_clearSave==1){
						t_tmp[(4)]="0";
					}
					// Only the four settings come from the live config; the saved-game flag and,
					// below, the state and camera fields come from the stored string.
					t_saveStr=String.valueOf(c_Config.m_musicVol)+","+String.valueOf(c_Config.m_audioVol)+","+String.valueOf(c_Config.m_fullscreen)+","+String.valueOf(c_Config.m_language)+","+t_tmp[(4)]+",";
					// With t_GameEnded nonzero the level field becomes 9, e.g. a stored
					// "...,1,2,-1,0,3" becomes "...,1,2,-1,0,9", which is what m_gameFinished
					// looks for.
					if(t_GameEnded==0){
						t_saveStr=t_saveStr+t_tmp[(5)]+","+t_tmp[(6)]+","+t_tmp[(7)]+","+t_tmp[(8)];
					}else{
						t_saveStr=t_saveStr+t_tmp[(5)]+","+t_tmp[(6)]+","+t_tmp[(7)]+","+"9";
					}
					// The four stored sections are appended unchanged, so progress saved by
					// m_saveGame survives a settings change.
					t_saveStr=t_saveStr+"<>"+t_params[1];
					t_saveStr=t_saveStr+"<>"+t_params[2];
					t_saveStr=t_saveStr+"<>"+t_params[3];
					t_saveStr=t_saveStr+"<>"+t_params[4];
					bb_app.g_SaveState(t_saveStr);
				}
			}else{
				// A stored string with any section count other than five is replaced by a settings
				// line with no sections.
				m_hasSaveGame=0;
				bb_std_lang.print("sem param0:: first line...");
				t_saveStr=String.valueOf(c_Config.m_musicVol)+","+String.valueOf(c_Config.m_audioVol)+","+String.valueOf(c_Config.m_fullscreen)+","+String.valueOf(c_Config.m_language)+","+String.valueOf(m_hasSaveGame)+",";
				bb_std_lang.print("sem param0:: second line...");
				t_saveStr=t_saveStr+String.valueOf(m_gameState)+","+String.valueOf(m_nextState)+","+String.valueOf(m_cameraActive)+","+String.valueOf(m_curLevel);
				bb_app.g_SaveState(t_saveStr);
			}
		}
		return 0;
	}
	public static int m_loadMaps(){
		// The three map texts must be loaded before m_setupMap reads m_lv1Str to m_lv3Str; state 1
		// calls this first.
		m_lv1Str=bb_app.g_LoadString("map1.txt");
		m_lv2Str=bb_app.g_LoadString("map2.txt");
		m_lv3Str=bb_app.g_LoadString("map3.txt");
		return 0;
	}
	public static String m_setLanguage(){
		// Chooses a language code for c_Texts.m_load. Index -1 means detect it from the operating
		// system; a valid index picks that entry; any other index gives "en".
		String t_lang="";
		int t_f=0;
		int t_found=0;
		if(c_Config.m_language==-1){
			t_found=0;
			t_lang=bb_igfunctions.g_getOSLanguage();
			t_f=0;
			do{
				// Every supported code is tried as a substring of the OS language and the loop
				// does not stop, so the last match in the list wins; with codes "en,pt" an OS
				// value "pt_BR" gives "pt".
				if(t_f>=(bb_std_lang.length(m_supportedLanguages))){
					break;
				}
				if(t_lang.indexOf(m_supportedLanguages[t_f],0)!=-1){
					t_lang=m_supportedLanguages[t_f];
					t_found=1;
				}
				t_f=t_f+1;
			}while(!(false));
			// "en" is the fallback when no supported code appears in the OS language.
			if(t_found==0){
				t_lang="en";
			}
		}else{
			if(c_Config.m_language<(bb_std_lang.length(m_supportedLanguages)) && c_Config.m_language>=0){
				t_lang=m_supportedLanguages[c_Config.m_language];
			}else{
				t_lang="en";
			}
		}
		return t_lang;
	}
	public static int m_loadImages(){
		// Loads every module's images and data; texts are loaded with the language chosen by
		// m_setLanguage, so m_supportedLanguages must already be filled.
		c_TitleScreen.m_load();
		c_Map2.m_loadTiles();
		c_Action.m_load();
		c_Texts.m_load(m_setLanguage());
		c_Objects.m_load();
		c_CDialog.m_load();
		c_YesNoDialog.m_load();
		c_CTalk.m_load();
		c_VirtualJoystick.m_load();
		c_Explosion.m_load();
		c_Debris.m_load();
		c_Pause.m_load();
		c_Options.m_load();
		c_HighScore.m_load();
		// A previous GUI image is discarded before the reload, so calling this again does not keep
		// two copies.
		if(m_imgGUI!=null){
			m_imgGUI.p_Discard();
		}
		m_imgGUI=c_IGGraph.m_loadImage("gui.png",0);
		return 0;
	}
	public static int m_saveGame(){
		// Marks a save as present and writes all nine settings and state fields plus the four
		// sections in the order m_loadGame reads them back.
		m_hasSaveGame=1;
		String t_saveStr=String.valueOf(c_Config.m_musicVol)+","+String.valueOf(c_Config.m_audioVol)+","+String.valueOf(c_Config.m_fullscreen)+","+String.valueOf(c_Config.m_language)+","+String.valueOf(m_hasSaveGame)+",";
		// m_gameState is stored as it is; a save made while paused stores 15, which state 19 turns
		// back into 2 after loading.
		t_saveStr=t_saveStr+String.valueOf(m_gameState)+","+String.valueOf(m_nextState)+","+String.valueOf(m_cameraActive)+","+String.valueOf(m_curLevel);
		t_saveStr=t_saveStr+"<>"+c_Objects.m_toString();
		t_saveStr=t_saveStr+"<>"+c_Map2.m_toString();
		t_saveStr=t_saveStr+"<>"+m_player.p_toString();
		t_saveStr=t_saveStr+"<>"+c_CEvent.m_eventsToString();
		bb_app.g_SaveState(t_saveStr);
		return 0;
	}
	public static int m_resumeGame(){
		// Returns to the state m_pauseGame stored and clears any chosen action so the resumed game
		// starts with nothing selected.
		m_gameState=m_lastState;
		m_selectedAction=-1;
		bb_iggraph.g_hideMouse();
		return 0;
	}
	public static int m_pauseGame(){
		bb_iggraph.g_hideMouse();
		// Pausing is ignored when already paused or on the title screen, so m_lastState never
		// becomes 15 or 16 and m_resumeGame always returns to a game state.
		if(m_gameState!=15 && m_gameState!=16){
			m_lastState=m_gameState;
			m_gameState=15;
			m_selectedAction=-1;
			c_Action.m_resetPos(0);
			c_Pause.m_start();
		}
		return 0;
	}
	// Returns 2 when the action still waits for a second object
	public static int m_executeAction(int t_selAction,c_CObject t_obj){
		// Cases by number: 0 look, 1 get, 2 drop, 3 talk, 4 use, 5 give, 6 pause; any other number
		// does nothing and returns 1. Cases 0 to 2 clear the selection themselves; for the rest
		// the caller resets unless 2 comes back.
		int t_action=0;
		int t_result=1;
		m_lastAction=t_selAction;
		t_action=t_selAction;
		if(t_action==0){
			c_Objects.m_look(t_obj);
			m_selectedAction=-1;
			c_Action.m_resetPos(0);
		}else{
			if(t_action==1){
				c_Objects.m_get(t_obj,m_player);
				m_selectedAction=-1;
				c_Action.m_resetPos(0);
			}else{
				if(t_action==2){
					c_Objects.m_drop(t_obj,m_player);
					m_selectedAction=-1;
					c_Action.m_resetPos(0);
				}else{
					if(t_action==3){
						c_Objects.m_talk(t_obj);
					}else{
						if(t_action==4){
							// An object with a nonzero m_usedOn starts a pair and returns 2; the
							// next call uses the first object on the second. Picking the same
							// object twice shows message 18 and drops the pair; otherwise
							// c_Objects.m_use decides the result.
							if(t_obj.m_usedOn!=0 && m_firstObject==null){
								m_firstObject=t_obj;
								t_result=2;
							}else{
								if(m_firstObject!=null){
									if(m_firstObject==t_obj){
										m_firstObject=null;
										c_CDialog.m_add(c_Texts.m_messages[18],1);
									}else{
										t_result=c_Objects.m_use(m_firstObject,t_obj);
										m_firstObject=null;
									}
								}else{
									// With no pair in progress and m_usedOn 0 the object is used
									// on its own.
									t_result=c_Objects.m_use(t_obj,null);
								}
							}
						}else{
							if(t_action==5){
								// Give always needs two objects: the first call stores the item
								// and returns 2, the second gives it to the clicked target and
								// clears the pair.
								if(m_firstObject==null){
									m_firstObject=t_obj;
									t_result=2;
								}else{
									c_Objects.m_give(m_firstObject,t_obj);
									m_firstObject=null;
								}
							}else{
								if(t_action==6){
									// Action 6 is reached with a null object from the action
									// buttons, so it must not read t_obj.
									bb_std_lang.print("chamou pausa!");
									m_pauseGame();
								}
							}
						}
					}
				}
			}
		}
		return t_result;
	}
	// Returns the blocking tile in the given direction, or 0 when the way is free
	public static int m_hasWall(int t_direction){
		// Directions are 1 up, 3 right, 5 down, 7 left, matching the moves in p_OnUpdate. The
		// player's tile is its pixel position divided by 64 and truncated. The result is reused in
		// t_WallMin: 0 means free, any other value blocks.
		int t_tileX=0;
		int t_tileY=0;
		int t_tile=0;
		int t_WallMin=0;
		int t_WallMax=0;
		t_tileX=(int)(m_player.m_x/64.0f);
		t_tileY=(int)(m_player.m_y/64.0f);
		t_WallMin=8;
		t_WallMax=15;
		int t_dir=t_direction;
		// On levels 1 and 2 tile 17 always blocks; otherwise a tile blocks when it is not -1, 31,
		// 81 or 82, is at least 8, and is either at most 15 or at least 24. For example tile 10
		// returns 10, 20 returns 0, 30 returns 30 and 5 returns 0.
		if(t_dir==1){
			// On level 3 the up and down branches leave t_WallMin at its starting 8, so vertical
			// moves are always reported as blocked there.
			if(m_curLevel!=3){
				t_tile=c_Map2.m_getTile(t_tileX,t_tileY-1);
				if(t_tile==17){
					t_WallMin=t_tile;
				}else{
					if(t_tile!=-1 && t_tile!=31 && t_tile>=t_WallMin && (t_tile<=t_WallMax || t_tile>=24) && t_tile!=81 && t_tile!=82){
						t_WallMin=t_tile;
					}else{
						t_WallMin=0;
					}
				}
			}
		}else{
			if(t_dir==5){
				t_tile=c_Map2.m_getTile(t_tileX,t_tileY+1);
				if(m_curLevel!=3){
					if(t_tile==17){
						t_WallMin=t_tile;
					}else{
						if(t_tile!=-1 && t_tile!=31 && t_tile>=t_WallMin && (t_tile<=t_WallMax || t_tile>=24) && t_tile!=81 && t_tile!=82){
							t_WallMin=t_tile;
						}else{
							t_WallMin=0;
						}
					}
				}
			}else{
				if(t_dir==3){
					t_tile=c_Map2.m_getTile(t_tileX+1,t_tileY);
					// On level 3 sideways moves are free only onto tiles 64 or 65; every other
					// tile returns 1.
					if(m_curLevel==3){
						if(t_tile==64 || t_tile==65){
							t_WallMin=0;
						}else{
							t_WallMin=1;
						}
					}else{
						if(t_tile==17){
							t_WallMin=t_tile;
						}else{
							if(t_tile!=-1 && t_tile!=31 && t_tile>=t_WallMin && (t_tile<=t_WallMax || t_tile>=24) && t_tile!=81 && t_tile!=82){
								t_WallMin=t_tile;
							}else{
								t_WallMin=0;
							}
						}
					}
				}else{
					if(t_dir==7){
						t_tile=c_Map2.m_getTile(t_tileX-1,t_tileY);
						if(m_curLevel==3){
							if(t_tile==64 || t_tile==65){
								t_WallMin=0;
							}else{
								t_WallMin=1;
							}
						}else{
							if(t_tile==17){
								t_WallMin=t_tile;
							}else{
								if(t_tile!=-1 && t_tile!=31 && t_tile>=t_WallMin && (t_tile<=t_WallMax || t_tile>=24) && t_tile!=81 && t_tile!=82){
									t_WallMin=t_tile;
								}else{
									t_WallMin=0;
								}
							}
						}
					}else{
						// A direction other than 1, 3, 5 or 7 returns 0.
						t_WallMin=0;
					}
				}
			}
		}
		return t_WallMin;
	}
	public static int m_hasPipe(int t_direction){
		// Returns 1 when tile 38 is directly above the player (direction 1) or tile 36 directly
		// below (direction 5), and 0 for all other cases. p_OnUpdate checks it apart from
		// m_hasWall, so a pipe starts its transition whether or not the wall test blocks the move.
		int t_tile=0;
		int t_tileX=0;
		int t_tileY=0;
		t_tileX=(int)(m_player.m_x/64.0f);
		t_tileY=(int)(m_player.m_y/64.0f);
		int t_dir=t_direction;
		if(t_dir==1){
			t_tile=c_Map2.m_getTile(t_tileX,t_tileY-1);
			if(t_tile==38){
				return 1;
			}
		}else{
			if(t_dir==5){
				t_tile=c_Map2.m_getTile(t_tileX,t_tileY+1);
				if(t_tile==36){
					return 1;
				}
			}
		}
		return 0;
	}
	@Override
	public final int p_OnUpdate(){
		int t_tjoy=0;
		int t_mhit=0;
		int t_offset=0;
		int t_a=0;
		c_CObject t_obj=null;
		int t_tile=0;
		int t_distX=0;
		int t_distY=0;
		int t_canDoAction=0;
		int t_a2=0;
		c_CObject t_obj3=null;
		c_CObject t_obj6=null;
		int t_canDoAction2=0;
		int t_tilePos[]=new int[0];
		int t_distX2=0;
		int t_distY2=0;
		int t_resp=0;
		int t_select=0;
		int t_tileX=0;
		int t_tileY=0;
		// The ad module is updated every frame regardless of state.
		c_Propaganda.m_update();
		if(m_gameState==21){
			// State 21 runs for one frame: it loads the logo, records the start time and begins
			// fading in.
			m_imgIGLogo=c_IGGraph.m_loadImage("iglogo.png",0);
			m_introTime=bb_app.g_Millisecs();
			m_introAlpha=0.0f;
			m_introDir=1;
			m_gameState=20;
		}else{
			if(m_gameState==20){
				// Fade-in adds 0.025 a frame (40 frames to reach 1) and fade-out subtracts 0.05
				// (20 frames). Before 3000 ms the alpha keeps climbing; after that, once at 1 or
				// above, it is set to 0.999 and the direction flips, and falling below 0 moves on
				// to loading in state 1.
				if(m_introDir>0){
					m_introAlpha+=0.025f*(float)(m_introDir);
				}else{
					m_introAlpha+=0.05f*(float)(m_introDir);
				}
				if((bb_math.g_Abs(bb_app.g_Millisecs()-m_introTime))>3000){
					if(m_introAlpha>=1.0f){
						m_introAlpha=0.999f;
						m_introDir=-m_introDir;
					}
					if(m_introAlpha<0.0f){
						m_gameState=1;
					}
				}
			}else{
				if(m_gameState==19){
					// State 19 waits for a click on the continue dialog; answer 1 continues or
					// restarts, answer 2 goes to the title or keeps the fresh game.
					c_YesNoDialog.m_update();
					t_mhit=c_Mouse.m_Hit(0);
					if(t_mhit!=0){
						t_resp=c_YesNoDialog.m_click((int)(bb_autofit.g_VMouseX(true)),(int)(bb_autofit.g_VMouseY(true)));
						if(t_resp==1){
							// A finished game cannot be continued: the level is rebuilt, level 1
							// and play are set, and m_saveConfig(0, 1) clears the stored
							// saved-game flag.
							if(m_gameFinished()==1){
								bb_std_lang.print("ja terminou jogo... reinicia");
								m_resetGame();
								m_curLevel=1;
								m_gameState=2;
								m_hasSaveGame=0;
								m_saveConfig(0,1);
							}else{
								bb_std_lang.print("carrega jogo antigo");
								// A saved game is restored in full; a save taken while paused
								// comes back as state 15 and is turned into 2 so play resumes
								// directly.
								m_loadGame(0);
								if(m_gameState==15){
									m_gameState=2;
								}
							}
							c_YesNoDialog.m_state=0;
						}
						// After a finished game, declining returns to the title with its music;
						// otherwise play starts with the level already set up.
						if(t_resp==2){
							if(m_gameFinished()==1){
								bb_std_lang.print("voltando para tela titulo...");
								m_gameState=16;
								c_IGAudio.m_loadMusic("music/song00",1,0);
							}else{
								m_gameState=2;
							}
							c_YesNoDialog.m_state=0;
						}
					}
				}else{
					if(m_gameState==1){
						// State 1 runs once: maps are loaded before m_setupMap reads them, and
						// images before the title screen, then state 16 starts with the title
						// music.
						c_Propaganda.m_start();
						m_loadMaps();
						m_setupMap(m_curLevel);
						m_setupObjects(m_curLevel);
						m_setupEvents(m_curLevel);
						m_loadImages();
						c_Action.m_setup();
						c_CSound.m_load();
						m_hasSaveGame=0;
						m_selectedAction=-1;
						m_gameState=16;
						c_IGAudio.m_loadMusic("music/song00",1,0);
					}else{
						if(m_gameState==16){
							c_TitleScreen.m_update();
						}else{
							if(m_gameState==18){
								// The ending keeps waves, dialogs, text input and the high score
								// list animated while clicks step through the texts.
								c_Map2.m_updateWaves();
								c_YesNoDialog.m_update();
								c_TextInput.m_update();
								c_HighScore.m_update();
								if(c_Mouse.m_Hit(0)!=0){
									// From 151 the next text depends on m_player.m_roupa: 1 gives
									// 152 and 2 gives 153; any other value stays on 151.
									if(m_endingText==151){
										if(m_player.m_roupa==1){
											m_endingText=152;
										}
										if(m_player.m_roupa==2){
											m_endingText=153;
										}
									}else{
										// 152 jumps to 154, while 153 reaches 154 through the
										// plain +1 step below, so both paths meet there and run up
										// to 156.
										if(m_endingText==152){
											m_endingText=154;
										}else{
											// At 156 a click opens the yes/no question (messages
											// 186 and 187) if none is open and moves to 157.
											if(m_endingText==156){
												if(c_YesNoDialog.m_state==0){
													c_YesNoDialog.m_add(2,c_Texts.m_messages[186],c_Texts.m_messages[187],1);
												}
												m_endingText=m_endingText+1;
											}else{
												if(m_endingText==157){
													// At 157 the answer is read only while the dialog is
													// in state 2. Answer 2 returns to the title. Answer
													// 1 asks for a name (message 190) when fewer than 2
													// characters were typed, or marks the input done;
													// either way 158 starts with the request timer
													// reset.
													if(c_YesNoDialog.m_state==2){
														t_resp=c_YesNoDialog.m_click((int)(bb_autofit.g_VMouseX(true)),(int)(bb_autofit.g_VMouseY(true)));
														if(t_resp==2){
															c_IGAudio.m_stopMusic();
															m_gameState=16;
															c_IGAudio.m_loadMusic("music/song00",1,0);
															c_YesNoDialog.m_state=0;
														}
														if(t_resp==1){
															if(c_TextInput.m_text.length()<2){
																c_TextInput.m_add(c_Texts.m_messages[190],20);
																c_YesNoDialog.m_state=3;
																c_HighScore.m_state=0;
															}else{
																c_TextInput.m_done=1;
																c_TextInput.m_state=2;
																c_YesNoDialog.m_state=0;
															}
															m_endingText=158;
															c_HighScore.m_requester.m_done=0;
															c_HighScore.m_requester.m_timer=bb_app.g_Millisecs();
														}
													}
												}else{
													if(m_endingText<157){
														m_endingText=m_endingText+1;
														c_YesNoDialog.m_state=0;
														c_TextInput.m_text="";
														c_TextInput.m_state=0;
													}
												}
											}
										}
									}
								}
								// Once the high score list closes back to state 0 at step 159, the
								// ending returns to the title.
								if(m_endingText==159 && c_HighScore.m_state==0){
									c_HighScore.m_state=0;
									c_IGAudio.m_stopMusic();
									m_gameState=16;
									c_IGAudio.m_loadMusic("music/song00",1,0);
								}
								if(m_endingText==158){
									// Once text input is done and its state is nonzero: a name
									// under 2 characters returns to the title; otherwise the
									// trimmed name goes through c_HighScore.m_encryptUserName and
									// is posted as "name=...". Setting the input state to 0 first
									// means the post is sent once.
									if(c_TextInput.m_done!=0 && c_TextInput.m_state!=0){
										if(c_TextInput.m_text.length()<2){
											c_HighScore.m_state=0;
											c_IGAudio.m_stopMusic();
											m_gameState=16;
											c_IGAudio.m_loadMusic("music/song00",1,0);
											c_TextInput.m_state=0;
										}else{
											String t_playerName=c_HighScore.m_encryptUserName(c_TextInput.m_text.trim());
											c_TextInput.m_state=0;
											c_HighScore.m_requester.p_doPostRequest("name="+t_playerName);
										}
									}
									// Because && binds tighter than ||, this runs when the request
									// is done, or when it timed out and the input is done.
									if(c_HighScore.m_requester.m_done!=0 || c_HighScore.m_requester.p_timeOut()!=0 && c_TextInput.m_done!=0){
										c_HighScore.m_requester.m_done=0;
										c_HighScore.m_requester.m_timer=bb_app.g_Millisecs();
										// A reply shorter than 5 characters reopens the question
										// (messages 193 and 194) and goes back to 157 to retry;
										// otherwise the high score list is started and step 159
										// waits for it to close.
										if(c_HighScore.m_requester.m_retVal.length()<5){
											c_YesNoDialog.m_add(2,c_Texts.m_messages[193],c_Texts.m_messages[194],1);
											m_endingText=157;
										}else{
											if(c_HighScore.m_state==0){
												c_HighScore.m_start();
												m_endingText=159;
											}
										}
									}
								}
							}else{
								if(m_gameState==15){
									c_Pause.m_update();
								}else{
									// States 4 and 10 fade the cover in by 0.025 times
									// AlcatrazMain.g_mult; at a multiplier of 1 it takes 51 frames
									// from 0 to pass 1.25.
									if(m_gameState==4 || m_gameState==10){
										c_CDialog.m_state=0;
										m_fadeAlpha+=0.025f*AlcatrazMain.g_mult;
										if(m_fadeAlpha>1.25f){
											// State 10 on level 2 ends by setting map tile (9, 8)
											// to 40, showing message 136 and fading back out in
											// state 13 with m_nextState kept.
											if(m_gameState==10 && m_curLevel==2){
												c_Map2.m_setTile(9,8,40);
												c_CDialog.m_add(c_Texts.m_messages[136],1);
												m_gameState=13;
											}else{
												// Entering the ending (18) switches to the ending
												// music and hides the ad before the state change.
												if(m_nextState==18){
													c_IGAudio.m_loadMusic("music/song02",1,0);
													c_Propaganda.m_hide();
												}
												m_gameState=m_nextState;
												m_nextState=-1;
											}
										}
									}else{
										if(m_gameState==17){
											// State 17 fades, then replaces events, map and
											// objects with the next level; alpha is held at 1.25
											// so state 13 fades the new level in, ending in play
											// (2).
											m_fadeAlpha+=0.025f*AlcatrazMain.g_mult;
											if(m_fadeAlpha>1.25){
												c_CEvent.m_clear();
												c_Map2.m_clearMap();
												c_Objects.m_list.p_Clear();
												m_curLevel=m_curLevel+1;
												m_setupMap(m_curLevel);
												m_setupObjects(m_curLevel);
												m_setupEvents(m_curLevel);
												m_fadeAlpha=1.25f;
												m_gameState=13;
												m_nextState=2;
											}
										}else{
											if(m_gameState==14){
												// State 14 fades more slowly (0.015 a frame). Once
												// covered, marker 888 moves the player 256 pixels (4
												// tiles) up and 222 moves it 4 tiles down, then
												// visibility is recomputed, message 121 shown and
												// state 12 fades back out.
												c_CDialog.m_state=0;
												m_fadeAlpha+=0.015f*AlcatrazMain.g_mult;
												if(m_fadeAlpha>1.25){
													m_fadeAlpha=1.0f;
													m_gameState=12;
													if(m_lastAction==888){
														m_player.m_y=m_player.m_y-(float)(256);
														m_player.m_state=0;
														c_Map2.m_updateVisibility(m_player);
														m_lastAction=0;
														c_CDialog.m_add(c_Texts.m_messages[121],1);
													}
													if(m_lastAction==222){
														m_player.m_y=m_player.m_y+(float)(256);
														m_player.m_state=0;
														c_Map2.m_updateVisibility(m_player);
														m_lastAction=0;
														c_CDialog.m_add(c_Texts.m_messages[121],1);
													}
												}
											}else{
												if(m_gameState==5){
													// State 5 fades the cover away from 1.0; below 0 it
													// enters m_nextState and shows message 34.
													m_fadeAlpha-=0.025f*AlcatrazMain.g_mult;
													if(m_fadeAlpha<0){
														m_gameState=m_nextState;
														m_nextState=-1;
														c_CDialog.m_add(c_Texts.m_messages[34],1);
													}
												}else{
													if(m_gameState==12 || m_gameState==13){
														// States 12 and 13 uncover at 0.05 a frame, twice
														// the cover rate, before entering m_nextState.
														m_fadeAlpha-=0.05f*AlcatrazMain.g_mult;
														if(m_fadeAlpha<0){
															m_gameState=m_nextState;
															m_nextState=-1;
														}
													}else{
														if(m_gameState==6){
															// State 6 restarts the current level and, through
															// state 5, fades into play.
															c_CDialog.m_reset();
															m_resetGame();
															m_resetActions(1);
															m_nextState=2;
															m_fadeAlpha=1.0f;
															m_gameState=5;
														}else{
															if(m_gameState==8){
																// State 8 shows the dialog until a touch, Enter (13)
																// or Space (32), then enters m_nextState.
																c_CDialog.m_show();
																c_CDialog.m_update();
																if(bb_input.g_TouchHit(0)!=0 || bb_input.g_KeyHit(13)!=0 || bb_input.g_KeyHit(32)!=0){
																	m_gameState=m_nextState;
																	m_nextState=-1;
																}
															}else{
																if(m_gameState==7){
																	c_CDialog.m_show();
																	c_CDialog.m_update();
																	// State 7 waits for the same input and then starts
																	// the restart in state 6; dialog state 3 is set the
																	// same way other dismissals set it.
																	if(bb_input.g_TouchHit(0)!=0 || bb_input.g_KeyHit(13)!=0 || bb_input.g_KeyHit(32)!=0){
																		m_gameState=6;
																		m_nextState=2;
																		if(c_CDialog.m_state!=3){
																			c_CDialog.m_state=3;
																		}
																	}
																}else{
																	if(m_gameState==9){
																		// State 9 changes level in one frame without a fade
																		// and shows message 98 on arriving at level 2.
																		c_CEvent.m_clear();
																		c_Map2.m_clearMap();
																		c_Objects.m_list.p_Clear();
																		m_curLevel=m_curLevel+1;
																		m_setupMap(m_curLevel);
																		m_setupObjects(m_curLevel);
																		m_setupEvents(m_curLevel);
																		if(m_curLevel==2){
																			c_CDialog.m_add(c_Texts.m_messages[98],1);
																		}
																		m_gameState=2;
																	}else{
																		if(m_gameState==11){
																			// State 11 keeps the world animating with no player
																			// input.
																			m_player.p_update();
																			c_Map2.m_update();
																			c_Action.m_update();
																			c_CDialog.m_update();
																			c_CEvent.m_updateTimedEvents();
																			c_SelectedObject.m_update();
																			c_Explosion.m_update();
																			c_ShakeScreen.m_update();
																			c_Debris.m_update();
																		}else{
																			if(m_gameState==2){
																				// Music volume rises by 0.010 a frame to the
																				// configured level; from 0 to 0.5 that takes 50
																				// frames, and the clamp stops it from overshooting.
																				if(AlcatrazMain.g_curMusicVol<c_Config.m_musicVol){
																					AlcatrazMain.g_curMusicVol+=0.010f;
																					if(AlcatrazMain.g_curMusicVol>c_Config.m_musicVol){
																						AlcatrazMain.g_curMusicVol=c_Config.m_musicVol;
																					}
																					bb_audio.g_SetMusicVolume(AlcatrazMain.g_curMusicVol);
																				}
																				// Marker 666 covers the screen (state 4) and then
																				// shows the dialog in state 7, which leads to the
																				// restart.
																				if(m_lastAction==666){
																					m_resetActions(0);
																					m_gameState=4;
																					m_nextState=7;
																					m_fadeAlpha=0.0f;
																				}else{
																					// Marker 999 ends a level: level 1 fades through
																					// state 4 into 9, other levels use 17, which changes
																					// level itself and replaces m_nextState with 2.
																					if(m_lastAction==999){
																						m_resetActions(0);
																						m_fadeAlpha=0.0f;
																						if(m_curLevel==1){
																							m_gameState=4;
																						}else{
																							m_gameState=17;
																						}
																						m_nextState=9;
																						m_lastAction=0;
																					}else{
																						m_player.p_update();
																						c_Map2.m_update();
																						c_Action.m_update();
																						c_CDialog.m_update();
																						c_YesNoDialog.m_update();
																						c_CEvent.m_updateTimedEvents();
																						c_SelectedObject.m_update();
																						c_Explosion.m_update();
																						c_ShakeScreen.m_update();
																						c_Debris.m_update();
																						t_tjoy=0;
																						t_offset=0;
																						// The joystick direction is cleared each frame and
																						// set again only by a touch or by click-to-walk
																						// below.
																						c_VirtualJoystick.m_direction=0;
																						c_VirtualJoystick.m_update();
																						if(bb_input.g_TouchDown(0)!=0){
																							t_tjoy=c_VirtualJoystick.m_touch((int)(bb_autofit.g_VMouseX(true)),(int)(bb_autofit.g_VMouseY(true)));
																						}
																						t_mhit=c_Mouse.m_Hit(0);
																						// A click on the map without a selected action walks towards it
																						if(t_mhit!=0 && c_CDialog.m_state==0 && c_YesNoDialog.m_state==0){
																							// c_Action.m_click returns -1 when no action button
																							// was hit; walking starts only with no joystick
																							// touch, an idle player and no action chosen.
																							t_a=c_Action.m_click((int)(bb_autofit.g_VMouseX(true)),(int)(bb_autofit.g_VMouseY(true)),t_offset);
																							if(t_tjoy==0 && m_player.m_state==0 && m_selectedAction==-1 && t_a==-1){
																								int[] t_pos=new int[2];
																								t_pos[0]=(int)((float)(bb_autofit.g_VMouseX(true)));
																								t_pos[1]=(int)((float)(bb_autofit.g_VMouseY(true)));
																								// Clicks at y 420 and below fall on the GUI band, so
																								// only clicks above it become tile positions.
																								if(t_pos[1]<420){
																									// c_Map2.m_getPos turns the screen position in t_pos
																									// into tile coordinates, which are then compared
																									// with the player's tile.
																									c_Map2.m_getPos(t_pos);
																									t_tileX=(int)(m_player.m_x/64.0f);
																									t_tileY=(int)(m_player.m_y/64.0f);
																									// The larger axis distance picks the direction:
																									// player tile (5, 5) and clicked tile (8, 6) give 3
																									// > 1, so direction 3. Equal distances pick nothing.
																									if((bb_math.g_Abs(t_pos[0]-t_tileX))>(bb_math.g_Abs(t_pos[1]-t_tileY))){
																										if(t_pos[0]<t_tileX){
																											c_VirtualJoystick.m_direction=7;
																										}
																										if(t_pos[0]>t_tileX){
																											c_VirtualJoystick.m_direction=3;
																										}
																									}
																									bb_std_lang.print("pos[1]:"+String.valueOf(t_pos[1]));
																									if((bb_math.g_Abs(t_pos[0]-t_tileX))<(bb_math.g_Abs(t_pos[1]-t_tileY)) && t_pos[1]<420){
																										if(t_pos[1]<t_tileY){
																											c_VirtualJoystick.m_direction=1;
																										}
																										if(t_pos[1]>t_tileY){
																											c_VirtualJoystick.m_direction=5;
																										}
																									}
																								}
																							}
																						}
																						// && binds tighter than ||, so Enter always sets
																						// dialog state 3, while Space does so only when a
																						// dialog is open.
																						if(bb_input.g_KeyHit(13)!=0 || bb_input.g_KeyHit(32)!=0 && c_CDialog.m_state!=0){
																							if(c_CDialog.m_state!=3){
																								c_CDialog.m_state=3;
																							}
																						}
																						// Clicks are handled only when the player is idle
																						// and no joystick touch happened; dialogs must be
																						// closed for an action to start.
																						if(t_mhit!=0 && m_player.m_state==0 && t_tjoy==0){
																							if(c_CDialog.m_state==0 && c_YesNoDialog.m_state==0){
																								if(m_selectedAction==-1){
																									// With no action chosen, an action button is tried
																									// first; action 6 runs at once since it needs no
																									// object.
																									t_a2=c_Action.m_click((int)(bb_autofit.g_VMouseX(true)),(int)(bb_autofit.g_VMouseY(true)),t_offset);
																									if(t_a2>-1){
																										m_selectedAction=t_a2;
																										c_Action.m_hideNotSelected(t_a2,t_offset);
																										c_CSound.m_play(String.valueOf(String.valueOf("action")),-1,0);
																										if(t_a2==6){
																											m_executeAction(t_a2,null);
																										}
																									}else{
																										// Next the room objects at y 530 are tested; a
																										// character gets talk (3) and anything else gets use
																										// (4).
																										t_obj=c_Objects.m_click((int)(bb_autofit.g_VMouseX(true)),(int)(bb_autofit.g_VMouseY(true)),t_offset,530);
																										if(t_obj!=null){
																											c_CSound.m_play("action",-1,0);
																											if(t_obj.p_isCharacter()){
																												m_selectedAction=3;
																											}else{
																												m_selectedAction=4;
																											}
																											c_Action.m_hideNotSelected(m_selectedAction,t_offset);
																											c_SelectedObject.m_add(t_obj.m_icon);
																											// m_executeAction returning 2 keeps the selection so
																											// the next click supplies the second object.
																											if(m_executeAction(m_selectedAction,t_obj)!=2){
																												m_resetActions(0);
																											}
																										}else{
																											// Then the player's carried objects at (326, 530)
																											// are tested the same way.
																											t_obj=m_player.p_click((int)(bb_autofit.g_VMouseX(true)),(int)(bb_autofit.g_VMouseY(true)),326,530);
																											if(t_obj!=null){
																												c_CSound.m_play("action",-1,0);
																												if(t_obj.p_isCharacter()){
																													m_selectedAction=3;
																												}else{
																													m_selectedAction=4;
																												}
																												c_Action.m_hideNotSelected(m_selectedAction,t_offset);
																												c_SelectedObject.m_add(t_obj.m_icon);
																												if(m_executeAction(m_selectedAction,t_obj)!=2){
																													m_resetActions(0);
																												}
																											}else{
																												// Last, the map: c_Map2.m_click gives the tile under
																												// the click, and values of 0 or below mean nothing
																												// to act on.
																												t_tile=c_Map2.m_click((int)(bb_autofit.g_VMouseX(true)),(int)(bb_autofit.g_VMouseY(true)));
																												t_obj3=null;
																												t_distX=0;
																												t_distY=0;
																												if(t_tile>0){
																													t_tilePos=new int[2];
																													t_tilePos[0]=(int)((float)(bb_autofit.g_VMouseX(true)));
																													t_tilePos[1]=(int)((float)(bb_autofit.g_VMouseY(true)));
																													c_Map2.m_getPos(t_tilePos);
																													bb_std_lang.print("clicou no mapa em:"+String.valueOf(t_tilePos[0])+","+String.valueOf(t_tilePos[1]));
																													bb_std_lang.print("tile selecionado:"+String.valueOf(t_tile));
																													// Distances are absolute tile differences truncated
																													// to integers; a player at x 320 (tile 5) and a
																													// click on tile 7 give t_distX 2.
																													t_distX=(int)(bb_math.g_Abs2((float)(t_tilePos[0])-m_player.m_x/64.0f));
																													t_distY=(int)(bb_math.g_Abs2((float)(t_tilePos[1])-m_player.m_y/64.0f));
																													bb_std_lang.print("distancia:"+String.valueOf(t_distX)+","+String.valueOf(t_distY));
																													// Clicking the player's own tile shows message 47
																													// and ends this frame's update early, skipping
																													// movement.
																													if(t_distX==0 && t_distY==0){
																														c_CDialog.m_add(c_Texts.m_messages[47],1);
																														m_resetActions(0);
																														return 0;
																													}
																													// Use (4) is the default; tiles listed below map to
																													// a named object, and those showing characters
																													// switch to talk (3). Tiles 5, 6, 15 and unlisted
																													// numbers leave no object.
																													m_selectedAction=4;
																													t_select=t_tile;
																													if(t_select==3){
																														t_obj3=c_Objects.m_getObject("alarme");
																													}else{
																														if(t_select==4){
																															t_obj3=c_Objects.m_getObject("alarme2");
																														}else{
																															if(t_select==5 || t_select==6){
																															}else{
																																if(t_select==12){
																																	t_obj3=c_Objects.m_getObject("parede");
																																}else{
																																	if(t_select==13){
																																		t_obj3=c_Objects.m_getObjectNear(t_tilePos[0],t_tilePos[1],"grades");
																																	}else{
																																		if(t_select==14){
																																			t_obj3=c_Objects.m_getObjectNear(t_tilePos[0],t_tilePos[1],"porta");
																																		}else{
																																			if(t_select==15){
																																			}else{
																																				if(t_select==17 || t_select==18 || t_select==19){
																																					t_obj3=c_Objects.m_getObject("fogo");
																																				}else{
																																					if(t_select==20){
																																						t_obj3=c_Objects.m_getObject("cadeira");
																																					}else{
																																						if(t_select==21 || t_select==22){
																																							t_obj3=c_Objects.m_getObject("tabua");
																																						}else{
																																							if(t_select==26){
																																								t_obj3=c_Objects.m_getObject("prisioneiro2");
																																								m_selectedAction=3;
																																							}else{
																																								if(t_select==27){
																																									t_obj3=c_Objects.m_getObject("prisioneiro1");
																																									m_selectedAction=3;
																																								}else{
																																									if(t_select==28){
																																										// Tile 28 picks one of three guards only at exact
																																										// tile positions; elsewhere no object is found.
																																										if(t_tilePos[0]==13 && t_tilePos[1]==13){
																																											t_obj3=c_Objects.m_getObject("guarda1");
																																										}
																																										if(t_tilePos[0]==15 && t_tilePos[1]==16){
																																											t_obj3=c_Objects.m_getObject("guarda2");
																																										}
																																										if(t_tilePos[0]==1 && t_tilePos[1]==4){
																																											t_obj3=c_Objects.m_getObject("guarda3");
																																										}
																																										m_selectedAction=3;
																																									}else{
																																										if(t_select==29){
																																											t_obj3=c_Objects.m_getObject("carcereiro");
																																											m_selectedAction=3;
																																										}else{
																																											if(t_select==30){
																																												t_obj3=c_Objects.m_getObject("cachorro");
																																												m_selectedAction=3;
																																											}else{
																																												if(t_select==34){
																																													t_obj3=c_Objects.m_getObject("esqueleto");
																																													m_selectedAction=3;
																																												}else{
																																													if(t_select==35){
																																														t_obj3=c_Objects.m_getObject("fantasma");
																																														m_selectedAction=3;
																																													}else{
																																														if(t_select==39 || t_select==47){
																																															t_obj3=c_Objects.m_getObject("jacare");
																																														}else{
																																															if(t_select==40){
																																																t_obj3=c_Objects.m_getObject("pedras");
																																															}else{
																																																if(t_select==43){
																																																	t_obj3=c_Objects.m_getObject("capitao");
																																																	m_selectedAction=3;
																																																}
																																															}
																																														}
																																													}
																																												}
																																											}
																																										}
																																									}
																																								}
																																							}
																																						}
																																					}
																																				}
																																			}
																																		}
																																	}
																																}
																															}
																														}
																													}
																												}
																												// A target more than 2 tiles away on either axis
																												// cancels the selection without a message.
																												if((t_distX>2 || t_distY>2) && t_obj3!=null){
																													m_selectedAction=-1;
																													return 0;
																												}
																												if(t_obj3!=null){
																													bb_std_lang.print("objeto existe:"+t_obj3.m_name);
																													// Talk reaches up to 2 tiles in a straight line,
																													// other actions 1; diagonal targets never qualify,
																													// e.g. t_distX 1 with t_distY 1 fails both tests and
																													// shows message 36.
																													t_canDoAction=0;
																													if(m_selectedAction==3){
																														if((t_distX<=2 && t_distY==0) || (t_distY<=2 && t_distX==0)){
																															t_canDoAction=1;
																														}
																													}else{
																														if((t_distX<=1 && t_distY==0) || (t_distY<=1 && t_distX==0)){
																															t_canDoAction=1;
																														}
																													}
																													if(t_canDoAction==1){
																														bb_std_lang.print("pode executar a acao...");
																														c_SelectedObject.m_add(t_obj3.m_icon);
																														if(m_executeAction(m_selectedAction,t_obj3)!=2){
																															m_resetActions(0);
																														}
																													}else{
																														c_CDialog.m_add(c_Texts.m_messages[36],1);
																														m_resetActions(0);
																													}
																												}else{
																													m_resetActions(0);
																												}
																											}
																										}
																									}
																								}else{
																									// With an action already chosen, the click supplies
																									// its target: room objects first, then carried
																									// objects, then the map.
																									t_obj=c_Objects.m_click((int)(bb_autofit.g_VMouseX(true)),(int)(bb_autofit.g_VMouseY(true)),t_offset,530);
																									if(t_obj!=null){
																										c_SelectedObject.m_add(t_obj.m_icon);
																										c_CSound.m_play(String.valueOf(String.valueOf("action")),-1,0);
																										if(m_executeAction(m_selectedAction,t_obj)!=2){
																											m_resetActions(0);
																										}
																									}else{
																										t_obj=m_player.p_click((int)(bb_autofit.g_VMouseX(true)),(int)(bb_autofit.g_VMouseY(true)),326,530);
																										if(t_obj!=null){
																											c_CSound.m_play(String.valueOf(String.valueOf("action")),-1,0);
																											// Get (1) on an object the player already carries is
																											// refused with message 22.
																											if(m_selectedAction!=1){
																												c_SelectedObject.m_add(t_obj.m_icon);
																												if(m_executeAction(m_selectedAction,t_obj)!=2){
																													m_resetActions(0);
																												}
																											}else{
																												c_CDialog.m_add(c_Texts.m_messages[22],1);
																												m_resetActions(0);
																											}
																										}else{
																											t_tile=c_Map2.m_click((int)(bb_autofit.g_VMouseX(true)),(int)(bb_autofit.g_VMouseY(true)));
																											t_obj6=null;
																											t_distX2=0;
																											t_distY2=0;
																											if(t_tile>0){
																												t_tilePos=new int[2];
																												t_tilePos[0]=(int)((float)(bb_autofit.g_VMouseX(true)));
																												t_tilePos[1]=(int)((float)(bb_autofit.g_VMouseY(true)));
																												c_Map2.m_getPos(t_tilePos);
																												bb_std_lang.print("clicou no mapa em:"+String.valueOf(t_tilePos[0])+","+String.valueOf(t_tilePos[1]));
																												bb_std_lang.print("tile selecionado:"+String.valueOf(t_tile));
																												t_distX2=(int)(bb_math.g_Abs2((float)(t_tilePos[0])-m_player.m_x/64.0f));
																												t_distY2=(int)(bb_math.g_Abs2((float)(t_tilePos[1])-m_player.m_y/64.0f));
																												bb_std_lang.print("distancia:"+String.valueOf(t_distX2)+","+String.valueOf(t_distY2));
																												// Acting on the player's own tile gives a message
																												// per action: 0 gives 50, 1 and 4 give 47, 2 gives
																												// 51, 3 gives 48, 5 gives 49. Action 6 or any other
																												// goes on to the tile lookup.
																												if(t_distX2==0 && t_distY2==0){
																													t_select=m_selectedAction;
																													if(t_select==0){
																														c_CDialog.m_add(c_Texts.m_messages[50],1);
																														m_resetActions(0);
																														return 0;
																													}else{
																														if(t_select==1 || t_select==4){
																															c_CDialog.m_add(c_Texts.m_messages[47],1);
																															m_resetActions(0);
																															return 0;
																														}else{
																															if(t_select==2){
																																c_CDialog.m_add(c_Texts.m_messages[51],1);
																																m_resetActions(0);
																																return 0;
																															}else{
																																if(t_select==3){
																																	c_CDialog.m_add(c_Texts.m_messages[48],1);
																																	m_resetActions(0);
																																	return 0;
																																}else{
																																	if(t_select==5){
																																		c_CDialog.m_add(c_Texts.m_messages[49],1);
																																		m_resetActions(0);
																																		return 0;
																																	}
																																}
																															}
																														}
																													}
																												}
																												// Same tile-to-object table as above, except that
																												// the chosen action is kept rather than switched to
																												// talk.
																												t_select=t_tile;
																												if(t_select==3){
																													t_obj6=c_Objects.m_getObject("alarme");
																												}else{
																													if(t_select==4){
																														t_obj6=c_Objects.m_getObject("alarme2");
																													}else{
																														if(t_select==5 || t_select==6){
																														}else{
																															if(t_select==12){
																																t_obj6=c_Objects.m_getObject("parede");
																															}else{
																																if(t_select==13){
																																	t_obj6=c_Objects.m_getObjectNear(t_tilePos[0],t_tilePos[1],"grades");
																																}else{
																																	if(t_select==14){
																																		t_obj6=c_Objects.m_getObjectNear(t_tilePos[0],t_tilePos[1],"porta");
																																	}else{
																																		if(t_select==15){
																																		}else{
																																			if(t_select==17 || t_select==18 || t_select==19){
																																				t_obj6=c_Objects.m_getObject("fogo");
																																			}else{
																																				if(t_select==20){
																																					t_obj6=c_Objects.m_getObject("cadeira");
																																				}else{
																																					if(t_select==21 || t_select==22){
																																						t_obj6=c_Objects.m_getObject("tabua");
																																					}else{
																																						if(t_select==26){
																																							t_obj6=c_Objects.m_getObject("prisioneiro2");
																																						}else{
																																							if(t_select==27){
																																								t_obj6=c_Objects.m_getObject("prisioneiro1");
																																							}else{
																																								if(t_select==28){
																																									if(t_tilePos[0]==13 && t_tilePos[1]==13){
																																										t_obj6=c_Objects.m_getObject("guarda1");
																																									}
																																									if(t_tilePos[0]==15 && t_tilePos[1]==16){
																																										t_obj6=c_Objects.m_getObject("guarda2");
																																									}
																																									if(t_tilePos[0]==1 && t_tilePos[1]==4){
																																										t_obj6=c_Objects.m_getObject("guarda3");
																																									}
																																								}else{
																																									if(t_select==29){
																																										t_obj6=c_Objects.m_getObject("carcereiro");
																																									}else{
																																										if(t_select==30){
																																											t_obj6=c_Objects.m_getObject("cachorro");
																																										}else{
																																											if(t_select==34){
																																												t_obj6=c_Objects.m_getObject("esqueleto");
																																											}else{
																																												if(t_select==35){
																																													t_obj6=c_Objects.m_getObject("fantasma");
																																												}else{
																																													if(t_select==39 || t_select==47){
																																														t_obj6=c_Objects.m_getObject("jacare");
																																													}else{
																																														if(t_select==40){
																																															t_obj6=c_Objects.m_getObject("pedras");
																																														}else{
																																															if(t_select==43){
																																																t_obj6=c_Objects.m_getObject("capitao");
																																															}
																																														}
																																													}
																																												}
																																											}
																																										}
																																									}
																																								}
																																							}
																																						}
																																					}
																																				}
																																			}
																																		}
																																	}
																																}
																															}
																														}
																													}
																												}
																											}
																											// A target more than 2 tiles away shows message 36;
																											// the object is cleared so the selection is also
																											// reset below.
																											if((t_distX2>2 || t_distY2>2) && t_obj6!=null){
																												bb_std_lang.print("distancia muito grande, nao pode usar esse objeto");
																												t_obj6=null;
																												c_CDialog.m_add(c_Texts.m_messages[36],1);
																												m_resetActions(0);
																											}
																											if(t_obj6!=null){
																												bb_std_lang.print("objeto existe:"+t_obj6.m_name);
																												t_canDoAction2=0;
																												// Same reach rule as above: talk up to 2 tiles in a
																												// straight line, every other action 1.
																												if(m_selectedAction==3){
																													if((t_distX2<=2 && t_distY2==0) || (t_distY2<=2 && t_distX2==0)){
																														t_canDoAction2=1;
																													}
																												}else{
																													if((t_distX2<=1 && t_distY2==0) || (t_distY2<=1 && t_distX2==0)){
																														t_canDoAction2=1;
																													}
																												}
																												if(t_canDoAction2==1){
																													bb_std_lang.print("pode executar a acao...");
																													c_SelectedObject.m_add(t_obj6.m_icon);
																													if(m_executeAction(m_selectedAction,t_obj6)!=2){
																														m_resetActions(0);
																													}
																												}else{
																													c_CDialog.m_add(c_Texts.m_messages[36],1);
																													m_resetActions(0);
																												}
																											}else{
																												m_resetActions(0);
																											}
																										}
																									}
																								}
																							}else{
																								// A click while the dialog is in state 2 moves it to
																								// state 3 and also goes to the yes/no dialog.
																								if(c_CDialog.m_state==2){
																									c_CDialog.m_state=3;
																									t_resp=c_YesNoDialog.m_click((int)(bb_autofit.g_VMouseX(true)),(int)(bb_autofit.g_VMouseY(true)));
																								}
																							}
																						}
																						// Movement is read only when the player is idle and
																						// no dialog is open; each move targets one tile (64
																						// pixels). Keys are checked left, right, up, down,
																						// so a later direction overwrites an earlier one in
																						// the same frame.
																						if(m_player.m_state==0 && c_CDialog.m_state==0){
																							// Key codes: 65 and 37 (A, left arrow), 68 and 39
																							// (D, right arrow), 87 and 38 (W, up arrow), 83 and
																							// 40 (S, down arrow).
																							if((bb_input.g_KeyDown(65)!=0 || bb_input.g_KeyDown(37)!=0 || c_VirtualJoystick.m_direction==7) && m_hasWall(7)==0){
																								m_player.m_state=7;
																								m_player.m_dest=(int)(m_player.m_x-64.0f);
																							}
																							if((bb_input.g_KeyDown(68)!=0 || bb_input.g_KeyDown(39)!=0 || c_VirtualJoystick.m_direction==3) && m_hasWall(3)==0){
																								m_player.m_state=3;
																								m_player.m_dest=(int)(m_player.m_x+64.0f);
																							}
																							if(bb_input.g_KeyDown(87)!=0 || bb_input.g_KeyDown(38)!=0 || c_VirtualJoystick.m_direction==1){
																								if(m_hasWall(1)==0){
																									m_player.m_state=1;
																									m_player.m_dest=(int)(m_player.m_y-64.0f);
																								}
																								// A pipe above or below starts the slow fade (14)
																								// with marker 888 or 222, which moves the player 4
																								// tiles once the screen is covered.
																								if(m_hasPipe(1)!=0){
																									m_gameState=14;
																									m_nextState=2;
																									m_fadeAlpha=0.0f;
																									m_lastAction=888;
																								}
																							}
																							if(bb_input.g_KeyDown(83)!=0 || bb_input.g_KeyDown(40)!=0 || c_VirtualJoystick.m_direction==5){
																								if(m_hasWall(5)==0){
																									m_player.m_state=5;
																									m_player.m_dest=(int)(m_player.m_y+64.0f);
																								}
																								if(m_hasPipe(5)!=0){
																									m_gameState=14;
																									m_nextState=2;
																									m_fadeAlpha=0.0f;
																									m_lastAction=222;
																								}
																							}
																							// Starting a move cancels any half-made action
																							// selection.
																							if(m_player.m_state!=0 && m_selectedAction!=-1){
																								m_resetActions(0);
																							}
																						}
																						// Escape (27) pauses; m_pauseGame ignores the call
																						// while already paused or on the title.
																						if(bb_input.g_KeyDown(27)!=0){
																							if(m_gameState==16){
																								bb_std_lang.error("");
																							}else{
																								m_pauseGame();
																							}
																						}
																					}
																				}
																			}else{
																				if(m_gameState==3){
																					// State 3 keeps the world animating while the talk
																					// window takes the clicks.
																					m_player.p_update();
																					c_Map2.m_update();
																					c_Action.m_update();
																					c_CDialog.m_update();
																					c_SelectedObject.m_update();
																					c_CTalk.m_update();
																					if(c_Mouse.m_Hit(0)!=0){
																						c_CTalk.m_click((int)(bb_autofit.g_VMouseX(true)),(int)(bb_autofit.g_VMouseY(true)));
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return 0;
	}
	@Override
	public final int p_OnSuspend(){
		// Suspending the app pauses the game; since m_pauseGame skips states 15 and 16, a suspend
		// on the title or pause screen changes nothing.
		m_pauseGame();
		return 0;
	}
	@Override
	public final int p_OnResume(){
		// Nothing is restored on resume, so a game paused by p_OnSuspend stays in the pause menu
		// until the player leaves it.
		return 0;
	}
	@Override
	public final int p_OnBack(){
		int t_state=0;
		// The back button closes the innermost open screen first and only leaves the app from the
		// bare title screen.
		t_state=m_gameState;
		if(t_state==16){
			// On the title, open high scores, help or options are closed in that order of
			// priority, by setting state 3; with none open the app ends.
			if(c_HighScore.m_state!=0){
				c_CSound.m_play(String.valueOf(String.valueOf("action")),-1,0);
				c_HighScore.m_state=3;
			}else{
				if(c_HowToPlay.m_state!=0){
					c_HowToPlay.m_state=3;
				}else{
					if(c_Options.m_state!=0){
						c_Options.m_state=3;
					}else{
						bb_app.g_EndApp();
					}
				}
			}
		}else{
			if(t_state==2){
				// During play back opens the pause menu unless the pause module is already active.
				if(c_Pause.m_state==0){
					m_pauseGame();
				}
			}else{
				if(t_state==15){
					// In pause, pause state 4 returns to state 2 when m_dialogMsg is 1 and to 0
					// otherwise; failing that, help or options are closed; with nothing open the
					// pause menu gets state 2 and the ad is shown.
					if(c_Pause.m_state==4){
						c_CSound.m_play("action",-1,0);
						if(c_Pause.m_dialogMsg==1){
							c_Pause.m_state=2;
						}else{
							c_Pause.m_state=0;
						}
					}else{
						if(c_HowToPlay.m_state!=0){
							c_HowToPlay.m_state=3;
						}else{
							if(c_Options.m_state!=0){
								c_Options.m_state=3;
							}else{
								c_Pause.m_state=2;
								c_Propaganda.m_show();
							}
						}
					}
				}else{
					if(t_state==3){
						// In talk, back sets the talk window to state 3.
						c_CTalk.m_state=3;
					}else{
						if(t_state==7 || t_state==8){
							// The fade into state 7 has already used m_nextState; back goes on
							// to the restart as Enter does.
							if(t_state==7){
								m_nextState=6;
							}
							m_gameState=m_nextState;
							m_nextState=-1;
						}
					}
				}
			}
		}
		return 0;
	}
}
