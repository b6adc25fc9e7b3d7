// Stand-in for Minecraft's GuiGraphicsExtractor: prints each draw call, placed by the current pose.
package net.minecraft.client.gui;

import java.io.PrintStream;
import java.util.Locale;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

public class GuiGraphicsExtractor {
	private final PrintStream out;
	private final Matrix3x2fStack pose = new Matrix3x2fStack(16);

	public GuiGraphicsExtractor(PrintStream out) {
		this.out = out;
	}

	/**
	 * A fixed size here, where Minecraft returns the scaled window size.
	 */
	public int guiWidth() {
		return Gui.WIDTH;
	}

	public int guiHeight() {
		return Gui.HEIGHT;
	}

	public Matrix3x2fStack pose() {
		return pose;
	}

	public void fill(int x1, int y1, int x2, int y2, int color) {
		out.println("fill " + at(x1, y1) + " to " + at(x2, y2) + color(color));
	}

	public void outline(int x, int y, int width, int height, int color) {
		out.println("outline " + at(x, y) + " size " + size(width, height) + color(color));
	}

	public void text(Font font, Component text, int x, int y, int color) {
		String scale = pose.m00() == 1.0f ? "" : String.format(Locale.ROOT, " scale %.1f", pose.m00());
		out.println("text \"" + text.getString().replaceAll("§.", "") + "\" at " + at(x, y) + color(color) + scale);
	}

	public void centeredText(Font font, Component text, int x, int y, int color) {
		text(font, text, x - font.width(text) / 2, y, color);
	}

	public void item(ItemStack stack, int x, int y) {
		out.println("item " + stack.getItem().id() + " at " + at(x, y));
	}

	/**
	 * The count, drawn only above 1.
	 */
	public void itemDecorations(Font font, ItemStack stack, int x, int y) {
		// Only the count is printed, where Minecraft also draws the durability bar and cooldown.
		if (stack.getCount() > 1) {
			out.println("count " + stack.getCount() + " at " + at(x, y));
		}
	}

	public void blitSprite(Identifier sprite, int x, int y, int width, int height) {
		out.println("sprite " + sprite + " at " + at(x, y) + " size " + size(width, height));
	}

	/**
	 * The vanilla item tooltip: the item's name.
	 */
	public void setTooltipForNextFrame(Font font, ItemStack stack, int x, int y) {
		// Only the name is printed, where Minecraft shows every line of the item's tooltip.
		out.println("tooltip \"" + stack.getItem().getName().getString() + "\" at " + at(x, y));
	}

	private String at(int x, int y) {
		Vector2f point = pose.transformPosition(x, y, new Vector2f());
		return Math.round(point.x) + "," + Math.round(point.y);
	}

	private String size(int width, int height) {
		return Math.round(width * pose.m00()) + "x" + Math.round(height * pose.m11());
	}

	private static String color(int color) {
		return String.format(" #%08X", color);
	}
}
