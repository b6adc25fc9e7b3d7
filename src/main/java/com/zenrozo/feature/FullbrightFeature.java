/*
 * Holds the fullbright switch, intensity and mode as static state. An end-of-tick handler flips
 * the switch once for each press of the key and saves the config. apply then changes the given
 * lightmap render state only while the switch is on, replacing the ambient colour or raising the
 * brightness depending on the mode.
 */
package com.zenrozo.feature;

import com.zenrozo.ClarityKeybinds;
import com.zenrozo.config.ClarityConfig;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.state.LightmapRenderState;

import org.joml.Vector3f;
import org.joml.Vector3fc;

public final class FullbrightFeature {
	public enum Mode {
		LIGHTMAP,
		GAMMA
	}

	private static boolean enabled = false;
	private static float intensity = 0.8f;
	private static Mode mode = Mode.LIGHTMAP;

	// Ambient colour used in LIGHTMAP mode, kept in step with the intensity.
	private static Vector3fc ambientFloor = new Vector3f(intensity, intensity, intensity);

	private FullbrightFeature() {
	}

	public static void register() {
		ClientTickEvents.END_CLIENT_TICK.register(FullbrightFeature::tick);
	}

	private static void tick(Minecraft client) {
		// The loop drains every queued click. Two presses in one tick toggle twice and end
		// unchanged, with two saves.
		while (ClarityKeybinds.TOGGLE_FULLBRIGHT.consumeClick()) {
			enabled = !enabled;
			ClarityConfig.save();
		}
	}

	public static void setEnabled(boolean value) {
		enabled = value;
	}

	public static boolean isEnabled() {
		return enabled;
	}

	public static void setIntensity(float value) {
		// Uses the same range as the config. A value of 0 becomes 0.1, and 0.5 gives an ambient
		// floor of (0.5, 0.5, 0.5).
		intensity = Math.max(0.1f, Math.min(1.0f, value));
		ambientFloor = new Vector3f(intensity, intensity, intensity);
	}

	public static float getIntensity() {
		return intensity;
	}

	public static void setMode(Mode value) {
		// A null mode falls back to LIGHTMAP.
		mode = value == null ? Mode.LIGHTMAP : value;
	}

	public static Mode getMode() {
		return mode;
	}

	/**
	 * LIGHTMAP mode replaces ambientColor with the ambient floor;
	 * GAMMA mode raises the brightness to at least the intensity.
	 */
	public static void apply(LightmapRenderState state) {
		if (!enabled) {
			return;
		}
		if (mode == Mode.GAMMA) {
			// Brightness is never lowered. At intensity 0.8, a brightness of 0.3 becomes 0.8,
			// while 1.0 stays 1.0.
			state.brightness = Math.max(state.brightness, intensity);
		} else {
			state.ambientColor = ambientFloor;
		}
	}
}
