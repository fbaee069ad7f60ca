/*
 * Checks the save round trip: a game is saved with a moved player, a changed cell and a carried
 * key, then reset and loaded back, with every change restored. It also checks that a stored state
 * of a shape the game refuses leaves the config at its defaults and is overwritten on the next
 * save.
 */
package com.selratec.alcatraz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class SaveGameTest {
	@Test
	void aSavedGameLoadsBackAsItWas() throws Exception {
		Host.newGame();
		c_Game.m_player.m_x = 13 * 64;
		c_Game.m_player.m_y = 8 * 64;
		// Cell (14,13) is 13 in a new game, as the check after the reset shows.
		c_Map2.m_setTile(14, 13, 1);
		c_CObject keys = c_Objects.m_getObject("chaves");
		c_Game.m_player.p_getObject(keys);
		c_Objects.m_removeByName("chaves");
		c_Game.m_saveGame();
		// Saving a game does not mark the game as finished; saveConfig with a first argument of 1
		// does.
		assertEquals(-1, c_Game.m_gameFinished());

		c_Game.m_resetGame();
		assertEquals(13, c_Map2.m_getTile(14, 13));
		assertEquals(0, c_Game.m_loadGame(0));
		assertEquals(13, Host.tileX());
		assertEquals(8, Host.tileY());
		assertEquals(1, c_Map2.m_getTile(14, 13));
		assertNotNull(Host.carriedObject("chaves"));
		assertNull(c_Objects.m_getObject("chaves"));
		assertEquals(1, c_Game.m_hasSaveGame);

		c_Game.m_saveConfig(1, 0);
		assertEquals(1, c_Game.m_gameFinished());
	}

	@Test
	void aStoredStateOutOfTheFivePartFormIsRefusedAndReplacedByTheConfig() throws Exception {
		// A nine-field stored state is refused, so language stays -1 and the loaded game is absent
		// (-1).
		Host.start("0.5,0.5,0,1,1,2,-1,1,2");
		assertEquals(-1, c_Config.m_language, "defaults, since the state was refused");
		assertEquals(1, c_Config.m_fullscreen);
		assertEquals(-1, c_Game.m_loadGame(0));
		assertEquals(-1, c_Game.m_gameFinished());
		c_Config.m_musicVol = 0.25f;
		c_Game.m_saveConfig(0, 0);
		// The rewritten state starts with the changed music volume 0.25.
		assertEquals("0.25,1.0,1,-1,0,21,-1,0,1", Host.savedState());
	}
}
