package com.selratec.alcatraz;

import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Drives the host stand-in without a window, as a player would: the start, updates each followed
 * by a render, keys, mouse clicks on the 800x600 display, and the clock.
 */
final class Host {
	static BBGame game;

	/** Starts the program with a fresh saved-state file holding the given text (none if null). */
	static void start(String savedState) throws Exception {
		Path state = Files.createTempDirectory("alcatraz").resolve("state.txt");
		if (savedState != null) Files.writeString(state, savedState);
		System.setProperty("alcatraz.state", state.toString());
		BBGame._game = null;
		BBAdmob._admob = null;
		game = MonkeyGame.startGame();
	}

	static String savedState() throws Exception {
		return Files.readString(BBGame.StatePath());
	}

	static void step() {
		game.Delegate().UpdateGame();
		game.Delegate().RenderGame();
	}

	/** Moves the host's clock on. */
	static void advance(int millis) {
		game._startTime -= millis;
	}

	/** Steps, with the clock moving 40 ms an update, until the game is in the state. */
	static void stepUntil(int gameState) {
		for (int i = 0; i < 2000 && c_Game.m_gameState != gameState; i++) {
			advance(40);
			step();
		}
		if (c_Game.m_gameState != gameState) throw new AssertionError("state " + c_Game.m_gameState + ", not " + gameState);
	}

	/** Steps in real time until the condition holds, for answers that come from another thread. */
	static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			Thread.sleep(10);
			step();
		}
		if (!condition.getAsBoolean()) throw new AssertionError("timed out");
	}

	static void steps(int count) {
		for (int i = 0; i < count; i++) {
			advance(40);
			step();
		}
	}

	/** Press and release of the left button: the release is the click the game sees. */
	static void click(float x, float y) {
		game.Delegate().MouseEvent(BBGameDelegate.KeyDown, 0, x, y);
		step();
		game.Delegate().MouseEvent(BBGameDelegate.KeyUp, 0, x, y);
		step();
	}

	static void key(int code) {
		game.Delegate().KeyEvent(BBGameDelegate.KeyDown, code);
		step();
		game.Delegate().KeyEvent(BBGameDelegate.KeyUp, code);
		step();
	}

	/** From the start to the title screen. */
	static void toTitle() throws Exception {
		start(null);
		stepUntil(16);
	}

	/** From the title's first icon to play on level 1. */
	static void newGame() throws Exception {
		toTitle();
		steps(30);
		click(730, 540);
		stepUntil(2);
	}

	static int tileX() {
		return (int) (c_Game.m_player.m_x / 64.0f);
	}

	static int tileY() {
		return (int) (c_Game.m_player.m_y / 64.0f);
	}

	/** Closes the dialog box if one is up, then waits until it has gone. */
	static void closeDialog() {
		if (c_CDialog.m_state != 0) key(13);
		for (int i = 0; i < 100 && c_CDialog.m_state != 0; i++) steps(1);
	}

	/** A key pressed and released, without waiting for the step it starts. */
	static void press(int key) {
		game.Delegate().KeyEvent(BBGameDelegate.KeyDown, key);
		step();
		game.Delegate().KeyEvent(BBGameDelegate.KeyUp, key);
	}

	/** Walks one tile with a key (W, A, S, D), closing any dialog the step brings up. */
	static void walk(int key, int times) {
		for (int i = 0; i < times; i++) {
			closeDialog();
			press(key);
			for (int j = 0; j < 100 && c_Game.m_player.m_state != 0; j++) steps(1);
		}
		closeDialog();
	}

	/** Picks an action on the bar (0 look, 1 get, 2 drop, 3 talk, 4 use, 5 give). */
	static void action(int icon) {
		steps(20);
		click(80 * icon + 32 + 30, 450);
	}

	/** Clicks the n-th object in the room row. */
	static void roomObject(int n) {
		click(16 + 70 * n + 40, 560);
	}

	/** Clicks the n-th carried object. */
	static void carried(int n) {
		click(326 + 70 * n + 30, 560);
	}

	/** Clicks the map tile (x, y) as the camera shows it now. */
	static void tile(int x, int y) {
		float camX = Math.max(0, Math.min(1056, c_Game.m_player.m_x - 384));
		float camY = Math.max(-128, Math.min(1192, c_Game.m_player.m_y - 256));
		click(x * 64 - camX + 32, y * 64 - camY + 32);
	}

	/** Level 3 played to the captain's last question: the records, the chest's coins, the captain. */
	static void playLevelThree() {
		walk(68, 2);
		action(1);
		roomObject(0);
		closeDialog();
		walk(68, 2);
		action(4);
		carried(0);
		roomObject(0);
		closeDialog();
		action(1);
		roomObject(1);
		closeDialog();
		walk(68, 2);
		action(4);
		roomObject(0);
		closeDialog();
		action(0);
		roomObject(1);
		closeDialog();
		walk(68, 3);
		action(5);
		carried(0);
		tile(12, 4);
		closeDialog();
		steps(20);
		tile(12, 4);
		stepUntil(3);
		steps(20);
		click(200, 276 + 3 * 50 + 10);
		stepUntil(18);
	}

	/** From a new game straight to level 2, as the end of level 1 leads there. */
	static void toLevelTwo() throws Exception {
		newGame();
		c_Game.m_lastAction = 999;
		stepUntil(9);
		stepUntil(2);
	}

	/** From a new game straight to level 3 (each level's end is tested on its own), then the ending. */
	static void toEnding() throws Exception {
		toLevelTwo();
		c_Game.m_lastAction = 999;
		stepUntil(17);
		stepUntil(2);
		playLevelThree();
	}

	static c_CObject carriedObject(String name) {
		return c_Game.m_player.p_hasObjectByName(name);
	}
}
