/*
 * Persists the mod's settings as pretty-printed JSON in clarity.json, in the loader's config
 * directory. load reads the file, migrates version 1, falls back to defaults on an unknown version
 * or a read error, clamps the values, and pushes them into the static state of the feature
 * classes. save goes the other way: it first copies each feature's live values back into the
 * instance, so changes made at runtime, like the fullbright key, reach the disk. The one shared
 * instance is current.
 */
package com.zenrozo.config;

import com.zenrozo.ClarityClient;
import com.zenrozo.feature.FullbrightFeature;
import com.zenrozo.feature.ShulkerTooltipFeature;
import com.zenrozo.feature.ZoomFeature;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public final class ClarityConfig {
	private static final int CURRENT_VERSION = 2;
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("clarity.json");
	/**
	 * load and resetToDefaults replace this object, so a reference obtained earlier from current()
	 * goes stale.
	 */
	private static ClarityConfig current = new ClarityConfig();

	/**
	 * Gson builds the object through the implicit no-arg constructor, so a key missing from the
	 * file keeps its default here. A file with no version key counts as version 2.
	 */
	private int version = CURRENT_VERSION;
	private boolean zoomEnabled = true;
	private double zoomStrength = 4.0;
	private double zoomAnimationSeconds = 0.12;
	private boolean scrollWheelZoom = false;
	private boolean fullbrightEnabled = false;
	private float fullbrightIntensity = 0.8f;
	private String fullbrightMode = FullbrightFeature.Mode.LIGHTMAP.name();
	private boolean shulkerTooltipEnabled = true;
	private int shulkerPreviewCellSize = 18;

	public static void load() {
		boolean upgraded = false;
		if (Files.exists(FILE)) {
			try {
				ClarityConfig loaded = GSON.fromJson(Files.readString(FILE), ClarityConfig.class);
				// Gson returns null for empty or whitespace-only text, so an empty file lands
				// here.
				if (loaded == null) {
					ClarityClient.LOGGER.warn("Unsupported Clarity config version; using defaults: {}", FILE);
					current = new ClarityConfig();
				} else if (loaded.version == 1) {
					// Migrate: fix old 0.16 default to new 0.12 default
					if (Math.abs(loaded.zoomAnimationSeconds - 0.16) < 0.0001) {
						// A value of 0.16 becomes 0.12, while a user-chosen 0.2 is kept.
						loaded.zoomAnimationSeconds = 0.12;
					}
					loaded.version = CURRENT_VERSION;
					current = loaded;
					upgraded = true;
				} else if (loaded.version != CURRENT_VERSION) {
					ClarityClient.LOGGER.warn("Unsupported Clarity config version; using defaults: {}", FILE);
					current = new ClarityConfig();
				} else {
					current = loaded;
				}
			} catch (IOException | RuntimeException exception) {
				ClarityClient.LOGGER.warn("Could not read Clarity config; using defaults", exception);
				current = new ClarityConfig();
			}
		} else {
			// A missing file is written at once. save runs before apply here, but the features'
			// own starting values match these field defaults, so nothing changes.
			current = new ClarityConfig();
			save();
		}
		current.validate();
		current.apply();
		// The rewrite of a migrated file must come after apply, because save reads values back
		// from the features. Saving earlier would replace the migrated values with the features'
		// defaults.
		if (upgraded) {
			save();
		}
	}

	public static void save() {
		// scrollWheelZoom is not captured, so the instance's own value is what gets written.
		current.captureRuntimeValues();
		try {
			// Creates the config directory on a first run. I/O failures are only logged.
			Files.createDirectories(FILE.getParent());
			Files.writeString(FILE, GSON.toJson(current));
		} catch (IOException exception) {
			ClarityClient.LOGGER.error("Could not save Clarity config", exception);
		}
	}

	public static void resetToDefaults() {
		current = new ClarityConfig();
		// apply runs before save, so the capture step reads back the defaults just applied.
		current.apply();
		save();
	}

	public static ClarityConfig current() {
		return current;
	}

	private void validate() {
		zoomStrength = clamp(zoomStrength, 2.0, 10.0);
		zoomAnimationSeconds = clamp(zoomAnimationSeconds, 0.05, 0.7);
		fullbrightIntensity = (float) clamp(fullbrightIntensity, 0.1, 1.0);
		// Clamping goes through double and back, so 30 becomes 22.
		shulkerPreviewCellSize = (int) clamp(shulkerPreviewCellSize, 14, 22);
		// An unknown or null mode string, such as "NIGHT", falls back to LIGHTMAP, because
		// equals(null) returns false.
		if (!FullbrightFeature.Mode.GAMMA.name().equals(fullbrightMode)
				&& !FullbrightFeature.Mode.LIGHTMAP.name().equals(fullbrightMode)) {
			fullbrightMode = FullbrightFeature.Mode.LIGHTMAP.name();
		}
	}

	private void apply() {
		ZoomFeature.setEnabled(zoomEnabled);
		ZoomFeature.setStrength(zoomStrength);
		ZoomFeature.setAnimationSeconds(zoomAnimationSeconds);
		FullbrightFeature.setEnabled(fullbrightEnabled);
		FullbrightFeature.setIntensity(fullbrightIntensity);
		FullbrightFeature.setMode(FullbrightFeature.Mode.GAMMA.name().equals(fullbrightMode)
				? FullbrightFeature.Mode.GAMMA : FullbrightFeature.Mode.LIGHTMAP);
		ShulkerTooltipFeature.setEnabled(shulkerTooltipEnabled);
		ShulkerTooltipFeature.setCellSize(shulkerPreviewCellSize);
	}

	private void captureRuntimeValues() {
		zoomEnabled = ZoomFeature.isEnabled();
		zoomStrength = ZoomFeature.getStrength();
		zoomAnimationSeconds = ZoomFeature.getAnimationSeconds();
		fullbrightEnabled = FullbrightFeature.isEnabled();
		fullbrightIntensity = FullbrightFeature.getIntensity();
		fullbrightMode = FullbrightFeature.getMode().name();
		shulkerTooltipEnabled = ShulkerTooltipFeature.isEnabled();
		shulkerPreviewCellSize = ShulkerTooltipFeature.getCellSize();
		version = CURRENT_VERSION;
	}

	private static double clamp(double value, double minimum, double maximum) {
		// Math.min and Math.max pass NaN through, so NaN and infinities map to the minimum. A NaN
		// zoom strength becomes 2.0.
		if (!Double.isFinite(value)) {
			return minimum;
		}
		return Math.max(minimum, Math.min(maximum, value));
	}

	/**
	 * This flag is never pushed to or read from a feature. Callers must call save() to persist it.
	 */
	public boolean isScrollWheelZoomEnabled() {
		return scrollWheelZoom;
	}

	public void setScrollWheelZoomEnabled(boolean enabled) {
		this.scrollWheelZoom = enabled;
	}
}
