/*
 * Tests the tile map on a new game: its string form read back, the wall and pipe checks around the
 * player, and that level 1's layout lets objects and events be reached from the cell. Tiles are
 * held row by row, 32 to a row, so tile (x, y) is index y * 32 + x.
 */
package com.selratec.alcatraz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class MapTest {
	@Test
	void theMapStringReadsBackTheSameMap() throws Exception {
		Host.newGame();
		// Index 98 is tile (2, 3).
		c_Map2.m_data[3 * 32 + 2].m_visible = 0.5f;
		String map = c_Map2.m_toString();
		// Clearing empties m_data, so the checks below hold only if m_fromString rebuilds every
		// tile.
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
		// Each pair is a tile put right of the player at (5, 5) and the expected m_hasWall(3): 8,
		// 12, 13, 15, 17 and 26 come back as themselves, the rest as 0.
		int[][] cases = {{8, 8}, {12, 12}, {13, 13}, {15, 15}, {17, 17}, {26, 26}, {1, 0}, {16, 0}, {20, 0}, {31, 0}, {81, 0}, {82, 0}};
		for (int[] c : cases) {
			c_Map2.m_setTile(6, 5, c[0]);
			assertEquals(c[1], c_Game.m_hasWall(3), "tile " + c[0]);
		}
		// Pipe tile 38 is put above the player and 36 below; turning the upper tile into 36 makes
		// m_hasPipe(1) give 0.
		c_Map2.m_setTile(5, 4, 38);
		c_Map2.m_setTile(5, 6, 36);
		assertEquals(1, c_Game.m_hasPipe(1));
		assertEquals(1, c_Game.m_hasPipe(5));
		c_Map2.m_setTile(5, 4, 36);
		assertEquals(0, c_Game.m_hasPipe(1));

		// On level 3, tile 64 to the right does not block, tile 2 to the left gives 1, and up
		// gives 8.
		c_Game.m_curLevel = 3;
		c_Map2.m_setTile(6, 5, 64);
		c_Map2.m_setTile(4, 5, 2);
		assertEquals(0, c_Game.m_hasWall(3));
		assertEquals(1, c_Game.m_hasWall(7));
		assertEquals(8, c_Game.m_hasWall(1), "up and down stay blocked on level 3");
	}

	/** Tiles reached from the cell through anything but the walls (tile 8), doors and guards opened. */
	static boolean[] reach(boolean pastTheGuards) {
		// Breadth-first search from the cell at (15, 13).
		boolean[] reached = new boolean[1024];
		java.util.ArrayDeque<Integer> open = new java.util.ArrayDeque<>(java.util.List.of(13 * 32 + 15));
		reached[13 * 32 + 15] = true;
		while (!open.isEmpty()) {
			int at = open.poll(), x = at % 32, y = at / 32;
			// With guards closed, tiles (23, 3) and (1, 3) are reached but not searched past.
			if (!pastTheGuards && y == 3 && (x == 23 || x == 1)) continue;
			for (int next : new int[] {at - 32, at + 32, at - 1, at + 1}) {
				int tile = c_Map2.m_getTile(next % 32, next / 32);
				// Walls (8) and off-map tiles (-1) end a path.
				if (!reached[next] && tile != 8 && tile != -1) {
					reached[next] = true;
					open.add(next);
				}
			}
		}
		return reached;
	}

	/**
	 * True when the tile or one of its four neighbours was reached, so an object on a blocked tile
	 * counts when it can be approached.
	 */
	static boolean near(boolean[] reached, int x, int y) {
		int at = y * 32 + x;
		return reached[at] || reached[at - 32] || reached[at + 32] || reached[at - 1] || reached[at + 1];
	}

	@Test
	void onLevelOneOnlyAGuardsTileLeadsToTheWellAndEverythingElseLiesBeforeIt() throws Exception {
		Host.newGame();
		boolean[] reached = reach(false);
		assertFalse(near(reached, 27, 8), "the well");
		c_Enumerator objects = c_Objects.m_list.p_ObjectEnumerator();
		while (objects.p_HasNext()) {
			c_CObject o = objects.p_NextObject();
			// The well's object is skipped, since it must lie beyond the guards.
			if (!o.m_name.equals("poco")) assertTrue(near(reached, o.m_x, o.m_y), o.m_name);
		}
		c_Enumerator2 events = c_CEvent.m_list.p_ObjectEnumerator();
		while (events.p_HasNext()) {
			c_CEvent e = events.p_NextObject();
			// An event with x of -1 is exempt from the check.
			assertTrue(e.m_x == -1 || reached[e.m_y * 32 + e.m_x], e.m_name);
		}
		assertTrue(reach(true)[8 * 32 + 27]);
	}
}
