// Stand-in for Minecraft's ItemTags.
package net.minecraft.tags;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public final class ItemTags {
	/**
	 * The shulker box and its sixteen dyed forms, such as red_shulker_box.
	 */
	public static final TagKey<Item> SHULKER_BOXES = new TagKey<>(Identifier.withDefaultNamespace("shulker_boxes"),
			id -> id.endsWith("shulker_box"));

	private ItemTags() {
	}
}
