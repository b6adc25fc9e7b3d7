// Stand-in for Minecraft's LightTexture.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.state.LightmapRenderState;

import org.joml.Vector3f;

public class LightTexture {
	/**
	 * The Brightness option's default, and the Overworld's ambient light.
	 */
	public void extractRenderState(LightmapRenderState state) {
		state.brightness = 0.5f;
		state.ambientColor = new Vector3f(0.0f, 0.0f, 0.0f);
	}
}
