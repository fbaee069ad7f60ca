/*
 * Checks the start-up sequence and the starting position of a new game.
 */
package com.selratec.alcatraz;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.junit.jupiter.api.Test;

class StartTest {
	@Test
	void theStartRunsThroughLogoAndLoadingToTheTitleInTheSystemsLanguage() throws Exception {
		Locale system = Locale.getDefault();
		// Sets the locale to Brazilian Portuguese before the start so the Portuguese texts load;
		// the finally block puts the system locale back for other tests.
		Locale.setDefault(new Locale("pt", "BR"));
		try {
			Host.start(null);
			List<Integer> states = new ArrayList<>();
			// Advances the clock 40 ms per update, for at most 500 updates, recording each state
			// once, in order, until the title state 16.
			for (int i = 0; i < 500 && c_Game.m_gameState != 16; i++) {
				if (states.isEmpty() || states.get(states.size() - 1) != c_Game.m_gameState) states.add(c_Game.m_gameState);
				Host.advance(40);
				Host.step();
			}
			states.add(c_Game.m_gameState);
			assertEquals(List.of(21, 20, 1, 16), states);
			assertEquals("Sempre", c_Texts.m_messages[176]);
			assertEquals("Olhar", c_Texts.m_actions[0]);
			assertEquals("Uma caneca velha de lata.", c_Texts.m_desc[1]);
		} finally {
			Locale.setDefault(system);
		}
	}

	@Test
	void theTitlesFirstIconStartsLevelOneOnTheStartTile() throws Exception {
		Host.newGame();
		assertEquals(1, c_Game.m_curLevel);
		assertEquals(15, Host.tileX());
		assertEquals(13, Host.tileY());
		assertEquals(1, c_Map2.m_getTile(15, 13));
		// The start cell is fully lit at once.
		assertEquals(1.0f, c_Map2.m_data[13 * 32 + 15].m_visible);
	}
}
