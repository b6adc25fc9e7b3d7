/*
 * Checks the potion effect HUD by playing effects and reading the printed frame. Each fill, sprite
 * and text line carries the position and colour that PotionHudRenderer computed, so the expected
 * numbers follow from its padding 2, icon 18 and line height 20. Settings come from
 * clarity.properties, written either before a play or by the Mod Menu screen.
 */
package com.zenrozo;

import static com.zenrozo.Game.config;
import static com.zenrozo.Game.play;
import static com.zenrozo.Game.writeConfig;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The potion effect HUD's jobs: drawing it, moving it, its Mod Menu screen and clarity.properties.
 */
class ClarityModTest {
	/**
	 * Speed lasts 25 seconds at amplifier 1 and so reads "Speed II 0:25". Regeneration lasts 8
	 * seconds, and Night Vision lasts 300 seconds, shown as 5:00.
	 */
	private static final String[] EFFECTS = {"join", "effect speed 25 1", "effect regeneration 8", "effect night_vision 300", "frame"};

	@TempDir
	Path dir;

	@Test
	void hudDrawsEachEffectWithItsWarningColour() throws Exception {
		String output = play(dir, EFFECTS);
		// The HUD sits at 4,4. Its height is 2 + 3 * 20 = 62, ending at 66, and its width is 126 =
		// 2 * 3 + 18 + 102 of text. Icons start at x 6 and step 20 down; text sits at x 4 + 4 + 18
		// = 26. 25 s shows the first warning's orange, 8 s the second warning's red and 300 s
		// white.
		assertTrue(output.contains("fill 4,4 to 130,66 #80000000\n"
				+ "sprite minecraft:mob_effect/speed at 6,6 size 18x18\n"
				+ "text \"Speed II 0:25\" at 26,10 #FFFFA500\n"
				+ "sprite minecraft:mob_effect/regeneration at 6,26 size 18x18\n"
				+ "text \"Regeneration 0:08\" at 26,30 #FFFF0000\n"
				+ "sprite minecraft:mob_effect/night_vision at 6,46 size 18x18\n"
				+ "text \"Night Vision 5:00\" at 26,50 #FFFFFFFF\n"), output);
	}

	@Test
	void aDisabledWarningFallsThroughToTheNextColour() throws Exception {
		writeConfig(dir, "clarity.properties", "warn2Enabled=false\n");
		// With warn2 off, 8 s falls through to the first warning's orange.
		assertTrue(play(dir, EFFECTS).contains("text \"Regeneration 0:08\" at 26,30 #FFFFA500"));
		// writeConfig replaces the file, so warn2 is back on here and only warn1 is off. 25 s then
		// shows white.
		writeConfig(dir, "clarity.properties", "warn1Enabled=false\n");
		assertTrue(play(dir, EFFECTS).contains("text \"Speed II 0:25\" at 26,10 #FFFFFFFF"));
	}

	@Test
	void savedSettingsLoadAndMissingKeysTakeTheirDefaults() throws Exception {
		writeConfig(dir, "clarity.properties", "showAmplifier=false\niconOnRight=true\nscale=2.0\nhudX=10\n");
		String output = play(dir, EFFECTS);
		// Scale 2 applies after the move to 10,4: 126 by 62 becomes 252 by 124, ending at 262,128.
		assertTrue(output.contains("fill 10,4 to 262,128 #80000000"), output);
		// The icon is on the right: x = 10 + (2 * 2 + 102) * 2 = 222, y = 4 + 2 * 2 = 8, size 18 *
		// 2 = 36.
		assertTrue(output.contains("sprite minecraft:mob_effect/speed at 222,8 size 36x36"), output);
		// The text is on the left at x 10 + 2 * 2 = 14. With the amplifier hidden, the line reads
		// "Speed" alone.
		assertTrue(output.contains("text \"Speed 0:25\" at 14,16 #FFFFA500 scale 2.0"), output);
		writeConfig(dir, "clarity.properties", "hudX=abc\n");
		// A hudX that is not a number falls back to 4.
		assertTrue(play(dir, EFFECTS).contains("fill 4,4 to 130,66 #80000000"));
	}

	@Test
	void disabledModDrawsNoHud() throws Exception {
		writeConfig(dir, "clarity.properties", "modEnabled=false\n");
		assertFalse(play(dir, EFFECTS).contains("sprite"));
	}

	@Test
	void hudMoveCommandOpensTheScreenAndDragMovesTheHud() throws Exception {
		// With no effect active, the move screen draws the one-line Speed II sample. A drag that
		// starts at 500,300, outside the box, leaves it in place; one that starts at 50,30, inside
		// it, moves it by 50,50.
		String output = play(dir, "join", "command clarity_hud_move", "frame", "click 500 300", "drag 520 320", "mouseup 520 320",
				"click 50 30", "drag 100 80", "mouseup 100 80", "frame", "esc", "command nosuch");
		assertTrue(output.contains("screen HudMoveScreen \"Move Clarity HUD\""), output);
		// The one-line box is 102 wide and 2 + 20 = 22 high.
		assertTrue(output.contains("fill 4,4 to 106,26 #80000000"), output);
		assertTrue(output.contains("fill 54,54 to 156,76 #80000000"), output);
		assertTrue(output.contains("screen closed\nerror: Unknown or incomplete command: nosuch"), output);
	}

	@Test
	void modMenuScreenSavesThePropertiesAndTheGameLoadsThem() throws Exception {
		// The rows at y 60, 92 and 205 are HUD X, scale and the first warning colour. The click at
		// 30,340 saves.
		String output = play(dir, "modmenu clarity", "frame", "click 30 60", "type 100", "click 30 92", "type 150",
				"click 30 205", "type #00FF00", "click 30 340");
		assertTrue(output.contains("text \"Icon on Right\"") && output.contains("text \"Normal Color (hex, RRGGBB)\""), output);
		assertFalse(output.contains("Move Clarity HUD"), output);
		String saved = config(dir, "clarity.properties");
		// A typed scale of 150 is stored as 1.5, and #00FF00 is stored as 00FF00.
		assertTrue(saved.contains("hudX=100") && saved.contains("scale=1.5") && saved.contains("colorWarn1=00FF00"), saved);
		// At scale 1.5 the one-line box is 102 * 1.5 = 153 wide and 22 * 1.5 = 33 high, starting
		// at 100,4.
		assertTrue(play(dir, "join", "effect speed 25 1", "frame").contains("fill 100,4 to 253,37 #80000000\n"));
		writeConfig(dir, "clarity.properties", "scale=1.15\n");
		play(dir, "modmenu clarity", "click 30 340");
		// Saving without edits keeps 1.15 as it was.
		assertTrue(config(dir, "clarity.properties").contains("scale=1.15"));
	}

	@Test
	void modMenuRefusesAnOutOfRangeValueAndLinksToTheMoveScreenInAWorld() throws Exception {
		String output = play(dir, "modmenu clarity", "click 30 60", "type 5000", "click 30 340");
		assertTrue(output.contains("error: HUD X: 5000 must be at most 3000"), output);
		// The refused 5000 blocks the save, so hudX stays 4.
		assertTrue(config(dir, "clarity.properties").contains("hudX=4"));
		output = play(dir, "join", "modmenu clarity", "frame", "click 30 60");
		// In a world, the first row becomes the link to the move screen.
		assertTrue(output.contains("text \"Move Clarity HUD\" at 20,59"), output);
		assertEquals("screen HudMoveScreen \"Move Clarity HUD\"", output.lines().filter(line -> line.startsWith("screen")).reduce((a, b) -> b).get());
	}
}
