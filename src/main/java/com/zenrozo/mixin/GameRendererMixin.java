package com.zenrozo.mixin;

import com.zenrozo.feature.ZoomFeature;

import net.minecraft.client.renderer.GameRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(GameRenderer.class)
public abstract class GameRendererMixin {

	/**
	 * The FOV handler. Every FOV the game asks for passes through the zoom, which also advances
	 * the zoom animation.
	 */
	@Inject(method = "getFov", at = @At("RETURN"), cancellable = true)
	private void clarity$applyZoom(float partialTick, CallbackInfoReturnable<Float> callback) {
		callback.setReturnValue(ZoomFeature.applyToFov(callback.getReturnValue()));
	}
}
