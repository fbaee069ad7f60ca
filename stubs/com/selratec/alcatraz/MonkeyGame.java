package com.selratec.alcatraz;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Stand-in for the host's start (what the phone's activity does): it creates the host, runs
 * bbInit and bbMain, starts the game and then runs updates at the rate the game sets, each
 * followed by a render, in a desktop window showing the 800x600 device. Keys and the mouse go to
 * the game; Backspace with Ctrl held is the phone's back button, and losing or regaining the
 * window's focus suspends or resumes the game. error("") ends the program with exit code 0, any
 * other error prints its message and exits with 1.
 */
public class MonkeyGame extends JPanel {
	final BBGame _game;
	Timer _timer;

	MonkeyGame(BBGame game) {
		_game = game;
		setPreferredSize(new Dimension(game.GetDeviceWidth(), game.GetDeviceHeight()));
		setFocusable(true);
		_timer = new Timer(1000 / 60, e -> run(() -> {
			_timer.setDelay(1000 / Math.max(1, _game._updateRate));
			_game.Delegate().UpdateGame();
			_game.Delegate().RenderGame();
			repaint();
		}));
		addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				run(() -> _game.Delegate().KeyEvent(BBGameDelegate.KeyDown, keyCode(e)));
			}

			@Override
			public void keyReleased(KeyEvent e) {
				run(() -> _game.Delegate().KeyEvent(BBGameDelegate.KeyUp, keyCode(e)));
			}

			@Override
			public void keyTyped(KeyEvent e) {
				if (e.isControlDown()) return;
				int c = e.getKeyChar() == '\n' ? 13 : e.getKeyChar();
				run(() -> _game.Delegate().KeyEvent(BBGameDelegate.KeyChar, c));
			}
		});
		MouseAdapter mouse = new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				run(() -> _game.Delegate().MouseEvent(BBGameDelegate.KeyDown, e.getButton() - 1, e.getX(), e.getY()));
			}

			@Override
			public void mouseReleased(MouseEvent e) {
				run(() -> _game.Delegate().MouseEvent(BBGameDelegate.KeyUp, e.getButton() - 1, e.getX(), e.getY()));
			}

			@Override
			public void mouseMoved(MouseEvent e) {
				run(() -> _game.Delegate().MouseEvent(BBGameDelegate.MouseMove, 0, e.getX(), e.getY()));
			}

			@Override
			public void mouseDragged(MouseEvent e) {
				mouseMoved(e);
			}
		};
		addMouseListener(mouse);
		addMouseMotionListener(mouse);
		addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				run(() -> _game.Delegate().SuspendGame());
			}

			@Override
			public void focusGained(FocusEvent e) {
				run(() -> _game.Delegate().ResumeGame());
			}
		});
	}

	/**
	 * The engine's key codes are the Windows ones; Java differs only for Enter. Ctrl+Backspace is
	 * the phone's back button, on press and release alike.
	 */
	static int keyCode(KeyEvent e) {
		if (e.isControlDown() && e.getKeyCode() == KeyEvent.VK_BACK_SPACE) return BBGameDelegate.KEY_BACK;
		return e.getKeyCode() == KeyEvent.VK_ENTER ? 13 : e.getKeyCode();
	}

	/** Runs one host event; the game's error("") ends the program, any other error is printed. */
	static void run(Runnable event) {
		try {
			event.run();
		} catch (RuntimeException e) {
			if ("".equals(e.getMessage())) System.exit(0);
			e.printStackTrace();
			System.exit(1);
		}
	}

	@Override
	protected void paintComponent(Graphics g) {
		gxtkGraphics graphics = bb_graphics.g_device;
		if (graphics != null) g.drawImage(graphics._canvas, 0, 0, null);
	}

	/** Creates the host and the game and starts it: the part of the start that the host does. */
	static BBGame startGame() {
		BBGame game = BBGame.Game();
		AlcatrazMain.bbInit();
		AlcatrazMain.bbMain();
		game.Delegate().StartGame();
		return game;
	}

	public static void main(String[] args) {
		SwingUtilities.invokeLater(() -> run(() -> {
			MonkeyGame panel = new MonkeyGame(startGame());
			JFrame frame = new JFrame("Escape");
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			frame.add(panel);
			frame.setResizable(false);
			frame.pack();
			frame.setVisible(true);
			panel.requestFocusInWindow();
			panel._timer.start();
		}));
	}
}
