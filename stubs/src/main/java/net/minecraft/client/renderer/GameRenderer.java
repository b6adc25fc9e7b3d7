// Stand-in for Minecraft's GameRenderer.
package net.minecraft.client.renderer;

public class GameRenderer {
	/**
	 * The FOV option's default.
	 */
	public float getFov(float partialTick) {
		return 70.0f;
	}
}
