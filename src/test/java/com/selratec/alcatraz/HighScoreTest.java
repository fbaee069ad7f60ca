/*
 * Checks the title's high-score panel and the name posted after the ending. Java's http.proxyHost
 * and http.proxyPort properties send the game's requests to a local HTTP server, and the panel's
 * m_state is read as it changes: 2 when lists are shown and 4 on failure.
 */
package com.selratec.alcatraz;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The high-score panel against the server's stand-in, reached through the proxy settings. */
class HighScoreTest {
	HighScoreServer server;

	void useProxy(int port) {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	/** The title's high-score icon. */
	static void openThePanel() throws Exception {
		Host.toTitle();
		Host.steps(30);
		Host.click(50, 395);
	}

	/**
	 * Clearing the properties keeps later tests from being routed to a stopped server.
	 */
	@AfterEach
	void stop() {
		if (server != null) server.stop();
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	@Test
	void theTitlesPanelFillsItsFourTabsFromTheServer() throws Exception {
		server = new HighScoreServer().start(0);
		useProxy(server.port());
		server._names.add("Frank");
		// Frank is dated two years back: tab 0 lists both names, newest first, while tab 3 keeps
		// only Clarence.
		server._times.add(java.time.LocalDateTime.now().minusYears(2));
		server._names.add("Clarence");
		server._times.add(java.time.LocalDateTime.now());
		openThePanel();
		Host.waitFor(() -> c_HighScore.m_state == 2);
		assertEquals("Clarence,Frank", String.join(",", c_HighScore.m_hiScores[0].m_list));
		assertEquals("Clarence", String.join(",", c_HighScore.m_hiScores[3].m_list));
		Host.click(130, 54 + 200);
		assertEquals(1, c_HighScore.m_selectedTab);
	}

	@Test
	void aNameTypedAfterTheEndingIsPostedAndThenListed() throws Exception {
		server = new HighScoreServer().start(0);
		useProxy(server.port());
		Host.toEnding();
		// Clicks until text 157 is reached, at most ten times.
		for (int i = 0; i < 10 && c_Game.m_endingText < 157; i++) Host.click(400, 300);
		Host.steps(20);
		Host.click(300, 340);
		assertEquals(158, c_Game.m_endingText);
		Host.waitFor(() -> c_TextInput.m_state == 2);
		// The two backspaces drop "in", which is typed again, and return ends the entry with
		// "Anglin".
		for (char c : "Anglin\b\bin\r".toCharArray()) {
			Host.game.Delegate().KeyEvent(BBGameDelegate.KeyChar, c);
			Host.step();
		}
		assertEquals("Anglin", c_TextInput.m_text);
		Host.waitFor(() -> c_HighScore.m_state == 2);
		assertEquals("Anglin", String.join(",", c_HighScore.m_hiScores[0].m_list));
	}

	@Test
	void withNoServerOrAnErrorPageThePanelShowsItsFailureText() throws Exception {
		// The socket is closed when the block ends, so the port has nothing listening and the
		// request fails.
		try (ServerSocket closed = new ServerSocket(0)) {
			useProxy(closed.getLocalPort());
		}
		openThePanel();
		Host.waitFor(() -> c_HighScore.m_state == 4);

		// Answers every path with a 200 page of HTML; the panel still ends in state 4.
		HttpServer errors = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		errors.createContext("/", exchange -> {
			byte[] page = "<html>Down for maintenance</html>".getBytes();
			exchange.sendResponseHeaders(200, page.length);
			exchange.getResponseBody().write(page);
			exchange.close();
		});
		errors.start();
		useProxy(errors.getAddress().getPort());
		try {
			openThePanel();
			Host.waitFor(() -> c_HighScore.m_requester.m_done != 0);
			// One more step lets the panel act on the finished request before its state is read.
			Host.steps(1);
			assertEquals(4, c_HighScore.m_state);
		} finally {
			errors.stop(0);
		}
	}
}
