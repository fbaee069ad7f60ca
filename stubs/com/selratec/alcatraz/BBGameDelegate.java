package com.selratec.alcatraz;

/**
 * Stand-in for the host's delegate type: the host calls these for start, updates, renders,
 * suspend/resume and input; c_GameDelegate passes them on to the game.
 */
abstract class BBGameDelegate {
	static final int KeyDown = 1;
	static final int KeyUp = 2;
	static final int KeyChar = 3;
	static final int MouseMove = 4;
	/** The phone's back button, sent as a key. */
	static final int KEY_BACK = 416;

	abstract void StartGame();

	abstract void SuspendGame();

	abstract void ResumeGame();

	abstract void UpdateGame();

	abstract void RenderGame();

	abstract void KeyEvent(int event, int data);

	abstract void MouseEvent(int event, int data, float x, float y);
}
