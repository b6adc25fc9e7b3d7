/*
 * Opens the settings screen from a key binding, checked at the end of every client tick once
 * register has been called during client start-up.
 */
package com.zenrozo.screen;

import com.zenrozo.ClarityKeybinds;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.Minecraft;

public final class SettingsKeybindHandler {

	private SettingsKeybindHandler() {
	}

	public static void register() {
		ClientTickEvents.END_CLIENT_TICK.register(SettingsKeybindHandler::tick);
	}

	private static void tick(Minecraft client) {
		// Drains every queued press so none carry over to later ticks. The screen opens only if it
		// is not already shown, and the current screen is kept for Done to return to.
		while (ClarityKeybinds.OPEN_SETTINGS.consumeClick()) {
			if (!(client.gui.screen() instanceof ClarityConfigScreen)) {
				client.gui.setScreen(new ClarityConfigScreen(client.gui.screen()));
			}
		}
	}
}
