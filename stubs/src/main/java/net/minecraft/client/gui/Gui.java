// Stand-in for Minecraft's Gui: here it holds the open screen, on a 640 x 360 GUI.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.resources.Identifier;
import net.minecraft.world.effect.MobEffect;

public class Gui {
	public static final int WIDTH = 640;
	public static final int HEIGHT = 360;

	private Screen screen;

	public static Identifier getMobEffectSprite(MobEffect effect) {
		return Identifier.withDefaultNamespace("mob_effect/" + effect.id());
	}

	public Screen screen() {
		return screen;
	}

	public void setScreen(Screen screen) {
		boolean wasOpen = this.screen != null;
		// The old screen is not told it is being replaced here, while Minecraft calls removed on
		// it.
		this.screen = screen;
		if (screen != null) {
			screen.init(WIDTH, HEIGHT);
			Minecraft.getInstance().out.println("screen " + screen.getClass().getSimpleName() + " \"" + screen.getTitle().getString() + "\"");
		} else if (wasOpen) {
			Minecraft.getInstance().out.println("screen closed");
		}
	}
}
