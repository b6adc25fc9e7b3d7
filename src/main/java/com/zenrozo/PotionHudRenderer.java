package com.zenrozo;

import java.util.Collection;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

/**
 * Draws the player's active effects at hudX/hudY with the settings of ClarityConfig. Each line is
 * the effect's icon beside its name, amplifier and time left.
 */
public class PotionHudRenderer implements HudRenderCallback {
    private static final int PADDING = 2;
    private static final int ICON_SIZE = 18;
    private static final int LINE_HEIGHT = 20;
    // Amplifier 0 is level I, so amplifier 1 shows as II.
    private static final String[] NUMERALS = {"I", "II", "III", "IV", "V", "VI", "VII", "VIII", "IX", "X"};

    @Override
    public void onHudRender(GuiGraphicsExtractor graphics, float tickDelta) {
        Minecraft client = Minecraft.getInstance();
        if (!ClarityMod.modEnabled || client.player == null) {
            return;
        }
        render(graphics, client.player.getActiveEffects());
    }

    /**
     * Draws the HUD for HudMoveScreen. With no active effect, a sample Speed II line stands in, so
     * there is always something to drag.
     */
    public static void renderPreview(GuiGraphicsExtractor graphics, int mouseX, int mouseY) {
        Minecraft client = Minecraft.getInstance();
        Collection<MobEffectInstance> effects = client.player == null ? List.of() : client.player.getActiveEffects();
        render(graphics, effects.isEmpty() ? List.of(new MobEffectInstance(MobEffects.SPEED, 600, 1)) : effects);
    }

    private static void render(GuiGraphicsExtractor graphics, Collection<MobEffectInstance> effects) {
        if (effects.isEmpty()) {
            return;
        }
        Font font = Minecraft.getInstance().font;
        List<Component> lines = effects.stream().map(PotionHudRenderer::describe).toList();
        int textWidth = lines.stream().mapToInt(font::width).max().orElse(0);
        // Padding on both sides and between the icon and the text.
        int width = PADDING * 3 + ICON_SIZE + textWidth;
        int height = PADDING + lines.size() * LINE_HEIGHT;
        int iconX = ClarityConfig.iconOnRight ? PADDING * 2 + textWidth : PADDING;
        int textX = ClarityConfig.iconOnRight ? PADDING : PADDING * 2 + ICON_SIZE;

        // Everything is drawn from (0,0) and moved and scaled as one, so the scale also scales the
        // offset of each line.
        graphics.pose().pushMatrix();
        graphics.pose().translate(ClarityConfig.hudX, ClarityConfig.hudY);
        graphics.pose().scale((float) ClarityConfig.scale);
        graphics.fill(0, 0, width, height, ClarityConfig.backgroundOpacity << 24);
        int y = PADDING;
        int line = 0;
        for (MobEffectInstance effect : effects) {
            graphics.blitSprite(Gui.getMobEffectSprite(effect.getEffect()), iconX, y, ICON_SIZE, ICON_SIZE);
            graphics.text(font, lines.get(line++), textX, y + (ICON_SIZE - font.lineHeight) / 2, colorFor(effect.getDuration() / 20));
            y += LINE_HEIGHT;
        }
        graphics.pose().popMatrix();
    }

    private static Component describe(MobEffectInstance effect) {
        String text = effect.getEffect().getDisplayName().getString();
        int level = effect.getAmplifier() + 1;
        if (ClarityConfig.showAmplifier && effect.getAmplifier() > 0) {
            text += " " + (level <= NUMERALS.length ? NUMERALS[level - 1] : String.valueOf(level));
        }
        int seconds = effect.getDuration() / 20;
        return Component.literal(text + " " + seconds / 60 + ":" + String.format("%02d", seconds % 60));
    }

    /**
     * The second warning wins over the first, so a time under both thresholds shows colorWarn2.
     */
    private static int colorFor(int secondsLeft) {
        if (ClarityConfig.warn2Enabled && secondsLeft <= ClarityConfig.warn2Threshold) {
            return parseColor(ClarityConfig.colorWarn2);
        }
        if (ClarityConfig.warn1Enabled && secondsLeft <= ClarityConfig.warn1Threshold) {
            return parseColor(ClarityConfig.colorWarn1);
        }
        return parseColor(ClarityConfig.colorNormal);
    }

    private static int parseColor(String hex) {
        try {
            return 0xFF000000 | Integer.parseInt(hex, 16);
        } catch (NumberFormatException e) {
            // The colours are not checked when saved or loaded; one that is not hex draws white.
            return 0xFFFFFFFF;
        }
    }
}
