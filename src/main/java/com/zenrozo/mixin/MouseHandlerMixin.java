/*
 * Lets the scroll wheel change zoom strength while the zoom key is held in a world with no screen
 * open. In that case it consumes the scroll instead of letting normal scrolling act.
 */
package com.zenrozo.mixin;

import com.zenrozo.ClarityKeybinds;
import com.zenrozo.config.ClarityConfig;
import com.zenrozo.feature.ZoomFeature;

import net.minecraft.client.Minecraft;
import net.minecraft.client.MouseHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MouseHandler.class)
public abstract class MouseHandlerMixin {

	@Inject(method = "onScroll", at = @At("HEAD"), cancellable = true)
	private void clarity$adjustZoomStrength(long window, double horizontal, double vertical, CallbackInfo callback) {
		Minecraft client = Minecraft.getInstance();
		// If any check fails, including an open screen or a purely horizontal scroll, the event
		// falls through to normal scrolling.
		if (!ClarityConfig.current().isScrollWheelZoomEnabled()
				|| !ZoomFeature.isEnabled() || !ClarityKeybinds.ZOOM.isDown()
				|| client.player == null
				|| client.level == null
				|| client.gui.screen() != null
				|| vertical == 0.0) {
			return;
		}
		double previous = ZoomFeature.getStrength();
		// One notch of 1.0 changes strength by 0.5. The config is saved only when the stored value
		// actually differs afterwards.
		ZoomFeature.setStrength(previous + vertical * 0.5);
		if (ZoomFeature.getStrength() != previous) {
			ClarityConfig.save();
		}
		callback.cancel();
	}
}
