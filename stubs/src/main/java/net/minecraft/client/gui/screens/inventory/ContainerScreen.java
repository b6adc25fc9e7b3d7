// Stand-in for Minecraft's ContainerScreen: a chest of three rows of nine slots, centred on the GUI.
package net.minecraft.client.gui.screens.inventory;

import java.util.List;

import net.minecraft.client.gui.Gui;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class ContainerScreen extends AbstractContainerScreen {
	public ContainerScreen(List<ItemStack> items) {
		super(Component.literal("Chest"));
		int left = (Gui.WIDTH - 176) / 2;
		int top = (Gui.HEIGHT - 166) / 2;
		for (int index = 0; index < 27; index++) {
			ItemStack item = index < items.size() ? items.get(index) : ItemStack.EMPTY;
			slots.add(new Slot(item, left + 8 + index % 9 * 18, top + 18 + index / 9 * 18));
		}
	}
}
