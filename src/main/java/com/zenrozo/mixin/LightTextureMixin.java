package com.zenrozo.mixin;

import com.zenrozo.feature.FullbrightFeature;

import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.state.LightmapRenderState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LightTexture.class)
public abstract class LightTextureMixin {

	/**
	 * Runs after the game has filled the state, so fullbright starts from the vanilla values.
	 */
	@Inject(method = "extractRenderState", at = @At("TAIL"))
	private void clarity$applyFullbright(LightmapRenderState state, CallbackInfo callback) {
		FullbrightFeature.apply(state);
	}
}
