// Stand-in for Cloth Config's screen: every category's entries on one page, then Save; Esc returns
// to the parent.
package me.shedaniel.clothconfig2.gui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import me.shedaniel.clothconfig2.api.ConfigCategory;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class ClothConfigScreen extends Screen {
	private static final int ROW_HEIGHT = 16;

	private final Screen parent;
	private final List<ConfigCategory> categories;
	private final Runnable savingRunnable;

	public ClothConfigScreen(Screen parent, Component title,
			Collection<ConfigCategory> categories, Runnable savingRunnable) {
		super(title);
		this.parent = parent;
		this.categories = new ArrayList<>(categories);
		this.savingRunnable = savingRunnable;
	}

	@Override
	protected void init() {
		int y = 24;
		for (ConfigCategory category : categories) {
			y += ROW_HEIGHT;
			for (ConfigListEntry<?> entry : category.getEntries()) {
				entry.setPosition(20, y);
				addRenderableWidget(entry);
				y += ROW_HEIGHT;
			}
		}
		addRenderableWidget(Button.builder(Component.literal("Save"), button -> save()).bounds(20, height - 24, 100, 20).build());
	}

	/**
	 * Nothing is saved while an entry holds a refused value.
	 */
	private void save() {
		List<ConfigListEntry<?>> entries = categories.stream().flatMap(category -> category.getEntries().stream()).toList();
		for (ConfigListEntry<?> entry : entries) {
			// Prints the refusal and returns; Cloth Config instead keeps its save button disabled
			// while any entry shows an error.
			if (entry.getError() != null) {
				minecraft.out.println("error: not saved: " + entry.getMessage().getString() + " " + entry.getError());
				return;
			}
		}
		entries.forEach(ConfigListEntry::save);
		savingRunnable.run();
	}

	@Override
	public boolean charTyped(String text) {
		if (getFocused() instanceof ConfigListEntry<?> entry) {
			entry.setText(text);
			return true;
		}
		return false;
	}

	@Override
	public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
		graphics.centeredText(font, title, width / 2, 8, 0xFFFFFFFF);
		int y = 24;
		for (ConfigCategory category : categories) {
			graphics.text(font, category.getName(), 10, y + 3, 0xFFFFFF55);
			y += ROW_HEIGHT * (category.getEntries().size() + 1);
		}
		super.extractRenderState(graphics, mouseX, mouseY, partialTick);
	}

	@Override
	public void onClose() {
		// Returns to the parent at once, dropping unsaved edits; Cloth Config first asks whether
		// to quit with unsaved changes.
		minecraft.gui.setScreen(parent);
	}
}
