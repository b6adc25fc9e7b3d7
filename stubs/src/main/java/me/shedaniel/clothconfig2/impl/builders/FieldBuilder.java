// Stand-in for Cloth Config's entry builders: a toggle (Boolean), a field (parsed from text) or a
// description (no value).
package me.shedaniel.clothconfig2.impl.builders;

import java.util.function.Consumer;
import java.util.function.Function;

import me.shedaniel.clothconfig2.gui.ConfigListEntry;

import net.minecraft.network.chat.Component;

public final class FieldBuilder<T extends Comparable<T>> {
	private final Component name;
	private final T value;
	private final Function<String, T> parser;
	private T minimum;
	private T maximum;
	private Consumer<T> saveConsumer = value -> { };

	public FieldBuilder(Component name, T value, Function<String, T> parser) {
		this.name = name;
		this.value = value;
		this.parser = parser;
	}

	/**
	 * The value of Cloth Config's per-entry reset button, which this stand-in does not draw.
	 */
	public FieldBuilder<T> setDefaultValue(T defaultValue) {
		return this;
	}

	/**
	 * Shown on hover, which this stand-in does not draw.
	 */
	public FieldBuilder<T> setTooltip(Component... tooltip) {
		return this;
	}

	public FieldBuilder<T> setMin(T minimum) {
		this.minimum = minimum;
		return this;
	}

	public FieldBuilder<T> setMax(T maximum) {
		this.maximum = maximum;
		return this;
	}

	public FieldBuilder<T> setSaveConsumer(Consumer<T> saveConsumer) {
		this.saveConsumer = saveConsumer;
		return this;
	}

	public ConfigListEntry<T> build() {
		return new ConfigListEntry<>(name, value, parser, minimum, maximum, saveConsumer);
	}
}
