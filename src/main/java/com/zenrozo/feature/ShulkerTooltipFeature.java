/*
 * Keeps the shulker tooltip switch and cell size as static state, and reads an item's container
 * component into a fixed list of 27 slots for preview.
 */
package com.zenrozo.feature;

import net.minecraft.core.NonNullList;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemContainerContents;

public final class ShulkerTooltipFeature {
	private static boolean enabled = true;
	private static int cellSize = 18;

	private ShulkerTooltipFeature() {
	}

	public static boolean isEnabled() {
		return enabled;
	}

	public static void setEnabled(boolean value) {
		enabled = value;
	}

	public static int getCellSize() {
		return cellSize;
	}

	public static void setCellSize(int value) {
		// Uses the same 14 to 22 range as the config, so 10 becomes 14.
		cellSize = Math.max(14, Math.min(22, value));
	}

	public static NonNullList<ItemStack> getContents(ItemStack box) {
		// The list always has 27 slots, so callers can index 0 to 26 safely. A missing component
		// leaves every slot EMPTY.
		NonNullList<ItemStack> slots = NonNullList.withSize(27, ItemStack.EMPTY);
		try {
			ItemContainerContents contents = box.get(DataComponents.CONTAINER);
			if (contents != null) {
				// Any slot that copyInto does not write keeps ItemStack.EMPTY.
				contents.copyInto(slots);
			}
		} catch (RuntimeException ignored) {
			// Unreadable contents leave the remaining slots empty.
		}
		return slots;
	}
}
