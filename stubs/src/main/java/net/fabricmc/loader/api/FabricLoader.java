// Stand-in for Fabric Loader's API: the config dir, and the entrypoints of the mods that Launch found.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.file.Path;
import java.util.List;
import java.util.function.BiConsumer;

public final class FabricLoader {
	private static FabricLoader instance;

	private final Path gameDir;
	private final List<JsonObject> mods;
	private final ClassLoader gameLoader;

	private FabricLoader(Path gameDir, List<JsonObject> mods, ClassLoader gameLoader) {
		this.gameDir = gameDir;
		this.mods = mods;
		this.gameLoader = gameLoader;
	}

	public static void start(Path gameDir, List<JsonObject> mods, ClassLoader gameLoader) {
		instance = new FabricLoader(gameDir, mods, gameLoader);
	}

	public static FabricLoader getInstance() {
		return instance;
	}

	public Path getConfigDir() {
		return gameDir.resolve("config");
	}

	public List<String> getModIds() {
		return mods.stream().map(mod -> mod.get("id").getAsString()).toList();
	}

	/**
	 * Creates each entrypoint of that kind, in the mods' listed order, and hands it on with its mod id.
	 */
	public <T> void invokeEntrypoints(String key, Class<T> type, BiConsumer<String, T> action) throws ReflectiveOperationException {
		for (JsonObject mod : mods) {
			JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
			if (entrypoints == null || !entrypoints.has(key)) {
				continue;
			}
			for (JsonElement entrypoint : entrypoints.getAsJsonArray(key)) {
				Class<?> entrypointClass = Class.forName(entrypoint.getAsString(), true, gameLoader);
				action.accept(mod.get("id").getAsString(), type.cast(entrypointClass.getConstructor().newInstance()));
			}
		}
	}
}
