// Stand-in for Minecraft's Font: every character 6 pixels wide, lines 9 high.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Font {
	public final int lineHeight = 9;

	public int width(String text) {
		return text.replaceAll("§.", "").length() * 6;
	}

	public int width(Component text) {
		return width(text.getString());
	}
}
