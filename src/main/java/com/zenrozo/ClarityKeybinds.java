package com.zenrozo;

import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.KeyMapping;
import net.minecraft.resources.Identifier;

public final class ClarityKeybinds {
	private static final KeyMapping.Category CATEGORY = KeyMapping.Category.register(
			Identifier.fromNamespaceAndPath(ClarityClient.MOD_ID, "main")
	);

	/**
	 * These stay null until register() runs. Any handler reading them needs register() to have
	 * happened first.
	 */
	public static KeyMapping ZOOM;
	public static KeyMapping TOGGLE_FULLBRIGHT;
	public static KeyMapping OPEN_SETTINGS;

	private ClarityKeybinds() {
	}

	public static void register() {
		// The defaults are raw GLFW keyboard key codes, C (67) and G (71). Players can rebind them
		// later.
		ZOOM = register("key.clarity.zoom", 67);
		TOGGLE_FULLBRIGHT = register("key.clarity.toggle_fullbright", 71);
		// -1 leaves the key unbound by default
		OPEN_SETTINGS = register("key.clarity.open_settings", -1);
	}

	/**
	 * Every mapping is a keyboard key in this mod's single shared category.
	 */
	private static KeyMapping register(String translationKey, int key) {
		return KeyMappingHelper.registerKeyMapping(new KeyMapping(
				translationKey,
				InputConstants.Type.KEYBOARD,
				key,
				CATEGORY
		));
	}
}
