package com.selratec.alcatraz;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game's high-score server, on this machine. The game's requests reach it
 * through the JVM's proxy settings (http.proxyHost/http.proxyPort). A GET answers with a
 * "<scores>" line and four comma-separated lines of names: all time, this year, this month and
 * today, the newest first. A POST with name=... (encoded as c_HighScore.m_encryptUserName does)
 * keeps the name with the time it came and answers "saved"; anything it cannot read gets an
 * empty answer. It starts empty.
 */
public class HighScoreServer {
	static final int SHOWN = 10;
	final List<String> _names = new ArrayList<>();
	final List<LocalDateTime> _times = new ArrayList<>();
	HttpServer _server;

	HighScoreServer start(int port) throws IOException {
		_server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		_server.createContext("/", this::handle);
		_server.start();
		return this;
	}

	int port() {
		return _server.getAddress().getPort();
	}

	void stop() {
		_server.stop(0);
	}

	void handle(HttpExchange exchange) throws IOException {
		String answer = "";
		if (exchange.getRequestMethod().equals("POST")) {
			String query = exchange.getRequestURI().getRawQuery();
			String name = query != null && query.startsWith("name=") ? decode(query.substring(5)) : null;
			if (name != null) {
				synchronized (this) {
					_names.add(name);
					_times.add(LocalDateTime.now());
				}
				answer = "saved";
			}
		} else {
			answer = scores();
		}
		byte[] body = answer.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	synchronized String scores() {
		LocalDateTime now = LocalDateTime.now();
		StringBuilder result = new StringBuilder("<scores>\n");
		for (int period = 0; period < 4; period++) {
			List<String> shown = new ArrayList<>();
			for (int i = _names.size() - 1; i >= 0 && shown.size() < SHOWN; i--) {
				LocalDateTime time = _times.get(i);
				boolean in = period == 0
						|| time.getYear() == now.getYear() && (period == 1
						|| time.getMonth() == now.getMonth() && (period == 2 || time.getDayOfMonth() == now.getDayOfMonth()));
				if (in) shown.add(_names.get(i));
			}
			result.append(String.join(",", shown)).append('\n');
		}
		return result.toString();
	}

	/**
	 * Reads the name back: a key letter, a length letter, two hex digits a character XORed with a
	 * key that runs from the first key up to 15 and then from 2, and a checksum. Null when it does
	 * not add up.
	 */
	static String decode(String code) {
		try {
			int key = code.charAt(0) - 'A';
			int length = code.charAt(1) - 'A';
			if (key < 2 || key > 15 || code.length() != 2 + 2 * length + 2) return null;
			StringBuilder name = new StringBuilder();
			int sum = 0;
			for (int i = 0; i < length; i++) {
				int c = Integer.parseInt(code.substring(2 + 2 * i, 4 + 2 * i), 16) ^ key;
				name.append((char) c);
				sum += c;
				key = key == 15 ? 2 : key + 1;
			}
			if (Integer.parseInt(code.substring(code.length() - 2), 16) != sum % 255) return null;
			return name.toString().replace(",", " ");
		} catch (RuntimeException e) {
			return null;
		}
	}

	public static void main(String[] args) throws IOException {
		HighScoreServer server = new HighScoreServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8088);
		System.out.println("High-score stand-in on 127.0.0.1:" + server.port());
	}
}
