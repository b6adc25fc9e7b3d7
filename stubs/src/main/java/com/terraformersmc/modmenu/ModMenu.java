// Stand-in for Mod Menu: opens a mod's config screen from its modmenu entrypoint.
package com.terraformersmc.modmenu;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

public final class ModMenu {
	private static final Map<String, ModMenuApi> APIS = new HashMap<>();

	private ModMenu() {
	}

	public static void register(String modId, ModMenuApi api) {
		APIS.put(modId, api);
	}

	/**
	 * The config screen opens over the current one, which becomes its parent.
	 */
	public static void openConfigScreen(String modId) {
		Minecraft client = Minecraft.getInstance();
		ModMenuApi api = APIS.get(modId);
		Screen screen = api == null ? null : api.getModConfigScreenFactory().create(client.gui.screen());
		if (screen == null) {
			client.out.println("error: " + modId + " has no config screen");
		} else {
			client.gui.setScreen(screen);
		}
	}
}
