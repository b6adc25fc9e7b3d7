// Stand-in for Cloth Config's list entries: a row that shows its value. A click flips a toggle,
// focuses a field, or runs a description's click event; typed text is checked against the bounds.
package me.shedaniel.clothconfig2.gui;

import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;

public final class ConfigListEntry<T extends Comparable<T>> extends AbstractWidget {
	private final Function<String, T> parser;
	private final T minimum;
	private final T maximum;
	private final Consumer<T> saveConsumer;
	private T value;
	private String text;
	private String error;

	public ConfigListEntry(Component name, T value, Function<String, T> parser, T minimum, T maximum, Consumer<T> saveConsumer) {
		super(0, 0, 600, 14, name);
		this.value = value;
		this.text = String.valueOf(value);
		this.parser = parser;
		this.minimum = minimum;
		this.maximum = maximum;
		this.saveConsumer = saveConsumer;
	}

	public String getError() {
		return error;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onClick(double mouseX, double mouseY) {
		ClickEvent event = getMessage().getStyle().clickEvent();
		if (value instanceof Boolean flag) {
			value = (T) Boolean.valueOf(!flag);
			text = String.valueOf(value);
		} else if (value == null && event != null && event.action() == ClickEvent.Action.RUN_COMMAND) {
			Minecraft.getInstance().sendCommand(event.value().substring(1));
		}
	}

	/**
	 * Replaces a field's text. A value that does not parse or lies outside the bounds is refused.
	 */
	public void setText(String text) {
		if (parser == null) {
			return;
		}
		// Typed text replaces the whole field, unlike Cloth Config's text fields, which insert
		// each character at the cursor.
		this.text = text;
		try {
			T parsed = parser.apply(text);
			if (minimum != null && parsed.compareTo(minimum) < 0) {
				error = "must be at least " + minimum;
			} else if (maximum != null && parsed.compareTo(maximum) > 0) {
				error = "must be at most " + maximum;
			} else {
				error = null;
				value = parsed;
			}
		} catch (NumberFormatException exception) {
			error = "not a number";
		}
		if (error != null) {
			// A refusal is also printed as an error line, which Cloth Config does not do; it only
			// marks the entry on screen.
			Minecraft.getInstance().out.println("error: " + getMessage().getString() + ": " + text + " " + error);
		}
	}

	public void save() {
		if (value != null) {
			saveConsumer.accept(value);
		}
	}

	@Override
	public void extractRenderState(GuiGraphicsExtractor graphics) {
		Minecraft client = Minecraft.getInstance();
		graphics.text(client.font, getMessage(), x, y + 3, 0xFFFFFFFF);
		if (value != null || parser != null) {
			graphics.text(client.font, Component.literal(text), x + 300, y + 3, error == null ? 0xFFFFFFFF : 0xFFFF5555);
		}
	}
}
