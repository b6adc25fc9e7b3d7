// Stand-in for Minecraft's AbstractContainerScreen: its slots' items, and the hovered item's tooltip.
package net.minecraft.client.gui.screens.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.Slot;

public abstract class AbstractContainerScreen extends Screen {
	protected final List<Slot> slots = new ArrayList<>();
	protected Slot hoveredSlot;

	protected AbstractContainerScreen(Component title) {
		super(title);
	}

	/**
	 * Points the mouse at a slot; returns that slot.
	 */
	public Slot hover(int index) {
		// The game finds hoveredSlot from the mouse each frame; here only this call sets it.
		hoveredSlot = slots.get(index);
		return hoveredSlot;
	}

	@Override
	public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
		super.extractRenderState(graphics, mouseX, mouseY, partialTick);
		for (Slot slot : slots) {
			if (slot.hasItem()) {
				graphics.item(slot.getItem(), slot.x, slot.y);
				graphics.itemDecorations(font, slot.getItem(), slot.x, slot.y);
			}
		}
		extractTooltip(graphics, mouseX, mouseY);
	}

	protected void extractTooltip(GuiGraphicsExtractor graphics, int mouseX, int mouseY) {
		if (hoveredSlot != null && hoveredSlot.hasItem()) {
			graphics.setTooltipForNextFrame(font, hoveredSlot.getItem(), mouseX, mouseY);
		}
	}
}
