// Stand-in for Minecraft's Screen: its widgets, the mouse and keys sent to it, and its drawing.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public abstract class Screen {
	protected final Component title;
	protected final Minecraft minecraft = Minecraft.getInstance();
	protected final Font font = minecraft.font;
	public int width;
	public int height;
	private final List<AbstractWidget> widgets = new ArrayList<>();
	private AbstractWidget focused;

	protected Screen(Component title) {
		this.title = title;
	}

	public Component getTitle() {
		return title;
	}

	/**
	 * Sizes the screen and builds its widgets anew.
	 */
	public final void init(int width, int height) {
		this.width = width;
		this.height = height;
		widgets.clear();
		focused = null;
		init();
	}

	protected void init() {
	}

	protected <T extends AbstractWidget> T addRenderableWidget(T widget) {
		widgets.add(widget);
		return widget;
	}

	public AbstractWidget getFocused() {
		return focused;
	}

	public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
		for (AbstractWidget widget : widgets) {
			widget.extractRenderState(graphics);
		}
	}

	public void extractBackground(GuiGraphicsExtractor graphics) {
		graphics.fill(0, 0, width, height, 0xC0101010);
	}

	/**
	 * The widget under the mouse is focused and clicked.
	 */
	public boolean mouseClicked(double mouseX, double mouseY, int button) {
		// This stub answers only the left button and the first widget under the mouse, while the
		// game offers the click to each child's own mouseClicked for any button.
		for (AbstractWidget widget : widgets) {
			if (button == 0 && widget.isMouseOver(mouseX, mouseY)) {
				focused = widget;
				widget.onClick(mouseX, mouseY);
				return true;
			}
		}
		return false;
	}

	public boolean mouseReleased(double mouseX, double mouseY, int button) {
		// Always false in this stub; the game passes this to the focused widget.
		return false;
	}

	public boolean mouseDragged(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
		return false;
	}

	public boolean charTyped(String text) {
		return false;
	}

	public void onClose() {
		minecraft.gui.setScreen(null);
	}
}
