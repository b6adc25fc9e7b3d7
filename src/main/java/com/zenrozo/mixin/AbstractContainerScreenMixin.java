/*
 * Replaces the normal tooltip for a hovered shulker box in a container screen with a drawn 9-by-3
 * grid of its contents. The hook runs at the start of tooltip extraction and reads the hovered
 * slot. It asks ShulkerTooltipFeature for the enabled flag, cell size and item list, draws the
 * panel, then cancels so the normal tooltip is not produced.
 */
package com.zenrozo.mixin;

import com.zenrozo.feature.ShulkerTooltipFeature;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AbstractContainerScreen.class)
public abstract class AbstractContainerScreenMixin {

	/**
	 * Bound to the screen's own hovered-slot field, which is null when the cursor is over no slot.
	 */
	@Shadow
	protected Slot hoveredSlot;

	@Inject(method = "extractTooltip", at = @At("HEAD"), cancellable = true)
	private void clarity$extractShulkerPreview(GuiGraphicsExtractor graphics, int mouseX, int mouseY, CallbackInfo callback) {
		if (!ShulkerTooltipFeature.isEnabled() || hoveredSlot == null) {
			return;
		}
		ItemStack stack = hoveredSlot.getItem();
		if (stack.isEmpty() || !stack.is(ItemTags.SHULKER_BOXES)) {
			return;
		}
		renderPreview(graphics, ShulkerTooltipFeature.getContents(stack), mouseX, mouseY);
		// Cancelling only after a preview is drawn keeps the normal tooltip for every other item,
		// and for shulkers when the feature is off.
		callback.cancel();
	}

	private static void renderPreview(GuiGraphicsExtractor graphics, NonNullList<ItemStack> contents, int mouseX, int mouseY) {
		int slotSize = ShulkerTooltipFeature.getCellSize();
		// Size follows the cell size: with 18 the panel is 18*9+10 = 172 wide and 18*3+24 = 78
		// tall, leaving room for the title row.
		int width = slotSize * 9 + 10;
		int height = slotSize * 3 + 24;
		int screenWidth = graphics.guiWidth();
		int screenHeight = graphics.guiHeight();
		int x = mouseX + 14;
		// Flips the panel to the left of the cursor when it would cross the 4-pixel right margin.
		// The clamp below still wins on a screen narrower than the panel plus margins, pinning x
		// at 4.
		if (x + width > screenWidth - 4) {
			x = mouseX - width - 14;
		}
		x = Math.max(4, Math.min(x, screenWidth - width - 4));
		int y = mouseY + 58;
		if (y + height > screenHeight - 4) {
			y = mouseY - height - 12;
		}
		y = Math.max(4, Math.min(y, screenHeight - height - 4));
		graphics.fill(x, y, x + width, y + height, 0xF0100010);
		graphics.outline(x, y, width, height, 0xFF6B6B6B);
		graphics.text(Minecraft.getInstance().font, Component.translatable("tooltip.clarity.shulker_preview"), x + 5, y + 4, 0xFFFFFFFF);
		int gridX = x + 5;
		int gridY = y + 17;
		// Reads indexes 0 to 26, so the list must hold at least 27 entries; index 10 lands in
		// column 1, row 1.
		for (int index = 0; index < 27; index++) {
			int slotX = gridX + (index % 9) * slotSize;
			int slotY = gridY + (index / 9) * slotSize;
			// Each cell background is one pixel short of the step, leaving a 1-pixel gap; the item
			// is inset by one.
			graphics.fill(slotX, slotY, slotX + slotSize - 1, slotY + slotSize - 1, 0x80505050);
			ItemStack itemStack = contents.get(index);
			if (!itemStack.isEmpty()) {
				graphics.item(itemStack, slotX + 1, slotY + 1);
				graphics.itemDecorations(Minecraft.getInstance().font, itemStack, slotX + 1, slotY + 1);
			}
		}
	}
}
