/*
 * Plays scripted actions through Game.play and checks what the game printed and the config files
 * it left. It covers start-up, zoom, scroll zoom, fullbright, the shulker box preview, the
 * settings screen and clarity.json. Each test gets an empty game dir from @TempDir, so it starts
 * from defaults unless it first calls writeConfig. A file written between two plays is what the
 * second play loads.
 */
package com.zenrozo;

import static com.zenrozo.Game.config;
import static com.zenrozo.Game.play;
import static com.zenrozo.Game.writeConfig;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The current version's jobs: start, zoom, scroll zoom, fullbright, shulker preview, the settings
 * screen and clarity.json.
 */
class ClarityClientTest {
	/**
	 * The lightmap line of a frame that fullbright left alone. Tests use it to show that
	 * fullbright is off, including after a config fell back to defaults.
	 */
	private static final String VANILLA_LIGHTMAP = "lightmap brightness 0.50 ambient (0.00, 0.00, 0.00)";

	@TempDir
	Path dir;

	@Test
	void startWritesDefaultsAndDrawsTheVanillaFrame() throws Exception {
		String output = play(dir, "join", "frame");
		assertTrue(output.contains("Clarity initialized"), output);
		// The unzoomed fov of 70 and the untouched lightmap appear in the same frame.
		assertTrue(output.contains("fov 70.0\n" + VANILLA_LIGHTMAP), output);
		assertTrue(config(dir, "clarity.json").contains("\"version\": 2"));
		assertTrue(config(dir, "clarity.json").contains("\"zoomStrength\": 4.0"));
		assertTrue(config(dir, "clarity.properties").contains("hudX=4"));
	}

	@Test
	void zoomEasesToFovOverStrengthAndBack() throws Exception {
		// Key 67 is held for 30 frames and then released for 90. Only the per-frame fov lines are
		// kept, so index 29 is the last held frame.
		List<String> fovs = play(dir, "join", "press 67", "frame 30", "release 67", "frame 90").lines()
				.filter(line -> line.startsWith("fov")).toList();
		// With strength 4.0 the target is 70 / 4.0 = 17.5, so a value in [17.5, 18.0) means the
		// ease has all but reached it.
		double zoomed = Double.parseDouble(fovs.get(29).substring(4));
		assertTrue(zoomed < 18.0 && zoomed >= 17.5, fovs.toString());
		assertEquals("fov 70.0", fovs.get(fovs.size() - 1));
	}

	@Test
	void scrollWhileZoomingSetsTheStrengthOnlyThen() throws Exception {
		// With the default config, a scroll made while zoom is held still reaches the game.
		assertTrue(play(dir, "join", "press 67", "scroll 2").contains("game scroll 2.0"));
		writeConfig(dir, "clarity.json", "{\"version\": 2, \"scrollWheelZoom\": true, \"zoomStrength\": 9.5}");
		// With scrollWheelZoom on, the zoom takes the scrolls of 2 and -1 made while 67 is held.
		// The scroll after release reaches the game, and so does the one made while a container
		// screen is open.
		String output = play(dir, "join", "press 67", "scroll 2", "scroll -1", "release 67", "scroll 1",
				"press 67", "container stone", "scroll 1");
		assertEquals(List.of("game scroll 1.0", "game scroll 1.0"), output.lines().filter(line -> line.startsWith("game scroll")).toList());
		// The zoom scrolls leave the stored strength at 9.5.
		assertTrue(config(dir, "clarity.json").contains("\"zoomStrength\": 9.5"));
	}

	@Test
	void fullbrightToggleAndModes() throws Exception {
		// Two presses of key 71, each followed by a tick and a frame, turn fullbright on and then
		// off again.
		String output = play(dir, "join", "press 71", "release 71", "tick", "frame", "press 71", "tick", "frame");
		// In the mode a fresh config uses, fullbright raises ambient to 0.80 and leaves brightness
		// at 0.50.
		assertTrue(output.contains("lightmap brightness 0.50 ambient (0.80, 0.80, 0.80)\n"), output);
		assertTrue(output.endsWith(VANILLA_LIGHTMAP + "\n"), output);
		writeConfig(dir, "clarity.json", "{\"version\": 2, \"fullbrightEnabled\": true, \"fullbrightMode\": \"GAMMA\", \"fullbrightIntensity\": 0.9}");
		// GAMMA mode instead puts the intensity 0.9 into brightness and leaves ambient at zero.
		assertTrue(play(dir, "join", "frame").contains("lightmap brightness 0.90 ambient (0.00, 0.00, 0.00)"));
	}

	@Test
	void shulkerBoxShowsItsContentsInsteadOfTheTooltip() throws Exception {
		// Slot 0 holds a shulker box with 3 diamonds and 10 torches, and slot 1 holds 5 stone.
		String output = play(dir, "join", "container shulker_box[diamond*3,torch*10] stone*5", "hover 0", "frame");
		assertTrue(output.contains("outline 262,181 size 172x78"), output);
		assertTrue(output.contains("text \"Shulker Box Contents\""), output);
		// Each item and its count are drawn at the same point. The torch cell lies 18 px to the
		// right of the diamond cell.
		assertTrue(output.contains("item diamond at 268,199\ncount 3 at 268,199"), output);
		assertTrue(output.contains("item torch at 286,199\ncount 10 at 286,199"), output);
		// There is one #80505050 background per slot, 27 in all, so the 25 empty slots are drawn
		// too.
		assertEquals(27, output.lines().filter(line -> line.endsWith("#80505050")).count());
		assertFalse(output.contains("tooltip"), output);
	}

	@Test
	void otherItemsAndADisabledPreviewKeepTheVanillaTooltip() throws Exception {
		assertTrue(play(dir, "join", "container shulker_box[diamond] stone*5", "hover 1", "frame").contains("tooltip \"Stone\""));
		writeConfig(dir, "clarity.json", "{\"version\": 2, \"shulkerTooltipEnabled\": false}");
		assertTrue(play(dir, "join", "container shulker_box[diamond]", "hover 0", "frame").contains("tooltip \"Shulker Box\""));
	}

	@Test
	void settingsScreenOpensByItsKeyAndSaves() throws Exception {
		String output = play(dir, "join", "bind key.clarity.open_settings 79", "press 79", "tick", "frame",
				"release 79", "press 79", "tick", "click 100 65", "click 193 99", "click 400 145", "frame", "click 300 340");
		// Only one screen line appears, so the second press, made while the screen is open, does
		// not open it again.
		assertEquals(1, output.lines().filter(line -> line.startsWith("screen ClarityConfigScreen")).count(), output);
		assertTrue(output.contains("text \"Zoom: On\""), output);
		assertTrue(output.contains("text \"Zoom strength: 4.0\""), output);
		assertTrue(output.contains("text \"Zoom: Off\""), output);
		assertTrue(output.contains("text \"Zoom strength: 6.0\""), output);
		assertTrue(output.contains("text \"Mode: Gamma\""), output);
		String saved = config(dir, "clarity.json");
		assertTrue(saved.contains("\"zoomEnabled\": false") && saved.contains("\"zoomStrength\": 6.0")
				&& saved.contains("\"fullbrightMode\": \"GAMMA\""), saved);
	}

	@Test
	void resetRestoresTheDefaultsAndDoneCloses() throws Exception {
		writeConfig(dir, "clarity.json", "{\"version\": 2, \"zoomEnabled\": false, \"zoomStrength\": 7.0}");
		// The click at 50,340 resets the values, and the click at 600,340 closes the screen.
		String output = play(dir, "join", "bind key.clarity.open_settings 79", "press 79", "tick", "click 50 340", "frame", "click 600 340");
		assertTrue(output.contains("text \"Zoom: On\"") && output.contains("text \"Zoom strength: 4.0\""), output);
		assertTrue(output.endsWith("screen closed\n"), output);
		// The reset defaults also reach clarity.json.
		assertTrue(config(dir, "clarity.json").contains("\"zoomStrength\": 4.0"));
	}

	@Test
	void savedValuesLoadAndVersionOneIsMigrated() throws Exception {
		writeConfig(dir, "clarity.json", "{\"version\": 1, \"zoomAnimationSeconds\": 0.16, \"fullbrightEnabled\": true}");
		assertTrue(play(dir, "join", "frame").contains("ambient (0.80, 0.80, 0.80)"));
		String migrated = config(dir, "clarity.json");
		// The file is rewritten as version 2, and 0.16 becomes 0.12. The fullbright setting
		// survives the migration.
		assertTrue(migrated.contains("\"version\": 2") && migrated.contains("\"zoomAnimationSeconds\": 0.12"), migrated);
	}

	@Test
	void unknownVersionOrUnreadableFileGivesDefaults() throws Exception {
		writeConfig(dir, "clarity.json", "{\"version\": 3, \"fullbrightEnabled\": true}");
		String output = play(dir, "join", "frame");
		// Fullbright stays off although the file turns it on, because a newer version is not read.
		assertTrue(output.contains("Unsupported Clarity config version") && output.contains(VANILLA_LIGHTMAP), output);
		writeConfig(dir, "clarity.json", "{\"fullbrightEnabled\": tru");
		output = play(dir, "join", "frame");
		assertTrue(output.contains("Could not read Clarity config") && output.contains(VANILLA_LIGHTMAP), output);
	}

	@Test
	void outOfRangeAndNonFiniteValuesAreClamped() throws Exception {
		writeConfig(dir, "clarity.json", "{\"version\": 2, \"zoomStrength\": 50, \"zoomAnimationSeconds\": NaN,"
				+ " \"fullbrightIntensity\": -1, \"shulkerPreviewCellSize\": 99, \"fullbrightMode\": \"BRIGHT\"}");
		play(dir, "join", "press 71", "tick");
		String saved = config(dir, "clarity.json");
		// 50 is clamped to 10.0, NaN becomes 0.05, -1 becomes 0.1, 99 becomes 22, and the unknown
		// mode BRIGHT becomes LIGHTMAP.
		for (String value : List.of("\"zoomStrength\": 10.0", "\"zoomAnimationSeconds\": 0.05", "\"fullbrightIntensity\": 0.1",
				"\"shulkerPreviewCellSize\": 22", "\"fullbrightMode\": \"LIGHTMAP\"")) {
			assertTrue(saved.contains(value), saved);
		}
	}
}
