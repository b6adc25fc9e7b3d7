// Stand-in for Minecraft's ItemContainerContents: the items a container item holds.
package net.minecraft.world.item.component;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public final class ItemContainerContents {
	private final List<ItemStack> items;

	private ItemContainerContents(List<ItemStack> items) {
		this.items = List.copyOf(items);
	}

	public static ItemContainerContents fromItems(List<ItemStack> items) {
		return new ItemContainerContents(items);
	}

	public void copyInto(NonNullList<ItemStack> slots) {
		// Later slots keep their stacks; the game's copyInto empties them.
		for (int index = 0; index < Math.min(slots.size(), items.size()); index++) {
			slots.set(index, items.get(index));
		}
	}
}
