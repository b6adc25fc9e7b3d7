/*
 * Lets the player drag the HUD with the mouse, writing the new origin straight into
 * ClarityConfig.hudX and hudY while each frame draws a preview at that spot. A left press inside
 * an estimated box starts a drag and records where the HUD was grabbed, each drag event moves the
 * origin by keeping that offset, and releasing the left button ends it. Closing returns to the
 * screen it was opened from.
 */
package com.zenrozo.ui;

import com.zenrozo.ClarityConfig;
import com.zenrozo.PotionHudRenderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class HudMoveScreen extends Screen {

    private boolean dragging = false;
    private int dragOffsetX;
    private int dragOffsetY;
    private final Screen parent;

    public HudMoveScreen(Screen parent) {
        super(Component.literal("Move Clarity HUD"));
        this.parent = parent;
    }

    @Override
    public void onClose() {
        Minecraft.getInstance().gui.setScreen(parent);
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        if (button == 0 && isInsideHud(mouseX, mouseY)) {
            dragging = true;
            // The offset keeps the grabbed point under the cursor: HUD at (4,4) and click at
            // (30,20) gives (26,16), so dragging to (100,50) puts the HUD at (74,34).
            dragOffsetX = (int)mouseX - ClarityConfig.hudX;
            dragOffsetY = (int)mouseY - ClarityConfig.hudY;
            return true;
        }
        return super.mouseClicked(mouseX, mouseY, button);
    }

    @Override
    public boolean mouseReleased(double mouseX, double mouseY, int button) {
        if (button == 0 && dragging) {
            dragging = false;
            return true;
        }
        return super.mouseReleased(mouseX, mouseY, button);
    }

    @Override
    public boolean mouseDragged(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        if (dragging) {
            // No bounds are applied here, unlike the 0 to 3000 limits on the settings screen.
            ClarityConfig.hudX = (int)mouseX - dragOffsetX;
            ClarityConfig.hudY = (int)mouseY - dragOffsetY;
            return true;
        }
        return super.mouseDragged(mouseX, mouseY, button, deltaX, deltaY);
    }

    private boolean isInsideHud(double mouseX, double mouseY) {
        // The hit box is 120 by 100 pixels times the scale, truncated to whole pixels; at scale
        // 1.5 it is 180 by 150.
        int w = (int)(120 * ClarityConfig.scale);
        int h = (int)(100 * ClarityConfig.scale); // Estimate for smooth dragging.
        return mouseX >= ClarityConfig.hudX && mouseX <= ClarityConfig.hudX + w &&
                mouseY >= ClarityConfig.hudY && mouseY <= ClarityConfig.hudY + h;
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        // The background goes first, the preview over it, and the base screen's own elements last,
        // on top.
        extractBackground(graphics);
        PotionHudRenderer.renderPreview(graphics, mouseX, mouseY);
        super.extractRenderState(graphics, mouseX, mouseY, delta);
    }
}
