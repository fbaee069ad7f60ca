/*
 * Drives the game through Host, which starts games and feeds it keys, clicks, key codes and
 * updates, then checks the shared static game state in c_Game, c_Map2, c_CDialog, c_CTalk and
 * related classes. Positions are map cells of 64 pixels on a map 32 cells wide, so cell (x, y) is
 * m_data[y * 32 + x]. Every test begins with Host.newGame or Host.toLevelTwo, and placePlayer
 * moves the player without walking. Waits loop for a fixed number of updates at most, so a stuck
 * game fails an assertion instead of hanging.
 */
package com.selratec.alcatraz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Duration;
import org.junit.jupiter.api.Test;

/** Walking, the action bar, talks and events, played through the game's input. */
class PlayTest {
	/**
	 * The engine uses Windows key codes, so letters are their capital character codes; the 37 to
	 * 40 used below are left, up, right and down.
	 */
	static final int W = 87, A = 65, S = 83, D = 68;

	/**
	 * Converts a cell to pixels (cell 20 gives 1280) and then recomputes the lit cells for the new
	 * position.
	 */
	static void placePlayer(int x, int y) {
		c_Game.m_player.m_x = x * 64;
		c_Game.m_player.m_y = y * 64;
		c_Map2.m_updateVisibility(c_Game.m_player);
	}

	@Test
	void keysClicksAndTheJoystickWalkOneTileAndWallsStopThem() throws Exception {
		Host.newGame();
		// From the start cell (15,13), both W and the left arrow are blocked.
		Host.walk(W, 1);
		Host.walk(37, 1);
		assertEquals(15, Host.tileX(), "bars and walls stop the player");
		assertEquals(13, Host.tileY());

		placePlayer(20, 11);
		// Cell (25,11) is still unlit before the walk.
		assertEquals(0.0f, c_Map2.m_data[11 * 32 + 25].m_visible);
		// D and the right arrow each move one cell, so 20 becomes 22.
		Host.walk(D, 1);
		Host.walk(39, 1);
		assertEquals(22, Host.tileX());
		assertTrue(c_Map2.m_data[11 * 32 + 25].m_visible > 0, "the lit area grows around the player");
		// S, down, then up go 11, 12, 13, 12.
		Host.walk(S, 1);
		Host.walk(40, 1);
		Host.walk(38, 1);
		assertEquals(12, Host.tileY());

		Host.steps(20);
		// A click on (22,10), two cells up, moves only one, to y 11.
		Host.tile(22, 10);
		// Runs until the player's state is back to 0, that is, until the walk has ended.
		for (int i = 0; i < 30 && c_Game.m_player.m_state != 0; i++) Host.steps(1);
		assertEquals(11, Host.tileY());
		// A press at (740,515) is right of the pad's centre (711,515), so it moves one cell right,
		// from 22 to 23; the press and release are one update apart.
		Host.game.Delegate().MouseEvent(BBGameDelegate.KeyDown, 0, 740, 515);
		Host.step();
		Host.game.Delegate().MouseEvent(BBGameDelegate.KeyUp, 0, 740, 515);
		for (int i = 0; i < 30 && c_Game.m_player.m_state != 0; i++) Host.steps(1);
		assertEquals(23, Host.tileX());
		Host.click(638 + 73, 450 + 65);
		for (int i = 0; i < 30 && c_Game.m_player.m_state != 0; i++) Host.steps(1);
		assertEquals(23, Host.tileX(), "the pad's centre goes nowhere");

		// Empties cell (24,11), beside the player at (23,11); the preemptive timeout fails the
		// test if the visibility pass does not finish within 5 seconds.
		c_Map2.m_data[11 * 32 + 24] = null;
		assertTimeoutPreemptively(Duration.ofSeconds(5), () -> c_Map2.m_updateVisibility(c_Game.m_player),
				"a ray ends at an empty cell");
	}

	@Test
	void aPipeOnLevelTwoCarriesThePlayerFourTiles() throws Exception {
		Host.toLevelTwo();
		Host.closeDialog();
		placePlayer(11, 16);
		Host.press(W);
		// W on (11,16) enters state 14 rather than a plain step; once play resumes, the player is
		// at y 12, four cells up.
		assertEquals(14, c_Game.m_gameState);
		Host.stepUntil(2);
		assertEquals(11, Host.tileX());
		assertEquals(12, Host.tileY());
	}

	@Test
	void theActionBarLooksGetsDropsUsesAndGives() throws Exception {
		Host.newGame();
		// The action indices used here are 0 look, 1 get, 2 drop, 4 use and 5 give; Host.action
		// picks the button, then roomObject, carried or tile picks the target.
		Host.action(0);
		Host.roomObject(0);
		assertEquals(c_Texts.m_desc[1], c_CDialog.m_message, "look at the mug");
		Host.closeDialog();
		Host.action(1);
		Host.roomObject(1);
		assertEquals("You took the flashlight.", c_CDialog.m_message);
		Host.closeDialog();
		Host.action(2);
		Host.carried(0);
		assertNull(Host.carriedObject("lanterna"));
		Host.action(1);
		Host.roomObject(1);
		Host.closeDialog();
		// After 20 updates, a click on a carried object with no action chosen uses it.
		Host.steps(20);
		Host.carried(0);
		assertEquals("The flashlight is on.", c_CDialog.m_message, "a click on a carried object uses it");
		Host.closeDialog();

		placePlayer(16, 11);
		// The cigarettes go straight into the player's hands and out of the room, so they are
		// carried index 1, after the flashlight.
		c_Game.m_player.p_getObject(c_Objects.m_getObject("cigarros"));
		c_Objects.m_removeByName("cigarros");
		Host.action(5);
		Host.carried(1);
		// Giving them to the person at (15,11) opens a talk with greeting 25 and hands over the
		// blanket.
		Host.tile(15, 11);
		Host.stepUntil(3);
		assertEquals(c_Texts.m_falas[25], c_CTalk.m_talk.m_greeting);
		assertNotNull(Host.carriedObject("cobertor"));
		Host.steps(20);
		Host.click(400, 200);
		Host.stepUntil(2);

		Host.action(4);
		Host.carried(1);
		// The player is still at (16,11), so (14,9) is two cells away.
		Host.tile(14, 9);
		assertEquals(c_Texts.m_messages[36], c_CDialog.m_message, "bars two tiles away are too far to use");
	}

	@Test
	void aSheetThatCannotBecomeACarriedRopeStaysOnTheFloor() throws Exception {
		Host.newGame();
		Host.walk(D, 1);
		Host.action(0);
		Host.roomObject(0);
		Host.closeDialog();
		// Each object is taken into the hands and removed from the room, so none is in two places;
		// with these four carried, the sheet's use is refused with message 4.
		for (String name : new String[] {"caneca", "chaves", "cigarros", "bebida"}) {
			c_Game.m_player.p_getObject(c_Objects.m_getObject(name));
			c_Objects.m_removeByName(name);
		}
		Host.action(4);
		Host.roomObject(1);
		assertEquals(c_Texts.m_messages[4], c_CDialog.m_message);
		assertNotNull(c_Objects.m_getObject("lencol"));
		assertNull(Host.carriedObject("corda"));
	}

	@Test
	void theSecondPlankPickedUpAgainLeavesTheGapOpen() throws Exception {
		Host.toLevelTwo();
		Host.walk(D, 2);
		Host.action(1);
		Host.roomObject(0);
		Host.closeDialog();
		// Using the plank puts it on (15,11), making that cell 81; taking it back restores 32.
		Host.action(4);
		Host.carried(0);
		assertEquals(81, c_Map2.m_getTile(15, 11));
		Host.action(1);
		Host.roomObject(0);
		Host.closeDialog();
		assertEquals(32, c_Map2.m_getTile(15, 11));
	}

	@Test
	void aTalkShowsTheGreetingAQuestionsReplyAndCloses() throws Exception {
		Host.newGame();
		placePlayer(16, 11);
		Host.steps(20);
		Host.tile(15, 11);
		Host.stepUntil(3);
		assertEquals(c_Texts.m_falas[9], c_CTalk.m_talk.m_greeting);
		assertEquals(3, c_CTalk.m_numAnswers);
		Host.steps(20);
		// The first click picks an answer and shows reply 13; the second ends the talk and sets
		// the talk state to 0.
		Host.click(300, 286);
		assertEquals(c_Texts.m_falas[13], c_CTalk.m_talk.m_reply[c_CTalk.m_curReply]);
		Host.click(300, 286);
		Host.stepUntil(2);
		assertEquals(0, c_CTalk.m_state);
	}

	/** The fade to the death's message, then the key (Enter or back) restarts the level in the cell. */
	static void restartsTheLevelAfter(int message, int key) {
		// Waits for state 7, shows the death message, lets 10 updates pass before the key, then
		// goes through states 5 and 2 back to the start cell.
		Host.stepUntil(7);
		assertEquals(c_Texts.m_messages[message], c_CDialog.m_message);
		Host.steps(10);
		Host.key(key);
		Host.stepUntil(5);
		Host.stepUntil(2);
		assertEquals(15, Host.tileX());
		assertEquals(13, Host.tileY());
	}

	@Test
	void aDeadlyTileFadesOutShowsItsDialogAndRestartsTheLevel() throws Exception {
		Host.newGame();
		placePlayer(14, 15);
		// Stepping onto (15,15) only shows warning 32; the deadly step is the one from (12,8) to
		// the left, which reaches state 4.
		Host.press(D);
		for (int i = 0; i < 30 && c_Game.m_player.m_state != 0; i++) Host.steps(1);
		assertEquals(c_Texts.m_messages[32], c_CDialog.m_message, "a warning on the tile");
		Host.closeDialog();
		placePlayer(12, 8);
		Host.press(A);
		Host.stepUntil(4);
		restartsTheLevelAfter(71, 13);
		// After the restart, message 34 is up.
		assertEquals(c_Texts.m_messages[34], c_CDialog.m_message);
	}

	@Test
	void theJailerCatchesAPlayerOutOfUniformAndTheLevelRestarts() throws Exception {
		Host.newGame();
		placePlayer(22, 3);
		Host.press(D);
		// Walking right from (22,3) meets the jailer in a talk; the click ends it, and death
		// message 85 follows, closed here with the back key.
		Host.stepUntil(3);
		Host.steps(20);
		Host.click(400, 200);
		restartsTheLevelAfter(85, BBGameDelegate.KEY_BACK);
	}

	@Test
	void litDynamiteExplodesAfterItsSecondsAndTheCeilingFalls() throws Exception {
		Host.toLevelTwo();
		Host.closeDialog();
		placePlayer(6, 17);
		Host.action(0);
		// Gets the two objects needed (one at (6,17) and one a cell to the left), then uses
		// carried 1 on carried 0 at (9,9), which lights it with message 108.
		Host.tile(6, 16);
		Host.closeDialog();
		Host.action(1);
		Host.roomObject(0);
		Host.closeDialog();
		Host.walk(A, 1);
		Host.action(1);
		Host.roomObject(0);
		Host.closeDialog();
		placePlayer(9, 9);
		Host.action(4);
		Host.carried(1);
		Host.carried(0);
		assertEquals(c_Texts.m_messages[108], c_CDialog.m_message);
		Host.closeDialog();
		Host.action(2);
		Host.carried(0);
		// Dropping the lit object sets cell (9,9) to 7; the player walks two cells away and waits
		// up to 200 updates for the blast.
		assertEquals(7, c_Map2.m_getTile(9, 9));
		Host.walk(D, 2);
		for (int i = 0; i < 200 && c_Explosion.m_active == 0; i++) Host.steps(1);
		assertEquals(1, c_ShakeScreen.m_active);
		assertEquals(2, c_Map2.m_getTile(9, 9));
		assertNull(c_Objects.m_getObject("pedras"));
		assertEquals(c_Texts.m_messages[110], c_CDialog.m_message);

		Host.closeDialog();
		placePlayer(9, 11);
		// Walking up into the cleared cell starts state 11 with falling debris; after state 13,
		// cell (9,8) is 40.
		Host.walk(W, 1);
		assertEquals(11, c_Game.m_gameState);
		assertEquals(1, c_Debris.m_running);
		Host.stepUntil(13);
		assertEquals(40, c_Map2.m_getTile(9, 8));
		Host.stepUntil(2);
	}
}
