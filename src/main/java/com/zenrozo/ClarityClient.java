/*
 * Starts the mod on the client. The config loads first, so the feature classes hold the saved
 * values before anything runs. The keybinds are registered before the fullbright tick handler,
 * which calls consumeClick on one of them.
 */
package com.zenrozo;

import com.zenrozo.config.ClarityConfig;
import com.zenrozo.feature.FullbrightFeature;
import com.zenrozo.feature.ZoomFeature;
import com.zenrozo.screen.SettingsKeybindHandler;

import net.fabricmc.api.ClientModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ClarityClient implements ClientModInitializer {
	public static final String MOD_ID = "clarity";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitializeClient() {
		ClarityConfig.load();
		ClarityKeybinds.register();
		ZoomFeature.register();
		FullbrightFeature.register();
		SettingsKeybindHandler.register();
		LOGGER.info("Clarity initialized");
	}
}
