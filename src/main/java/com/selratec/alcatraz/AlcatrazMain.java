/*
 * Sets up and starts the game, and offers one text helper. bbInit gives starting values to a long
 * list of static fields across the audio, graphics, input, menu, map and game classes. bbMain sets
 * the audio channel count and constructs a c_Game. g_drawWrappedText word-wraps a message using
 * c_IGGraph's current font. bbInit writes c_IGAudio.m_MAX_CHANNELS as 7 and bbMain writes 16, so
 * whichever runs later decides the value.
 */
package com.selratec.alcatraz;

class AlcatrazMain {
	/**
	 * Set to 30 by bbInit, separately from bb_app.g__updateRate, which bbInit sets to 0.
	 */
	static int g_UPDATE_RATE;
	static float g_curMusicVol;
	static float g_mult;
	/**
	 * The channel count is already 16 when m_Game_new runs, and the constructed c_Game is not kept
	 * in a local or a field here. The result is always 0.
	 */
	public static int bbMain() {
		c_IGAudio.m_MAX_CHANNELS = 16;
		new c_Game().m_Game_new();
		return 0;
	}

	/**
	 * Packs words greedily: a word joins the pending line while the line plus that word fits
	 * t_width; otherwise the pending line is drawn and the word starts the next one. Text is
	 * placed 10 pixels right of t_posX and 10 below t_posY. For example, with t_width 100 and
	 * words 40 and 70 pixels wide, the first line holds only the first word.
	 */
	public static int g_drawWrappedText(int t_posX, int t_posY, int t_width, String t_msg, float t_lineSpacing) {
		String[] t_words = bb_std_lang.split(t_msg, " ");
		String t_frase = "";
		int t_done = 0;
		int t_curWord = 0;
		int t_curY = t_posY + 10;
		while (t_done == 0) {
			if (t_curWord < bb_std_lang.length(t_words)) {
				// The measured text is the pending line, which ends in a space, plus the new word
				// without its own trailing space.
				if (c_IGGraph.m_curFont.p_textWidth(t_frase + t_words[t_curWord]) <= t_width) {
					t_frase = (t_frase + t_words[t_curWord]) + " ";
					t_curWord += 1;
				} else {
					c_IGGraph.m_drawText(t_frase, t_posX + 10, t_curY);
					// Line height comes from one fixed sample string, so every line advances by
					// the same amount, scaled by t_lineSpacing, whatever letters it holds.
					t_curY = (int)((float)(t_curY) + (float)(c_IGGraph.m_curFont.p_textHeight("QqPpM")) * t_lineSpacing);
					// The word that did not fit is consumed here, so a word wider than t_width
					// still gets a line of its own and the loop does not stall. If that word is
					// the very first one, an empty line is drawn before it.
					t_frase = t_words[t_curWord] + " ";
					t_curWord += 1;
				}
			} else {
				// The last, possibly partial line is drawn only once every word has been placed.
				c_IGGraph.m_drawText(t_frase, t_posX + 10, t_curY);
				t_done = 1;
			}
		}
		return 0;
	}

	/**
	 * Lists and maps get new instances, and arrays are allocated at fixed sizes: 1024 map rooms,
	 * 999 entries in each text table, 7 action names, 4 score lists, 6 pause positions and 3
	 * clouds. Images and fonts are cleared to null, and dialogs and panels get their starting
	 * positions. Before this runs, these statics hold JVM defaults.
	 */
	public static int bbInit() {
		c_IGAudio.m_MAX_CHANNELS = 7;
		bb_app.g__app = null;
		bb_app.g__delegate = null;
		bb_app.g__game = BBGame.Game();
		bb_graphics.g_device = null;
		bb_graphics.g_context = new c_GraphicsContext().m_GraphicsContext_new();
		c_Image.m_DefaultFlags = 0;
		bb_audio.g_device = null;
		bb_input.g_device = null;
		bb_app.g__devWidth = 0;
		bb_app.g__devHeight = 0;
		bb_app.g__displayModes = new c_DisplayMode[0];
		bb_app.g__desktopMode = null;
		bb_graphics.g_renderDevice = null;
		c_Game.m_supportedLanguages = bb_std_lang.emptyStringArray;
		c_Config.m_musicVol = (float)(0);
		c_Config.m_audioVol = (float)(0);
		c_Config.m_fullscreen = 0;
		c_Config.m_language = 0;
		c_Game.m_hasSaveGame = 0;
		c_Game.m_gameState = 0;
		c_Game.m_nextState = 0;
		c_Game.m_cameraActive = 0;
		c_Game.m_curLevel = 0;
		c_Objects.m_list = new c_List().m_List_new();
		c_Map2.m_WIDTH = (int)(0);
		c_Map2.m_HEIGHT = (int)(0);
		c_Map2.m_data = new c_Room[1024];
		c_Game.m_player = null;
		c_CPlayer.m_list = new c_List().m_List_new();
		c_CEvent.m_list = new c_List2().m_List_new();
		c_Texts.m_messages = bb_std_lang.stringArray(999);
		c_CDialog.m_state = 0;
		c_CDialog.m_message = "";
		c_Game.m_lastAction = 0;
		c_ShakeScreen.m_period = 0;
		c_ShakeScreen.m_timer = 0;
		c_ShakeScreen.m_active = 0;
		c_ShakeScreen.m_direction = 0;
		// A fixed seed makes the random sequence repeat on every run unless something reseeds it.
		bb_random.g_Seed = 1234;
		c_Debris.m_list = new c_List3().m_List_new();
		c_Debris.m_running = 0;
		c_CSound.m_list = new c_StringMap().m_StringMap_new();
		c_IGAudio.m_curSound = 0;
		c_CTalk.m_talk = new c_CTalk().m_CTalk_new();
		c_Texts.m_falas = bb_std_lang.stringArray(999);
		c_CTalk.m_numAnswers = 0;
		c_CTalk.m_curReply = 0;
		c_CTalk.m_state = 0;
		c_CDialog.m_y = (float)(620);
		c_CDialog.m_x = (float)(144);
		c_Map2.m_nuvem = new c_Cloud[3];
		c_VirtualDisplay.m_Display = null;
		bb_autofit.g_border = false;
		c_IGGraph.m_fullscreen = 0;
		c_IGGraph.m_vWidth = 0;
		c_IGGraph.m_vHeight = 0;
		c_Game.m_selectedAction = 0;
		// bb_app.g__updateRate stays 0 until bb_app.g_SetUpdateRate is called.
		g_UPDATE_RATE = 30;
		bb_app.g__updateRate = (int)(0);
		c_IGGraph.m_frameTimer = 0;
		// Drawing starts untinted: blend with all bits set, each colour component at 255, alpha 1,
		// unit scale and no rotation.
		c_IGGraph.m_blend = 0xffffffff;
		c_IGGraph.m_curR = 255;
		c_IGGraph.m_curB = 255;
		c_IGGraph.m_curG = 255;
		c_Game.m_introAlpha = (float)(0);
		c_IGGraph.m_alpha = (float)(1);
		c_Game.m_imgIGLogo = null;
		c_IGGraph.m_XScale = (float)(1);
		c_IGGraph.m_YScale = (float)(1);
		c_IGGraph.m_angle = (float)0;
		c_YesNoDialog.m_state = 0;
		c_YesNoDialog.m_y = (float)(620);
		c_YesNoDialog.m_image = null;
		c_YesNoDialog.m_x = (float)(207);
		c_CDialog.m_font = null;
		c_IGGraph.m_curFont = null;
		c_YesNoDialog.m_message = "";
		c_YesNoDialog.m_question = "";
		c_TitleScreen.m_bkg = null;
		c_TitleScreen.m_fogPos = (float)(0);
		c_TitleScreen.m_fog = null;
		c_TitleScreen.m_lightScale = (float)(0);
		c_TitleScreen.m_light = null;
		c_TitleScreen.m_glow = null;
		c_TitleScreen.m_title = null;
		c_TitleIcon.m_list = new c_List4().m_List_new();
		c_TitleIcon.m_image = null;
		c_TitleScreen.m_bangCount = 0;
		c_TitleScreen.m_fadeAlpha = (float)(0);
		c_Options.m_state = 0;
		c_Options.m_bgImage = null;
		c_Options.m_dialogX = (float)(179);
		c_Options.m_dialogY = (float)(600);
		c_Options.m_font1 = null;
		c_Options.m_font2 = null;
		c_Options.m_musSlider = null;
		c_Options.m_audSlider = null;
		c_HighScore.m_state = 0;
		c_HighScore.m_imgBg = null;
		c_HighScore.m_posX = (float)(118);
		c_HighScore.m_posY = (float)(0);
		c_HighScore.m_selectedTab = 0;
		c_HighScore.m_fntTabs = null;
		c_HighScore.m_fntNames = null;
		c_HighScore.m_hiScores = new c_ScoreList[4];
		c_TextInput.m_state = 0;
		c_TextInput.m_y = (float)(620);
		c_TextInput.m_x = (float)(207);
		c_TextInput.m_message = "";
		c_TextInput.m_blink = 0;
		c_TextInput.m_text = "";
		c_HowToPlay.m_state = 0;
		c_HowToPlay.m_posY = (float)(600);
		c_HowToPlay.m_curStep = -1;
		c_Map2.m_imgTiles = null;
		c_VirtualJoystick.m_image = null;
		c_Action.m_image = null;
		c_Texts.m_actions = bb_std_lang.stringArray(7);
		c_Game.m_imgGUI = null;
		c_Objects.m_image = null;
		c_Map2.m_wave1Angle = (float)(0);
		c_Map2.m_wave2 = (float)(0);
		c_Map2.m_wave1 = (float)(-128);
		c_Game.m_endingText = 150;
		c_CTalk.m_image = null;
		c_Pause.m_pauseFont = null;
		c_CDialog.m_image = null;
		c_Map2.m_anim2 = 0;
		c_Map2.m_imgFireAnim = null;
		c_Map2.m_anim3 = 0;
		c_Explosion.m_mapX = 0;
		c_Explosion.m_mapY = 0;
		c_Explosion.m_active = 0;
		c_Explosion.m_image = null;
		c_Explosion.m_scale = 0;
		c_Explosion.m_frame = 0;
		c_Objects.m_roomList = new c_List().m_List_new();
		c_Action.m_list = new c_List5().m_List_new();
		c_SelectedObject.m_list = new c_List6().m_List_new();
		c_VirtualJoystick.m_x = (float)0;
		c_VirtualJoystick.m_y = (float)0;
		c_VirtualJoystick.m_direction = 0;
		c_CTalk.m_scale = (float)0;
		c_Debris.m_image = null;
		c_Game.m_fadeAlpha = (float)(0);
		c_Pause.m_state = 0;
		c_Pause.m_alpha = (float)(0);
		c_Pause.m_box = null;
		c_Pause.m_curY = new float[6];
		c_Pause.m_okDialog = null;
		c_Pause.m_dialogMsg = 0;
		c_Propaganda.m_active = 0;
		c_Propaganda.m_timer = 0;
		c_Game.m_introTime = 0;
		c_Game.m_introDir = 0;
		g_mult = (float)(2);
		c_Mouse.m_state = 0;
		c_Game.m_firstObject = null;
		c_CEvent.m_globalTimer = 0;
		c_Game.m_lv1Str = "";
		c_Game.m_lv2Str = "";
		c_Game.m_lv3Str = "";
		c_Objects.m_lv1Objects = bb_std_lang.emptyStringArray;
		c_Objects.m_lv2Objects = bb_std_lang.emptyStringArray;
		c_Objects.m_lv3Objects = bb_std_lang.emptyStringArray;
		c_TitleScreen.m_icons = null;
		c_TitleScreen.m_fogTimer = 0;
		c_TitleScreen.m_lightDir = 0;
		c_TitleScreen.m_exitTitle = 0;
		c_TitleIcon.m_state = 0;
		c_Texts.m_desc = bb_std_lang.stringArray(999);
		c_Texts.m_shortDesc = bb_std_lang.stringArray(999);
		bb_asyncevent.g__current = null;
		bb_asyncevent.g__sources = new c_Stack2().m_Stack_new();
		c_Stack2.m_NIL = null;
		c_HighScore.m_requester = new c_HttpRequester().m_HttpRequester_new();
		c_HighScore.m_eternals = "";
		c_HighScore.m_yearly = "";
		c_HighScore.m_monthly = "";
		c_HighScore.m_daily = "";
		c_HighScore.m_timeOut = 0;
		c_TextInput.m_blinkTimer = 0;
		c_TextInput.m_done = 0;
		c_TextInput.m_maxSize = (int)(0);
		c_TitleScreen.m_bangbang = 0;
		c_TitleScreen.m_bangTimer = 0;
		g_curMusicVol = (float)(0);
		c_YesNoDialog.m_id = (int)(0);
		c_Pause.m_topY = new float[6];
		c_Game.m_lastState = 0;
		c_Map2.m_timer2 = 0;
		c_Map2.m_timer3 = 0;
		c_Explosion.m_timer = 0;
		c_Pause.m_curPos = (float)(650);
		c_Pause.m_topPos = 120;
		return 0;
	}
}
