package com.selratec.alcatraz;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Stand-in for the engine's native host (BBGame): device size, display modes, data files, saved
 * state, the clock, the update rate and the delegate that receives the host's events. MonkeyGame
 * puts it in a desktop window; without a display (tests) it runs the same way with no window.
 * Data is read from the data folder on the class path (src/main/resources/data); the saved state
 * lives in the file named by the system property alcatraz.state (default ~/.alcatraz/state.txt).
 */
class BBGame {
	static BBGame _game;
	BBGameDelegate _delegate;
	int _updateRate;
	int _width = 800;
	int _height = 600;
	long _startTime = System.currentTimeMillis();

	static BBGame Game() {
		if (_game == null) _game = new BBGame();
		return _game;
	}

	void SetDelegate(BBGameDelegate delegate) {
		_delegate = delegate;
	}

	BBGameDelegate Delegate() {
		return _delegate;
	}

	int GetDeviceWidth() {
		return _width;
	}

	int GetDeviceHeight() {
		return _height;
	}

	BBDisplayMode[] GetDisplayModes() {
		if (java.awt.GraphicsEnvironment.isHeadless()) return new BBDisplayMode[] {new BBDisplayMode(_width, _height)};
		java.awt.DisplayMode[] modes = java.awt.GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDisplayModes();
		BBDisplayMode[] result = new BBDisplayMode[modes.length];
		for (int i = 0; i < modes.length; i++) result[i] = new BBDisplayMode(modes[i].getWidth(), modes[i].getHeight());
		return result;
	}

	BBDisplayMode GetDesktopMode() {
		if (java.awt.GraphicsEnvironment.isHeadless()) return null;
		java.awt.DisplayMode mode = java.awt.GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDisplayMode();
		return new BBDisplayMode(mode.getWidth(), mode.getHeight());
	}

	/** Opens monkey://data/NAME from the data folder; null when there is no such file. */
	static InputStream OpenData(String path) {
		if (path.startsWith("monkey://data/")) path = path.substring("monkey://data/".length());
		return BBGame.class.getResourceAsStream("/data/" + path);
	}

	String LoadString(String path) {
		try (InputStream in = OpenData(path)) {
			return in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} catch (java.io.IOException e) {
			return "";
		}
	}

	static Path StatePath() {
		return Paths.get(System.getProperty("alcatraz.state", System.getProperty("user.home") + "/.alcatraz/state.txt"));
	}

	String LoadState() {
		try {
			return Files.exists(StatePath()) ? Files.readString(StatePath()) : "";
		} catch (java.io.IOException e) {
			return "";
		}
	}

	void SaveState(String state) {
		try {
			Path path = StatePath().toAbsolutePath();
			Files.createDirectories(path.getParent());
			Files.writeString(path, state);
		} catch (java.io.IOException e) {
			System.err.println("Cannot save state: " + e);
		}
	}

	int Millisecs() {
		return (int) (System.currentTimeMillis() - _startTime);
	}

	void SetUpdateRate(int hertz) {
		_updateRate = hertz;
	}
}
