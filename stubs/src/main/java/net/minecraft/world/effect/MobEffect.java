// Stand-in for Minecraft's MobEffect, named by its id.
package net.minecraft.world.effect;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;

public record MobEffect(String id) {
	public Component getDisplayName() {
		return Component.literal(Item.displayName(id));
	}
}
