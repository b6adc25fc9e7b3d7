package com.zenrozo.feature;

import com.zenrozo.ClarityKeybinds;

import net.minecraft.client.Minecraft;

/**
 * Smooth FOV zoom. State is advanced from wall-clock time each time the FOV is queried.
 */
public final class ZoomFeature {
	private static final double DEFAULT_STRENGTH = 4.0;
	private static final double DEFAULT_ANIMATION_SECONDS = 0.12;

	private static double zoomStrength = DEFAULT_STRENGTH;
	private static double animationSeconds = DEFAULT_ANIMATION_SECONDS;
	private static double currentMultiplier = 1.0;
	private static long lastUpdateNanos;
	private static boolean enabled = true;

	private ZoomFeature() {
	}

	public static void register() {
		// Sincroniza o contador de tempo na inicialização para evitar o primeiro dt espúrio
		lastUpdateNanos = System.nanoTime();
	}

	private static void updateZoom(Minecraft client) {
		long now = System.nanoTime();
		// Cap dt a 100ms para evitar saltos bruscos após travamentos
		double elapsedSeconds = Math.min((now - lastUpdateNanos) / 1_000_000_000.0, 0.1);
		lastUpdateNanos = now;

		// Opening a screen or losing window focus releases zoom even while the key is held.
		boolean zoomRequested = enabled
				&& client.player != null
				&& client.level != null
				&& client.gui.screen() == null
				&& client.isWindowActive()
				&& ClarityKeybinds.ZOOM.isDown();

		double targetMultiplier = zoomRequested ? zoomStrength : 1.0;
		// Transição exponencial suave independente do framerate, com finalização para evitar movimento residual
		double transition = 1.0 - Math.exp(-elapsedSeconds / animationSeconds);
		currentMultiplier += (targetMultiplier - currentMultiplier) * transition;

		// The snap applies only when zooming out. Zooming in keeps approaching the target.
		if (!zoomRequested && Math.abs(currentMultiplier - 1.0) < 0.001) {
			currentMultiplier = 1.0;
		}
	}

	/**
	 * Advances the zoom animation and divides the given FOV by the current zoom multiplier.
	 */
	public static float applyToFov(float vanillaFov) {
		Minecraft client = Minecraft.getInstance();
		updateZoom(client);
		// Residual multipliers at or below 1.001 leave the vanilla FOV untouched.
		if (currentMultiplier <= 1.001) {
			return vanillaFov;
		}
		// For example, an FOV of 70 at strength 4.0 gives 17.5.
		return (float) (vanillaFov / currentMultiplier);
	}

	public static void setEnabled(boolean value) {
		enabled = value;
	}

	public static boolean isEnabled() {
		return enabled;
	}

	public static void setStrength(double value) {
		// The same 2–10 range the config enforces.
		zoomStrength = Math.max(2.0, Math.min(10.0, value));
	}

	public static double getStrength() {
		return zoomStrength;
	}

	public static void setAnimationSeconds(double value) {
		animationSeconds = Math.max(0.05, Math.min(0.7, value));
	}

	public static double getAnimationSeconds() {
		return animationSeconds;
	}
}
