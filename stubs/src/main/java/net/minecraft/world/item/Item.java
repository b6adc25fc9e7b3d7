// Stand-in for Minecraft's Item, named by its id.
package net.minecraft.world.item;

import java.util.Arrays;
import java.util.stream.Collectors;

import net.minecraft.network.chat.Component;

public record Item(String id) {
	public Component getName() {
		return Component.literal(displayName(id));
	}

	/**
	 * An English name from an id: "night_vision" is "Night Vision".
	 */
	public static String displayName(String id) {
		return Arrays.stream(id.split("_"))
				.map(word -> Character.toUpperCase(word.charAt(0)) + word.substring(1))
				.collect(Collectors.joining(" "));
	}
}
