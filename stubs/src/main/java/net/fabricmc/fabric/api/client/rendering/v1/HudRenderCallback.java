// Stand-in for Fabric API's HudRenderCallback.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.gui.GuiGraphicsExtractor;

@FunctionalInterface
public interface HudRenderCallback {
	Event<HudRenderCallback> EVENT = new Event<>(listeners -> (graphics, tickDelta) -> listeners.forEach(listener -> listener.onHudRender(graphics, tickDelta)));

	void onHudRender(GuiGraphicsExtractor graphics, float tickDelta);
}
