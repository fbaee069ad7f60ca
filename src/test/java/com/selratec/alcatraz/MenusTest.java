/*
 * Drives the menus through Host: the pause menu's boxes, the options dialog's sliders and language
 * button, the how-to-play pages, a saved or finished game offered at a new game, and the back key,
 * suspend and banner. Clicks are placed from the dialogs' layout, and a restart re-reads the
 * saved-state file written by the options dialog.
 */
package com.selratec.alcatraz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The pause menu, options, how to play, a saved game, back and suspend, and the banner. */
class MenusTest {
	/**
	 * Waits up to 200 steps for the pause menu to settle, then clicks a box; boxes lie 80 apart,
	 * e.g. box 2 at y 306.
	 */
	static void pauseBox(int box) {
		for (int i = 0; i < 200 && c_Pause.m_state != 0; i++) Host.steps(1);
		Host.click(400, 120 + box * 80 + 26);
	}

	static void pause() {
		// Escape (27) pauses play, game state 15.
		Host.key(27);
		assertEquals(15, c_Game.m_gameState);
	}

	@Test
	void thePauseMenuResumesSavesLoadsOpensPanelsAndQuits() throws Exception {
		Host.newGame();
		assertTrue(BBAdmob._admob._visible, "the banner shows in play");
		pause();
		assertFalse(BBAdmob._admob._visible, "and hides in the pause menu");
		pauseBox(0);
		Host.stepUntil(2);
		assertTrue(BBAdmob._admob._visible);

		pause();
		pauseBox(1);
		// Box 1 saves and shows message 0 in state 4; the click at (400, 330) dismisses it.
		assertEquals(4, c_Pause.m_state);
		assertEquals(0, c_Pause.m_dialogMsg);
		Host.click(400, 330);
		// Moves the player to tile 20 after saving, so loading with box 2 must bring back tile 15.
		c_Game.m_player.m_x = 20 * 64;
		pauseBox(2);
		assertEquals(1, c_Pause.m_dialogMsg);
		Host.click(400, 330);
		Host.stepUntil(2);
		assertEquals(15, Host.tileX(), "the saved position is back");

		pause();
		pauseBox(3);
		Host.stepUntil(15);
		// Box 3 opens the options, state 1 while sliding in.
		assertEquals(1, c_Options.m_state);
		Host.steps(30);
		// With the dialog at rest at y 120, y 440 falls in its close area, 420 to 460.
		Host.click(500, 440);
		Host.steps(30);
		assertEquals(0, c_Options.m_state);
		// Box 4 opens how to play, box 5 leaves for the title.
		pauseBox(4);
		assertEquals(1, c_HowToPlay.m_state);
		Host.game.Delegate().KeyEvent(BBGameDelegate.KeyDown, BBGameDelegate.KEY_BACK);
		Host.steps(30);
		assertEquals(0, c_HowToPlay.m_state, "back closes the panel on top");
		pauseBox(5);
		Host.stepUntil(16);
	}

	/** Presses the button at fromX, moves it along the row to toX and lets go there. */
	static void drag(float fromX, float toX, float y) {
		Host.game.Delegate().MouseEvent(BBGameDelegate.KeyDown, 0, fromX, y);
		Host.step();
		Host.game.Delegate().MouseEvent(BBGameDelegate.MouseMove, 0, toX, y);
		Host.step();
		Host.game.Delegate().MouseEvent(BBGameDelegate.KeyUp, 0, toX, y);
		Host.step();
	}

	@Test
	void optionsChangeTheVolumesAndTheLanguageAndTheNextStartReadsThemBack() throws Exception {
		Host.toTitle();
		Host.steps(30);
		Host.click(50, 555);
		Host.steps(30);
		assertEquals(2, c_Options.m_state);
		// Rows 250 and 301 are the sliders' rows 128 and 179 plus the dialog's resting y of 120,
		// plus 2.
		drag(513, 401, 250);
		assertEquals(0.25f, c_Config.m_musicVol, 0.01f);
		// The music volume is applied at once, since the title is not game state 15.
		assertEquals(0.25f, ((gxtkAudio) bb_audio.g_device)._musicVolume, 0.01f);
		drag(588, 401, 301);
		assertEquals(0.25f, c_Config.m_audioVol, 0.01f);
		// y 360 lies in the language area, 346 to 390; starting from -1, two clicks give 1, the
		// third wraps to -1 so the list holds 2 languages, and the fourth gives 0.
		Host.click(450, 360);
		Host.click(450, 360);
		assertEquals(1, c_Config.m_language);
		assertEquals("Olhar", c_Texts.m_actions[0]);
		// The language change reloads texts and rebuilds actions, so the first action takes the
		// new name.
		assertEquals("Olhar", c_Action.m_list.p_ObjectEnumerator().p_NextObject().m_name);
		Host.click(450, 360);
		assertEquals(-1, c_Config.m_language);
		Host.click(450, 360);
		// Closing saves the config and slides the dialog out, state 3.
		Host.click(500, 440);
		assertEquals(3, c_Options.m_state);

		java.nio.file.Path state = BBGame.StatePath();
		AlcatrazMain.bbInit();
		AlcatrazMain.bbMain();
		// Points at the same state file before StartGame reads it back.
		System.setProperty("alcatraz.state", state.toString());
		Host.game.Delegate().StartGame();
		assertEquals(0, c_Config.m_language);
		assertEquals(0.25f, c_Config.m_musicVol, 0.01f);
		assertEquals(0.25f, ((gxtkAudio) bb_audio.g_device)._volume[0], 0.01f);
	}

	@Test
	void howToPlayPagesThroughFiveStepsAndLeaves() throws Exception {
		Host.toTitle();
		Host.steps(30);
		Host.click(50, 475);
		Host.steps(30);
		assertEquals(2, c_HowToPlay.m_state);
		// Four clicks pass pages 0 to 3 and leave the last page showing, still in state 2.
		for (int page = 0; page < 4; page++) {
			assertEquals(page, c_HowToPlay.m_curStep);
			Host.click(400, 300);
		}
		assertEquals(2, c_HowToPlay.m_state);
		bb_graphics.g_BeginRender();
		c_HowToPlay.m_draw();
		bb_graphics.g_EndRender();
		assertEquals(1.0f, c_IGGraph.m_XScale, "the last page leaves the scale as it found it");
		// A fifth click leaves, state 3 then 0.
		Host.click(400, 300);
		assertEquals(3, c_HowToPlay.m_state);
		Host.steps(30);
		assertEquals(0, c_HowToPlay.m_state);
	}

	/** Starts the program with this saved state and picks a new game on the title. */
	static void newGameFromTheTitle(String savedState) throws Exception {
		Host.start(savedState);
		Host.stepUntil(16);
		Host.steps(30);
		Host.click(730, 540);
		// Steps until the title is left, at most 200 times.
		for (int i = 0; i < 200 && c_Game.m_gameState == 16; i++) Host.steps(1);
	}

	@Test
	void aSavedGameIsOfferedAtANewGameAndYesRestoresItWhileNoStartsOver() throws Exception {
		Host.newGame();
		c_Game.m_player.m_x = 20 * 64;
		c_Game.m_saveGame();
		String saved = Host.savedState();

		newGameFromTheTitle(saved);
		// A saved game turns the new game into question 188 in state 19; yes (300, 340) resumes at
		// tile 20, no (480, 340) starts at tile 15.
		assertEquals(19, c_Game.m_gameState);
		assertEquals(c_Texts.m_messages[188], c_YesNoDialog.m_message);
		Host.steps(30);
		Host.click(300, 340);
		assertEquals(2, c_Game.m_gameState);
		assertEquals(20, Host.tileX());

		newGameFromTheTitle(saved);
		Host.steps(30);
		Host.click(480, 340);
		assertEquals(2, c_Game.m_gameState);
		assertEquals(15, Host.tileX());
	}

	@Test
	void aFinishedGameAsksToStartAgain() throws Exception {
		Host.newGame();
		c_Game.m_saveGame();
		// Saving the config with 1 as its first argument makes the state ask question 195; yes
		// starts a game with m_gameFinished at -1, no stays on the title.
		c_Game.m_saveConfig(1, 0);
		String finished = Host.savedState();

		newGameFromTheTitle(finished);
		assertEquals(c_Texts.m_messages[195], c_YesNoDialog.m_message);
		Host.steps(30);
		Host.click(300, 340);
		assertEquals(2, c_Game.m_gameState);
		assertEquals(-1, c_Game.m_gameFinished());

		newGameFromTheTitle(finished);
		Host.steps(30);
		Host.click(480, 340);
		assertEquals(16, c_Game.m_gameState);
	}

	@Test
	void backClosesAPanelPausesPlayAndLeavesTheTitleAndLosingFocusPauses() throws Exception {
		Host.toTitle();
		Host.steps(30);
		Host.click(50, 555);
		Host.game.Delegate().KeyEvent(BBGameDelegate.KeyDown, BBGameDelegate.KEY_BACK);
		Host.game.Delegate().KeyEvent(BBGameDelegate.KeyUp, BBGameDelegate.KEY_BACK);
		// Back while the options are open slides them out.
		assertEquals(3, c_Options.m_state);
		Host.steps(30);
		// Back on the bare title leaves the program, seen here as a RuntimeException with an empty
		// message.
		RuntimeException end = assertThrows(RuntimeException.class,
				() -> Host.game.Delegate().KeyEvent(BBGameDelegate.KeyDown, BBGameDelegate.KEY_BACK));
		assertEquals("", end.getMessage());

		Host.newGame();
		Host.game.Delegate().KeyEvent(BBGameDelegate.KeyDown, BBGameDelegate.KEY_BACK);
		Host.game.Delegate().KeyEvent(BBGameDelegate.KeyUp, BBGameDelegate.KEY_BACK);
		assertEquals(15, c_Game.m_gameState);
		pauseBox(0);
		Host.stepUntil(2);
		// Suspending during play pauses it, state 15.
		Host.game.Delegate().SuspendGame();
		assertEquals(15, c_Game.m_gameState);
	}
}
