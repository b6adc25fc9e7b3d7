// Stand-in for Minecraft's TagKey, with the ids of its members.
package net.minecraft.tags;

import java.util.function.Predicate;

import net.minecraft.resources.Identifier;

public record TagKey<T>(Identifier location, Predicate<String> members) {
	public boolean contains(String id) {
		return members.test(id);
	}
}
