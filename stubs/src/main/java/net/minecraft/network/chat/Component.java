// Stand-in for Minecraft's Component: literal or translated text, with a style.
package net.minecraft.network.chat;

import java.util.Arrays;
import java.util.function.UnaryOperator;

import net.minecraft.locale.Language;

public final class Component {
	private final String text;
	private final Object[] args;
	private final boolean translated;
	private Style style = Style.EMPTY;

	private Component(String text, Object[] args, boolean translated) {
		this.text = text;
		this.args = args;
		this.translated = translated;
	}

	public static Component literal(String text) {
		return new Component(text, new Object[0], false);
	}

	public static Component translatable(String key, Object... args) {
		return new Component(key, args, true);
	}

	public Component withStyle(UnaryOperator<Style> update) {
		style = update.apply(style);
		return this;
	}

	public Style getStyle() {
		return style;
	}

	/**
	 * The text as shown: a translation has its arguments put in place of its %s.
	 */
	public String getString() {
		if (!translated) {
			return text;
		}
		return String.format(Language.getInstance().getOrDefault(text), Arrays.stream(args)
				.map(arg -> arg instanceof Component component ? component.getString() : arg).toArray());
	}
}
