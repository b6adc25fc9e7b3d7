// Stand-in for Cloth Config's ConfigEntryBuilder.
package me.shedaniel.clothconfig2.api;

import me.shedaniel.clothconfig2.impl.builders.FieldBuilder;

import net.minecraft.network.chat.Component;

/**
 * Each method returns FieldBuilder, where Cloth Config gives each kind its own builder class.
 */
public final class ConfigEntryBuilder {
	public FieldBuilder<Boolean> startBooleanToggle(Component name, boolean value) {
		return new FieldBuilder<>(name, value, null);
	}

	public FieldBuilder<Integer> startIntField(Component name, int value) {
		return new FieldBuilder<>(name, value, Integer::valueOf);
	}

	public FieldBuilder<Long> startLongField(Component name, long value) {
		return new FieldBuilder<>(name, value, Long::valueOf);
	}

	public FieldBuilder<String> startTextField(Component name, String value) {
		return new FieldBuilder<>(name, value, text -> text);
	}

	public FieldBuilder<String> startTextDescription(Component text) {
		return new FieldBuilder<>(text, null, null);
	}
}
