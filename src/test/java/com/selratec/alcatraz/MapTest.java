package com.selratec.alcatraz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class MapTest {
	@Test
	void theMapStringReadsBackTheSameMap() throws Exception {
		Host.newGame();
		c_Map2.m_data[3 * 32 + 2].m_visible = 0.5f;
		String map = c_Map2.m_toString();
		c_Map2.m_clearMap();
		assertNull(c_Map2.m_data[0]);
		c_Map2.m_fromString(map);
		assertEquals(map, c_Map2.m_toString());
		assertEquals(0.5f, c_Map2.m_data[3 * 32 + 2].m_visible);
		assertEquals(13, c_Map2.m_getTile(14, 13));
		assertEquals(-1, c_Map2.m_getTile(31, 31));
	}

	@Test
	void wallsBlockAndPipesCarry() throws Exception {
		Host.newGame();
		c_Game.m_player.m_x = 5 * 64;
		c_Game.m_player.m_y = 5 * 64;
		int[][] cases = {{8, 8}, {12, 12}, {13, 13}, {15, 15}, {17, 17}, {26, 26}, {1, 0}, {16, 0}, {20, 0}, {31, 0}, {81, 0}, {82, 0}};
		for (int[] c : cases) {
			c_Map2.m_setTile(6, 5, c[0]);
			assertEquals(c[1], c_Game.m_hasWall(3), "tile " + c[0]);
		}
		c_Map2.m_setTile(5, 4, 38);
		c_Map2.m_setTile(5, 6, 36);
		assertEquals(1, c_Game.m_hasPipe(1));
		assertEquals(1, c_Game.m_hasPipe(5));
		c_Map2.m_setTile(5, 4, 36);
		assertEquals(0, c_Game.m_hasPipe(1));

		c_Game.m_curLevel = 3;
		c_Map2.m_setTile(6, 5, 64);
		c_Map2.m_setTile(4, 5, 2);
		assertEquals(0, c_Game.m_hasWall(3));
		assertEquals(1, c_Game.m_hasWall(7));
		assertEquals(8, c_Game.m_hasWall(1), "up and down stay blocked on level 3");
	}
}
