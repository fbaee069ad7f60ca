/*
 * Plays each level through Host's walking, action-bar and click helpers, checking inventory, tiles
 * and game state along the way. Level 1's moves are a fixed sequence whose carried and room
 * indices depend on the order objects were picked up.
 */
package com.selratec.alcatraz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import org.junit.jupiter.api.Test;

/** Each level played to its end along the path its code sets. */
class LevelsTest {
	/**
	 * ASCII codes of the W, A, S and D keys.
	 */
	static final int W = 87, A = 65, S = 83, D = 68;

	/**
	 * Out of the cell with the sheet, the rope and the keys; the uniform on, the doped pizza for the
	 * jailer, then down the well behind him with the light on.
	 */
	static void playLevelOne() {
		Host.walk(D, 1);
		Host.action(0);
		Host.roomObject(0);
		Host.closeDialog();
		Host.action(1);
		Host.roomObject(1);
		Host.closeDialog();
		Host.action(4);
		Host.carried(0);
		Host.closeDialog();
		assertNotNull(Host.carriedObject("corda"));
		Host.walk(A, 1);
		Host.action(4);
		Host.carried(0);
		Host.closeDialog();
		assertNotNull(Host.carriedObject("chaves"));
		Host.action(4);
		Host.carried(1);
		Host.tile(14, 13);
		Host.closeDialog();
		// Using the keys on tile (14, 13), which reads 13 on a new game, leaves tile 1 there.
		assertEquals(1, c_Map2.m_getTile(14, 13));
		Host.action(1);
		Host.roomObject(1);
		Host.closeDialog();
		Host.action(4);
		Host.carried(2);
		Host.closeDialog();
		assertEquals(1, Host.carriedObject("lanterna").m_status);
		Host.action(2);
		Host.carried(1);
		Host.walk(A, 13);
		Host.walk(S, 7);
		Host.action(4);
		Host.roomObject(0);
		Host.closeDialog();
		assertEquals(1, c_Game.m_player.m_roupa);
		Host.walk(W, 19);
		Host.walk(D, 5);
		Host.action(0);
		Host.roomObject(0);
		Host.closeDialog();
		Host.action(1);
		Host.roomObject(1);
		Host.closeDialog();
		Host.walk(D, 13);
		Host.walk(S, 1);
		Host.action(1);
		Host.roomObject(0);
		Host.closeDialog();
		Host.action(4);
		Host.carried(3);
		Host.carried(2);
		Host.closeDialog();
		assertEquals(1, Host.carriedObject("pizza").m_status);
		Host.walk(S, 1);
		Host.walk(D, 3);
		assertEquals(2, c_Game.m_gameState, "the uniform gets the player past the jailer's tile");
		Host.action(5);
		Host.carried(2);
		Host.tile(24, 3);
		// Giving the pizza on tile (24, 3) moves the game into state 3; a click returns it to
		// play.
		Host.stepUntil(3);
		Host.steps(20);
		Host.click(400, 200);
		Host.stepUntil(2);
		Host.walk(D, 4);
		Host.walk(S, 5);
		// Tile (27, 8) is the well, where the first carried object is used to end the level.
		assertEquals(27, Host.tileX());
		assertEquals(8, Host.tileY());
		Host.action(4);
		Host.carried(0);
	}

	@Test
	void levelOneEndsAtTheWellAndLevelTwoBegins() throws Exception {
		Host.newGame();
		playLevelOne();
		Host.stepUntil(9);
		// Level 1's end passes through state 9 before play resumes on level 2 at tile (13, 12).
		Host.stepUntil(2);
		assertEquals(2, c_Game.m_curLevel);
		assertEquals(13, Host.tileX());
		assertEquals(12, Host.tileY());
	}

	@Test
	void levelTwoEndsAtTheLevelThreeEventAndLevelThreeWithTheCaptainInTheEnding() throws Exception {
		Host.toLevelTwo();
		// Five steps up on level 2 trigger the change through state 17 to level 3, starting at (2,
		// 4).
		Host.walk(W, 5);
		Host.stepUntil(17);
		Host.stepUntil(2);
		assertEquals(3, c_Game.m_curLevel);
		assertEquals(2, Host.tileX());
		assertEquals(4, Host.tileY());

		Host.playLevelThree();
		assertEquals(2, c_Game.m_player.m_roupa);
		assertEquals(150, c_Game.m_endingText);
	}
}
