/*
 * Client startup loads the saved settings, then registers the potion HUD renderer and a client
 * command, clarity_hud_move, that opens the drag screen; the settings screen's clickable link runs
 * that same command. Server-side initialization does nothing.
 */
package com.zenrozo;

import com.zenrozo.ui.HudMoveScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.client.Minecraft;

public class ClarityMod implements ModInitializer, ClientModInitializer {
    public static final String MOD_ID = "clarity";
    public static boolean modEnabled = true;

    @Override
    public void onInitialize() {

    }

    @Override
    public void onInitializeClient() {
        // Loading comes first so the renderer's first frame already uses the saved position, scale
        // and colors.
        ConfigManager.loadConfig();
        HudRenderCallback.EVENT.register(new PotionHudRenderer());
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
            dispatcher.register(ClientCommandManager.literal("clarity_hud_move")
                    .executes(context -> {
                        // A null parent means closing the drag screen clears the screen and
                        // returns to the game.
                        Minecraft.getInstance().gui.setScreen(new HudMoveScreen(null));
                        return 1;
                    }));
        });
    }
}
