// Stand-in for Minecraft's KeyMapping: a key press clicks it and holds it down until released.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.resources.Identifier;

public class KeyMapping {
	private final String name;
	private int key;
	private int clickCount;
	private boolean down;

	public KeyMapping(String name, InputConstants.Type type, int key, Category category) {
		this.name = name;
		this.key = key;
	}

	public String getName() {
		return name;
	}

	public int getKey() {
		return key;
	}

	public void setKey(int key) {
		this.key = key;
	}

	/**
	 * Unlike Minecraft, where setDown only sets the state, a press here also counts a click.
	 */
	public void setDown(boolean down) {
		if (down) {
			clickCount++;
		}
		this.down = down;
	}

	public boolean isDown() {
		return down;
	}

	public boolean consumeClick() {
		if (clickCount == 0) {
			return false;
		}
		clickCount--;
		return true;
	}

	public record Category(Identifier id) {
		public static Category register(Identifier id) {
			return new Category(id);
		}
	}
}
