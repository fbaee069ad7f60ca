package com.selratec.alcatraz;

class Options
{
  static IGImage bgImage;
  static float dialogX;
  static float dialogY;
  static int state = 0;
  static IGFont font1=null;
  static IGFont font2=null;
  static Slider musSlider;
  static Slider audSlider;

  /**
   * Draws only while the dialog is open or sliding.
   */
  public static int draw() {
    if (state != 0) {
      IGGraph.drawImageArea(bgImage,(int)dialogX,(int)dialogY, 0,0,442,359, 0);

      IGGraph.setFont(font1);
      IGGraph.drawText(Texts.messages[162],dialogX+25, dialogY+32);

      // The label is messages[167+language], so language -1 shows 166.
      IGGraph.drawText(Texts.messages[Config.language+167],  dialogX + 202, dialogY+ 226);

      IGGraph.setFont(font2);
      IGGraph.drawText(Texts.messages[163],  dialogX + 25, dialogY + 114);
      IGGraph.drawText(Texts.messages[164],  dialogX + 25, dialogY + 166);
      IGGraph.drawText(Texts.messages[165],  dialogX + 25, dialogY + 226);	//Language

      IGGraph.setFont(Dialog.font);
      musSlider.draw2(dialogY);
      audSlider.draw2(dialogY);


    }
    return 0;
  }

  public static int load() {
    if (bgImage != null) { bgImage.discard(); }
    bgImage = IGGraph.loadImage("options.png",0);
    font1 = IGGraph.loadFont("tahoma");
    font2 = IGGraph.loadFont("tahoma2");
    return 0;
  }

  /**
   * State 1 slides the dialog in, 2 takes input, 3 slides it out, and 0 means hidden.
   */
  public static int update() {
    switch (state) {
    case 1:
      // Each frame covers 30% of the remaining distance, e.g. 600 moves to 456, then it snaps to
      // 120.
      if (dialogY > 120.5f) { dialogY -= (float)(dialogY-120)*0.3f; }
      else { dialogY = 120; state = 2; }
      break;
    case 2:
      // Each slider updates only while the other isn't dragging.
      if (audSlider.dragging == 0) {
        musSlider.update2((int)Autofit.g_VMouseX(true),(int)Autofit.g_VMouseY(true),dialogY);
      }
      if (musSlider.dragging == 0) {
        audSlider.update2((int)Autofit.g_VMouseX(true),(int)Autofit.g_VMouseY(true),dialogY);
      }

      if (audSlider.changed != 0) { Config.audioVol = audSlider.value; IGAudio.setAudioVol(Config.audioVol); }
      if (musSlider.changed != 0) {
        Config.musicVol = musSlider.value;
        // Music volume is stored but not applied while gameState is 15.
        if (Game.gameState != 15) { IGAudio.setMusicVol(Config.musicVol); }
      }

      if (Mouse.Hit(0) != 0) {
	if (Autofit.g_VMouseX(true) >= dialogX + 271 && Autofit.g_VMouseX(true) <= dialogX + 406 &&
            Autofit.g_VMouseY(true) >= dialogY + 300 && Autofit.g_VMouseY(true) <= dialogY + 340) {
          Sound.play("action",-1,0);
          // Closing saves the config.
          state = 3; Game.saveConfig(0,0);
        }

        if (Autofit.g_VMouseX(true) >= dialogX + 202 && Autofit.g_VMouseX(true) <= dialogX + 416 &&
            Autofit.g_VMouseY(true) >= dialogY + 226 && Autofit.g_VMouseY(true) <= dialogY + 270) {
          Sound.play("action",-1,0);
          Config.language += 1;
          // Cycles through the languages, wrapping to -1 after the last. Texts and actions are
          // reloaded.
          if (Config.language >= StdLang.length(Game.supportedLanguages)) {
            Config.language = -1;
          }
          String lang = Game.setLanguage();
          Texts.load(lang); Action.setup();
        }
      }
   
      break;
    case 3:
      // Slides toward 600 and ends at 610.
      if (dialogY < 599.5f) { dialogY += ((float)1200/2-dialogY)*0.3f; }
      else { dialogY = 610; state = 0; }
      break;
    }
    return 0;
  }

  public static int start() {
    dialogY = (float)600;
    state = 1;

    musSlider = new Slider().init2();
    musSlider.create(dialogX + 160, 128, 249, 12,Config.musicVol,0.0f,1.0f);

    audSlider = new Slider().init2();
    audSlider.create(dialogX + 160, 179, 249, 12,Config.audioVol,0.0f,1.0f);
    return 0;
  }
}
