package com.zenrozo;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.impl.Launch;

/**
 * Starts the stand-in game with the mod on a game dir, as the start command does, and plays the
 * actions. Returns what the game printed and the log.
 */
final class Game {
	private Game() {
	}

	static String play(Path gameDir, String... actions) throws Exception {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		PrintStream out = new PrintStream(buffer, true, UTF_8);
		PrintStream log = System.err;
		System.setErr(out);
		try {
			Launch.start(gameDir, new BufferedReader(new StringReader(String.join("\n", actions))), out);
		} finally {
			System.setErr(log);
		}
		return buffer.toString(UTF_8);
	}

	static String config(Path gameDir, String name) throws IOException {
		return Files.readString(gameDir.resolve("config").resolve(name));
	}

	static void writeConfig(Path gameDir, String name, String text) throws IOException {
		Files.createDirectories(gameDir.resolve("config"));
		Files.writeString(gameDir.resolve("config").resolve(name), text);
	}
}
