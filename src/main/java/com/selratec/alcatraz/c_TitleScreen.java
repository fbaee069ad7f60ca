/*
 * Runs the title screen. m_load discards and reloads its images and resets the animation state.
 * m_update advances the fog, the lighthouse beam, icon clicks and the start sequence, and m_render
 * draws the same state in layers. All state is static, so m_load has to run before the first
 * m_update or m_render. Clicking icon 0 starts a timed series of shots, then a fade to black, and
 * at full black the game is reset to level 1 and a saved game, if any, is offered through
 * c_YesNoDialog. While the options, high-score or how-to-play overlay has a non-zero state, clicks
 * do not reach the icons.
 */
package com.selratec.alcatraz;

class c_TitleScreen {
    /**
     * Number of shot ticks so far. m_render draws one hole per tick up to five, and m_update ends
     * the sequence at tick 10.
     */
    static int m_bangCount;
    static int m_bangTimer;
    /**
     * 1 while the shot sequence runs; m_bangTimer holds the time of its last tick.
     */
    static int m_bangbang;
    static c_IGImage m_bkg;
    /**
     * 1 while the fade to the game runs; m_fadeAlpha is that fade's opacity from 0 to 1.
     */
    static int m_exitTitle;
    static float m_fadeAlpha;
    static c_IGImage m_fog;
    /**
     * Horizontal fog offset in pixels, cycling from 0 to 799.
     */
    static float m_fogPos;
    static int m_fogTimer;
    static c_IGImage m_glow;
    static c_IGImage m_icons;
    static c_IGImage m_light;
    /**
     * m_lightDir is +1 or -1, and m_lightScale swings a little past -2 and 2. A negative scale
     * draws the beam mirrored.
     */
    static int m_lightDir;
    static float m_lightScale;
    static c_IGImage m_title;

    public static int m_render() {
        c_IGGraph.m_drawImage(m_bkg, 0, 0, 0);
        int t_x = (int) ((float) Math.floor(m_fogPos));
        // The fog strip is drawn twice, 800 pixels apart, so the second copy fills the gap that
        // scrolling opens on the left. At m_fogPos 300 the copies cover 300..1099 and -500..299.
        c_IGGraph.m_drawImageArea(m_fog, (int) m_fogPos, 451, 0, 0, 800, 148, 0);
        int t_wrapX = t_x - 799;
        c_IGGraph.m_drawImageArea(m_fog, (int) (m_fogPos - 800.0f), 451, 0, 0, 800, 148, 0);
        // Blend mode 1 applies only to the beam and glow; it is set back to 0 below.
        c_IGGraph.m_setBlend(1);
        // The beam stretches vertically as it narrows: scale ±1 gives 1, scale 0 gives 9, and
        // scale ±2 gives -7, which is clamped to 1.
        float t_vScale = 1.0f + (8.0f * (1.0f - bb_math.g_Abs2(m_lightScale)));
        if (t_vScale < 1.0f) {
            t_vScale = 1.0f;
        }
        c_IGGraph.m_setScale(m_lightScale, t_vScale);
        // Opacity falls as the beam widens: scale 0 gives 0.65, and ±0.55 or wider gives 0.1.
        float t_alpha = 0.65f - bb_math.g_Abs2(m_lightScale);
        if (t_alpha < 0.1f) {
            t_alpha = 0.1f;
        }
        if (t_alpha > 0.8f) {
            t_alpha = 0.8f;
        }
        c_IGGraph.m_setAlpha(t_alpha);
        c_IGGraph.m_drawImage(m_light, 614, 242, 0);
        c_IGGraph.m_setAlpha(t_alpha / 2.0f);
        // The glow uses half the beam's alpha and a size of 1.5 times that alpha, so it shrinks as
        // the beam widens.
        c_IGGraph.m_setScale(1.5f * t_alpha, 1.5f * t_alpha);
        c_IGGraph.m_drawImage(m_glow, 616, 250, 0);
        c_IGGraph.m_setBlend(0);
        c_IGGraph.m_setScale(1.0f, 1.0f);
        // This full-screen rectangle is drawn in the current colour with the glow's halved alpha
        // still in effect.
        c_IGGraph.m_drawRect(-1.0f, 0.0f, 801.0f, 600.0f);
        c_IGGraph.m_setAlpha(1.0f);
        c_IGGraph.m_drawImageArea(m_title, 0, 0, 0, 0, 800, 174, 0);
        c_TitleIcon.m_render();
        // Each tick reveals one more copy of the same 50×47 title-image region at a fixed spot, up
        // to five; ticks 6 to 9 add nothing.
        if (m_bangCount > 0) {
            if (m_bangCount >= 1) {
                c_IGGraph.m_drawImageArea(m_title, 64, 180, 836, 206, 50, 47, 0);
            }
            if (m_bangCount >= 2) {
                c_IGGraph.m_drawImageArea(m_title, 192, 254, 836, 206, 50, 47, 0);
            }
            if (m_bangCount >= 3) {
                c_IGGraph.m_drawImageArea(m_title, 350, 344, 836, 206, 50, 47, 0);
            }
            if (m_bangCount >= 4) {
                c_IGGraph.m_drawImageArea(m_title, 516, 418, 836, 206, 50, 47, 0);
            }
            if (m_bangCount >= 5) {
                c_IGGraph.m_drawImageArea(m_title, 678, 508, 836, 206, 50, 47, 0);
            }
        }
        // Black overlay at m_fadeAlpha; at 0, before any exit, it is invisible.
        c_IGGraph.m_setAlpha(m_fadeAlpha);
        c_IGGraph.m_setColor(0, 0, 0);
        c_IGGraph.m_drawRect(-1.0f, 0.0f, 801.0f, 600.0f);
        c_IGGraph.m_setColor(255, 255, 255);
        c_IGGraph.m_setAlpha(1.0f);
        c_IGGraph.m_setScale(1.0f, 1.0f);
        // Overlays are drawn last so they sit on top of the fade.
        c_Options.m_draw();
        c_HighScore.m_render();
        c_TextInput.m_draw();
        c_HowToPlay.m_draw();
        return 0;
    }

    /**
     * Any images from an earlier call are discarded first, so this can be called again.
     */
    public static int m_load() {
        if (m_bkg != null) {
            m_bkg.p_Discard();
        }
        if (m_title != null) {
            m_title.p_Discard();
        }
        if (m_fog != null) {
            m_fog.p_Discard();
        }
        if (m_light != null) {
            m_light.p_Discard();
        }
        if (m_glow != null) {
            m_glow.p_Discard();
        }
        if (m_icons != null) {
            m_icons.p_Discard();
        }
        m_bkg = c_IGGraph.m_loadImage("titlebkg2.png", 0);
        m_title = c_IGGraph.m_loadImage("title.png", 0);
        m_fog = c_IGGraph.m_loadImage("foglayer.png", 0);
        m_light = c_IGGraph.m_loadImage("lighthouse.png", 0);
        // Sets the drawing handle so the beam scales about that point of the image rather than its
        // corner.
        c_IGGraph.m_setImageHandle(m_light, 627, 52);
        m_glow = c_IGGraph.m_loadImage("glow.png", 0);
        c_IGGraph.m_setImageHandle(m_glow, 64, 64);
        c_TitleIcon.m_load();
        m_fogPos = 0.0f;
        // Starting the timer now makes the first fog step wait at least 70 ms.
        m_fogTimer = bb_app.g_Millisecs();
        m_lightScale = 1.0f;
        m_lightDir = -1;
        m_fadeAlpha = 0.0f;
        m_exitTitle = 0;
        c_TitleIcon.m_start();
        return 0;
    }

    /**
     * Overlays are updated before the title's own input handling, so a click that opens an overlay
     * this frame still reaches the icons.
     */
    public static int m_update() {
        c_Options.m_update();
        c_HighScore.m_update();
        c_TitleIcon.m_update();
        c_TextInput.m_update();
        c_HowToPlay.m_update();
        // Moves one pixel per check once more than 70 ms have passed, however long the gap was.
        if (bb_math.g_Abs(bb_app.g_Millisecs() - m_fogTimer) > 70) {
            m_fogPos += 1.0f;
            if (m_fogPos > 799.0f) {
                m_fogPos = 0.0f;
            }
            m_fogTimer = bb_app.g_Millisecs();
        }
        // Steps 0.01 per unit of AlcatrazMain.g_mult. The direction flips once past ±2, so at
        // g_mult 1 a swing from 2 to -2 takes about 400 updates.
        m_lightScale += 0.01f * m_lightDir * AlcatrazMain.g_mult;
        if (m_lightScale < -2.0f) {
            m_lightDir = -m_lightDir;
        }
        if (m_lightScale > 2.0f) {
            m_lightDir = -m_lightDir;
        }
        // Icon hits are tested in virtual display coordinates, clamped to the virtual screen.
        if (c_Mouse.m_Hit(0) != 0 && c_Options.m_state == 0 && c_HighScore.m_state == 0 && c_HowToPlay.m_state == 0) {
            int icon = c_TitleIcon.m_click(bb_autofit.g_VMouseX(true), bb_autofit.g_VMouseY(true));
            // Icon 0 starts the shot sequence, 1 to 3 open overlays, and 4 calls
            // bb_std_lang.error. Any other value does nothing.
            switch (icon) {
                case 0:
                    m_bangbang = 1;
                    m_bangTimer = bb_app.g_Millisecs();
                    m_bangCount = 0;
                    c_CSound.m_play("action", -1, 0);
                    break;
                case 1:
                    c_CSound.m_play("action", -1, 0);
                    c_HighScore.m_start();
                    break;
                case 2:
                    c_CSound.m_play("action", -1, 0);
                    c_HowToPlay.m_start();
                    break;
                case 3:
                    c_CSound.m_play("action", -1, 0);
                    c_Options.m_start();
                    break;
                case 4:
                    c_CSound.m_play("action", -1, 0);
                    bb_std_lang.error("");
                    break;
            }
        }
        if (bb_input.g_KeyHit(27) != 0) {
            bb_std_lang.error("");
        }
        // One tick at least every 80 ms: ticks 1 to 5 play a shot, and tick 10 starts the fade,
        // about 800 ms after the click.
        if (m_bangbang == 1 && bb_math.g_Abs(bb_app.g_Millisecs() - m_bangTimer) > 80) {
            m_bangCount++;
            if (m_bangCount < 6) {
                c_CSound.m_play("arma", -1, 0);
            }
            if (m_bangCount == 10) {
                m_bangbang = 0;
                m_exitTitle = 1;
                m_fadeAlpha = 0.0f;
            }
            m_bangTimer = bb_app.g_Millisecs();
        }
        if (m_exitTitle == 1) {
            // With AlcatrazMain.g_mult at 1, the fade takes 40 updates.
            m_fadeAlpha += 0.025f * AlcatrazMain.g_mult;
            if (m_fadeAlpha >= 1.0f) {
                // Shot and fade state are cleared so a later return to this screen starts fresh.
                m_fadeAlpha = 0.0f;
                m_bangCount = 0;
                m_exitTitle = 0;
                c_Game.m_gameState = 2;
                c_Game.m_curLevel = 1;
                c_Game.m_resetGame();
                c_IGAudio.m_loadMusic("music/song01", 1, 0);
                AlcatrazMain.g_curMusicVol = 0.0f;
                bb_audio.g_SetMusicVolume(AlcatrazMain.g_curMusicVol);
                c_Propaganda.m_show();
                c_Game.m_loadGame(1);
                // With a save, dialog 3 is queued if that game is finished, otherwise dialog 1,
                // and the game state becomes 19. Without one the state stays 2.
                if (c_Game.m_hasSaveGame != 0) {
                    if (c_Game.m_gameFinished() == 1) {
                        c_YesNoDialog.m_add(3, c_Texts.m_messages[195], c_Texts.m_messages[196], 1);
                    } else {
                        c_YesNoDialog.m_add(1, c_Texts.m_messages[188], c_Texts.m_messages[189], 1);
                    }
                    c_Game.m_gameState = 19;
                } else {
                    bb_std_lang.print(">>> no saved game found...");
                }
            }
        }
        return 0;
    }
}
