// Stand-in for Minecraft's Style.
package net.minecraft.network.chat;

/**
 * Holds only underline and click, unlike Minecraft's Style.
 */
public record Style(boolean underlined, ClickEvent clickEvent) {
	public static final Style EMPTY = new Style(false, null);

	public Style withUnderlined(boolean value) {
		return new Style(value, clickEvent);
	}

	public Style withClickEvent(ClickEvent event) {
		return new Style(underlined, event);
	}
}
