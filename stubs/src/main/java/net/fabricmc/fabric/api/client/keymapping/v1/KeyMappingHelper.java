// Stand-in for Fabric API's KeyMappingHelper: the mappings it registers are the ones the game's keys drive.
package net.fabricmc.fabric.api.client.keymapping.v1;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;

public final class KeyMappingHelper {
	private KeyMappingHelper() {
	}

	public static KeyMapping registerKeyMapping(KeyMapping mapping) {
		Minecraft.getInstance().keyMappings.add(mapping);
		return mapping;
	}
}
