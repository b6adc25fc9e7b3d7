// Stand-in for Minecraft's MobEffects: the effects that the mod names.
package net.minecraft.world.effect;

public final class MobEffects {
	public static final MobEffect SPEED = new MobEffect("speed");

	private MobEffects() {
	}
}
