/*
 * Builds a two-column settings page for zoom, fullbright and the shulker preview. Each control is
 * wired to a getter and setter on a feature class, so changes apply at once. Writing to disk
 * happens only through Save, Done or a scroll-driven zoom change. Widgets read their values only
 * when init builds them, so anything that changes settings behind their back must rebuild the
 * page.
 */
package com.zenrozo.screen;

import com.zenrozo.config.ClarityConfig;
import com.zenrozo.feature.FullbrightFeature;
import com.zenrozo.feature.ShulkerTooltipFeature;
import com.zenrozo.feature.ZoomFeature;

import java.util.Locale;
import java.util.function.DoubleConsumer;
import java.util.function.DoubleSupplier;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Compact single-page settings screen.
 */
public final class ClarityConfigScreen extends Screen {

	private static final int BUTTON_HEIGHT = 20;

	private final Screen previousScreen;

	private int leftX;
	private int rightX;
	private int columnWidth;

	public ClarityConfigScreen(Screen previousScreen) {
		super(Component.translatable("screen.clarity.title"));
		this.previousScreen = previousScreen;
	}

	@Override
	protected void init() {
		int columnGap = 24;
		// Column width is kept between 150 and 230. For a width of 400 it is (400-58)/2 = 171,
		// giving leftX = 200-171-12 = 17 and rightX = 212.
		columnWidth = Math.max(150, Math.min(230, (width - 58) / 2));
		leftX = width / 2 - columnWidth - columnGap / 2;
		rightX = width / 2 + columnGap / 2;

		// Widget rows sit at fixed offsets from 60. The description text in extractRenderState
		// uses hard-coded y values matching these offsets (117 = 60+57, for example), so moving a
		// row means updating both places.
		int row = 60;

		addToggle(leftX, row, columnWidth, "screen.clarity.zoom.enabled", ZoomFeature::isEnabled, ZoomFeature::setEnabled);
		addSlider(leftX, row + 34, columnWidth, "screen.clarity.zoom.strength", 2.0, 10.0,
				ZoomFeature::getStrength, value -> ZoomFeature.setStrength(value), 1);
		addSlider(leftX, row + 80, columnWidth, "screen.clarity.zoom.speed", 0.05, 0.7,
				ZoomFeature::getAnimationSeconds, value -> ZoomFeature.setAnimationSeconds(value), 2);
		addToggle(leftX, row + 124, columnWidth, "screen.clarity.zoom.scroll",
				() -> ClarityConfig.current().isScrollWheelZoomEnabled(),
				value -> ClarityConfig.current().setScrollWheelZoomEnabled(value));

		addToggle(rightX, row, columnWidth, "screen.clarity.fullbright.enabled",
				FullbrightFeature::isEnabled, FullbrightFeature::setEnabled);
		addSlider(rightX, row + 34, columnWidth, "screen.clarity.fullbright.intensity", 0.1, 1.0,
				FullbrightFeature::getIntensity, value -> FullbrightFeature.setIntensity((float) value), 2);
		addModeButton(rightX, row + 80, columnWidth);

		int shulkerY = row + 178;
		addToggle(leftX, shulkerY + 20, columnWidth, "screen.clarity.shulker.enabled",
				ShulkerTooltipFeature::isEnabled, ShulkerTooltipFeature::setEnabled);
		addSlider(rightX, shulkerY + 20, columnWidth, "screen.clarity.shulker.size", 14.0, 22.0,
				ShulkerTooltipFeature::getCellSize, value -> ShulkerTooltipFeature.setCellSize((int) Math.round(value)), 0);

		int footerY = height - 34;
		int footerWidth = Math.max(70, (width - 48) / 4);
		addRenderableWidget(Button.builder(Component.translatable("screen.clarity.reset"), button -> {
			// Rebuilds the widgets after the reset so every toggle label and slider position shows
			// the default values instead of stale ones.
			ClarityConfig.resetToDefaults();
			init(width, height);
		}).bounds(12, footerY, footerWidth, BUTTON_HEIGHT).build());
		addRenderableWidget(Button.builder(Component.translatable("screen.clarity.save"), button -> ClarityConfig.save())
				.bounds(12 + footerWidth + 12, footerY, footerWidth, BUTTON_HEIGHT).build());
		addRenderableWidget(Button.builder(Component.translatable("gui.done"), button -> {
			ClarityConfig.save();
			// Saves before leaving and returns to whatever screen opened this one, which may be
			// null.
			minecraft.gui.setScreen(previousScreen);
		}).bounds(width - footerWidth - 12, footerY, footerWidth, BUTTON_HEIGHT).build());
	}

	private void addToggle(int x, int y, int width, String key, BooleanSupplier getter, BooleanConsumer setter) {
		addRenderableWidget(Button.builder(toggleLabel(key, getter.get()), button -> {
			// Reads the current value at click time rather than trusting the label, then flips it.
			// The label is rebuilt from the value just written.
			boolean nextValue = !getter.get();
			setter.accept(nextValue);
			button.setMessage(toggleLabel(key, nextValue));
		}).bounds(x, y, width, BUTTON_HEIGHT).build());
	}

	private void addSlider(int x, int y, int width, String translationKey, double minimum, double maximum,
			DoubleSupplier getter, DoubleConsumer setter, int decimals) {
		// Maps the stored value onto the slider's 0 to 1 track. Strength 4.0 on 2 to 10 gives
		// (4-2)/8 = 0.25. An out-of-range value is clamped to the track, while the label still
		// shows the raw number.
		double initial = clamp((getter.getAsDouble() - minimum) / (maximum - minimum), 0.0, 1.0);
		addRenderableWidget(new AbstractSliderButton(x, y, width, BUTTON_HEIGHT,
				sliderLabel(translationKey, getter.getAsDouble(), decimals), initial) {
			@Override
			protected void updateMessage() {
				double actual = minimum + this.value * (maximum - minimum);
				this.setMessage(sliderLabel(translationKey, actual, decimals));
			}

			@Override
			protected void applyValue() {
				// Inverts the track mapping. Position 0.25 on 2 to 10 gives 2 + 0.25*8 = 4.0, and
				// each drag step passes the new value to the setter.
				double actual = minimum + this.value * (maximum - minimum);
				setter.accept(actual);
			}
		});
	}

	private void addModeButton(int x, int y, int width) {
		addRenderableWidget(Button.builder(modeLabel(), button -> {
			// Cycles between the two modes; any mode other than LIGHTMAP becomes LIGHTMAP.
			FullbrightFeature.Mode next = FullbrightFeature.getMode() == FullbrightFeature.Mode.LIGHTMAP
					? FullbrightFeature.Mode.GAMMA
					: FullbrightFeature.Mode.LIGHTMAP;
			FullbrightFeature.setMode(next);
			button.setMessage(modeLabel());
		}).bounds(x, y, width, BUTTON_HEIGHT).build());
	}

	@Override
	public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
		// The widgets are drawn by the superclass first. Headings and grey descriptions then
		// follow at fixed positions tied to the row layout in init.
		super.extractRenderState(graphics, mouseX, mouseY, partialTick);
		graphics.centeredText(font, title, width / 2, 18, 0xFFFFFFFF);
		graphics.text(font, Component.translatable("screen.clarity.zoom.heading"), leftX, 42, 0xFFFFFFFF);
		graphics.text(font, Component.translatable("screen.clarity.zoom.strength.description"), leftX, 117, 0xFFAAAAAA);
		graphics.text(font, Component.translatable("screen.clarity.zoom.speed.description"), leftX, 163, 0xFFAAAAAA);
		graphics.text(font, Component.translatable("screen.clarity.fullbright.heading"), rightX, 42, 0xFFFFFFFF);
		graphics.text(font, Component.translatable("screen.clarity.fullbright.intensity.description"), rightX, 117, 0xFFAAAAAA);
		graphics.text(font, Component.translatable("screen.clarity.fullbright.mode.description"), rightX, 163, 0xFFAAAAAA);
		graphics.text(font, Component.translatable("screen.clarity.shulker.heading"), leftX, 222, 0xFFFFFFFF);
		graphics.text(font, Component.translatable("screen.clarity.shulker.size.description"), rightX, 281, 0xFFAAAAAA);
		graphics.text(font, Component.translatable("screen.clarity.zoom.scroll.description"), leftX, 208, 0xFFAAAAAA);
	}

	private static Component toggleLabel(String key, boolean enabled) {
		return Component.translatable(key, Component.translatable(enabled
				? "screen.clarity.state.on"
				: "screen.clarity.state.off"));
	}

	private static Component sliderLabel(String key, double value, int decimals) {
		// Any decimals value other than 1 or 2 falls back to a whole number. Locale.ROOT keeps a
		// dot as the decimal separator whatever the system locale.
		String format = switch (decimals) {
			case 1 -> "%.1f";
			case 2 -> "%.2f";
			default -> "%.0f";
		};
		return Component.translatable(key, String.format(Locale.ROOT, format, value));
	}

	private static Component modeLabel() {
		return Component.translatable("screen.clarity.fullbright.mode", Component.translatable(
				FullbrightFeature.getMode() == FullbrightFeature.Mode.LIGHTMAP
						? "screen.clarity.fullbright.mode.lightmap"
						: "screen.clarity.fullbright.mode.gamma"));
	}

	private static double clamp(double value, double minimum, double maximum) {
		return Math.max(minimum, Math.min(maximum, value));
	}

	/**
	 * These primitive boolean callbacks let addToggle take method references such as
	 * ZoomFeature::isEnabled without boxing.
	 */
	@FunctionalInterface
	private interface BooleanSupplier {
		boolean get();
	}

	@FunctionalInterface
	private interface BooleanConsumer {
		void accept(boolean value);
	}
}
