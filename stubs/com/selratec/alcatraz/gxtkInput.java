package com.selratec.alcatraz;

import java.util.Arrays;

/**
 * Stand-in for the engine's native input device: keys held and hit, typed characters, and the
 * mouse, whose left button is also touch 0 (key 1 and key 384). Hits and characters collected
 * since the last update are cleared at the end of each update.
 */
class gxtkInput {
	int[] _keyDown = new int[512];
	int[] _keyHit = new int[512];
	int[] _chars = new int[32];
	int _charPut;
	int _charGet;
	float _mouseX;
	float _mouseY;

	void EndUpdate() {
		Arrays.fill(_keyHit, 0);
		_charPut = 0;
		_charGet = 0;
	}

	/** Characters are queued; key codes outside the table are ignored. */
	void KeyEvent(int event, int data) {
		if (event == BBGameDelegate.KeyChar) {
			if (_charPut < _chars.length) _chars[_charPut++] = data;
		} else if (data > 0 && data < _keyDown.length) {
			if (event == BBGameDelegate.KeyUp) {
				_keyDown[data] = 0;
			} else if (event == BBGameDelegate.KeyDown && _keyDown[data] == 0) {
				_keyDown[data] = 1;
				_keyHit[data] += 1;
			}
		}
	}

	void MouseEvent(int event, int button, float x, float y) {
		_mouseX = x;
		_mouseY = y;
		if (event == BBGameDelegate.KeyDown || event == BBGameDelegate.KeyUp) {
			KeyEvent(event, 1 + button);
			if (button == 0) KeyEvent(event, 384);
		}
	}

	int KeyDown(int key) {
		return _keyDown[key];
	}

	int KeyHit(int key) {
		return _keyHit[key];
	}

	int GetChar() {
		return _charGet < _charPut ? _chars[_charGet++] : 0;
	}

	float MouseX() {
		return _mouseX;
	}

	float MouseY() {
		return _mouseY;
	}

	/** A phone shows or hides its keyboard here; keys reach a desktop window either way. */
	void SetKeyboardEnabled(boolean enabled) {
	}
}
