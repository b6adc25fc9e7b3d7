// Stand-in for Minecraft's LocalPlayer: its status effects, which count down each tick.
package net.minecraft.client.player;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;

public class LocalPlayer {
	private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();

	public Collection<MobEffectInstance> getActiveEffects() {
		return effects.values();
	}

	public void addEffect(MobEffectInstance effect) {
		effects.put(effect.getEffect(), effect);
	}

	/**
	 * Only counts effects down; the game's tick does far more.
	 */
	public void tick() {
		effects.values().removeIf(effect -> !effect.tick());
	}
}
