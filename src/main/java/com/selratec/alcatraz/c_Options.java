/*
 * Runs an options dialog that slides up from below, lets the player drag music and sound sliders
 * and cycle the language, then slides away. m_load must run first to supply the background and
 * fonts, and m_start resets the position and builds both sliders from the stored volumes. m_update
 * steps states 1 (slide in), 2 (interactive) and 3 (slide out) and returns to 0, while m_draw
 * draws only when the state is not 0.
 */
package com.selratec.alcatraz;

class c_Options
{
  static c_IGImage m_bgImage;
  static float m_dialogX;
  static float m_dialogY;
  static int m_state = 0;
  static c_IGFont m_font1=null;
  static c_IGFont m_font2=null;
  static c_Slider m_musSlider;
  static c_Slider m_audSlider;

  public static int m_draw() {
    if (m_state != 0) {
      c_IGGraph.m_drawImageArea(m_bgImage,(int)m_dialogX,(int)m_dialogY, 0,0,442,359, 0);

      c_IGGraph.m_setFont(m_font1);
      c_IGGraph.m_drawText(c_Texts.m_messages[162],m_dialogX+25, m_dialogY+32);

      // The language's display name is message 167+language, so language -1 reads message 166.
      c_IGGraph.m_drawText(c_Texts.m_messages[c_Config.m_language+167],  m_dialogX + 202, m_dialogY+ 226);

      c_IGGraph.m_setFont(m_font2);
      c_IGGraph.m_drawText(c_Texts.m_messages[163],  m_dialogX + 25, m_dialogY + 114);
      c_IGGraph.m_drawText(c_Texts.m_messages[164],  m_dialogX + 25, m_dialogY + 166);
      c_IGGraph.m_drawText(c_Texts.m_messages[165],  m_dialogX + 25, m_dialogY + 226);	//Language

      c_IGGraph.m_setFont(c_CDialog.m_font);
      m_musSlider.p_draw2(m_dialogY);
      m_audSlider.p_draw2(m_dialogY);


    }
    return 0;
  }

  public static int m_load() {
    if (m_bgImage != null) { m_bgImage.p_Discard(); }
    m_bgImage = c_IGGraph.m_loadImage("options.png",0);
    m_font1 = c_IGGraph.m_loadFont("tahoma");
    m_font2 = c_IGGraph.m_loadFont("tahoma2");
    return 0;
  }

  public static int m_update() {
    switch (m_state) {
    case 1:
      // Moves 30% of the remaining gap to 120 each update, e.g. 600, 456, 355.2; once at or below
      // 120.5 it snaps to 120 and becomes interactive.
      if (m_dialogY > 120.5f) { m_dialogY -= (m_dialogY-120)*0.3f; }
      else { m_dialogY = 120; m_state = 2; }
      break;
    case 2:
      // A slider is updated only while the other is not being dragged, so one drag cannot move
      // both.
      if (m_audSlider.m_dragging == 0) {
        m_musSlider.p_update2((int)bb_autofit.g_VMouseX(true),(int)bb_autofit.g_VMouseY(true),m_dialogY);
      }
      if (m_musSlider.m_dragging == 0) {
        m_audSlider.p_update2((int)bb_autofit.g_VMouseX(true),(int)bb_autofit.g_VMouseY(true),m_dialogY);
      }

      // Sound volume applies at once; music volume is stored but not applied while the game state
      // is 15.
      if (m_audSlider.m_changed != 0) { c_Config.m_audioVol = m_audSlider.m_value; c_IGAudio.m_setAudioVol(c_Config.m_audioVol); }
      if (m_musSlider.m_changed != 0) {
        c_Config.m_musicVol = m_musSlider.m_value;
        if (c_Game.m_gameState != 15) { c_IGAudio.m_setMusicVol(c_Config.m_musicVol); }
      }

      if (c_Mouse.m_Hit(0) != 0) {
	// The button at dialog-relative x 271..406, y 300..340 plays a sound, saves the config and
	// starts the slide out.
	if (bb_autofit.g_VMouseX(true) >= m_dialogX + 271 && bb_autofit.g_VMouseX(true) <= m_dialogX + 406 &&
            bb_autofit.g_VMouseY(true) >= m_dialogY + 300 && bb_autofit.g_VMouseY(true) <= m_dialogY + 340) {
          c_CSound.m_play("action",-1,0);
          m_state = 3; c_Game.m_saveConfig(0,0);
        }

        if (bb_autofit.g_VMouseX(true) >= m_dialogX + 202 && bb_autofit.g_VMouseX(true) <= m_dialogX + 416 &&
            bb_autofit.g_VMouseY(true) >= m_dialogY + 226 && bb_autofit.g_VMouseY(true) <= m_dialogY + 270) {
          c_CSound.m_play("action",-1,0);
          // Steps through the supported languages and wraps to -1, which the next click turns to
          // 0; the texts and actions are reloaded for the new language.
          c_Config.m_language += 1;
          if (c_Config.m_language >= bb_std_lang.length(c_Game.m_supportedLanguages)) {
            c_Config.m_language = -1;
          }
          String lang = c_Game.m_setLanguage();
          c_Texts.m_load(lang); c_Action.m_setup();
        }
      }
   
      break;
    case 3:
      // Eases toward 600 by 30% of the gap; once at 599.5 or more it parks at 610 and state 0
      // hides the dialog.
      if (m_dialogY < 599.5f) { m_dialogY += ((float)1200/2-m_dialogY)*0.3f; }
      else { m_dialogY = 610; m_state = 0; }
      break;
    }
    return 0;
  }

  public static int m_start() {
    m_dialogY = (float)600;
    m_state = 1;

    m_musSlider = new c_Slider().m_Slider_new();
    m_musSlider.p_create(m_dialogX + 160, 128, 249, 12,c_Config.m_musicVol,0.0f,1.0f);

    m_audSlider = new c_Slider().m_Slider_new();
    m_audSlider.p_create(m_dialogX + 160, 179, 249, 12,c_Config.m_audioVol,0.0f,1.0f);
    return 0;
  }
}
