// Stand-in for Minecraft's LightmapRenderState.
package net.minecraft.client.renderer.state;

import org.joml.Vector3f;
import org.joml.Vector3fc;

public class LightmapRenderState {
	public float brightness;
	public Vector3fc ambientColor = new Vector3f();
}
