// Stand-in for Minecraft's MouseHandler.
package net.minecraft.client;

public class MouseHandler {
	/**
	 * The game's own scroll handling (the hotbar, or the open screen).
	 */
	public void onScroll(long window, double horizontal, double vertical) {
		Minecraft.getInstance().out.println("game scroll " + vertical);
	}
}
