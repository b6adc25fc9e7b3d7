// Stand-in for Fabric Loader's launcher: reads every fabric.mod.json on the class path, weaves their
// mixins with the real Mixin library and starts the game and the mods through that weaving loader.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class Launch {
	// The packages of the game, the host's mods and the mods: these are loaded, woven, by the game loader.
	private static final List<String> GAME_PACKAGES = List.of("net.minecraft.", "com.mojang.", "net.fabricmc.fabric.",
			"me.shedaniel.", "com.terraformersmc.", "com.zenrozo.");
	private static IMixinTransformer transformer;

	private Launch() {
	}

	/**
	 * Starts the game in the given game dir (the working directory by default), reading the
	 * player's actions from standard input.
	 */
	public static void main(String[] args) throws Exception {
		start(Path.of(args.length > 0 ? args[0] : "."),
				new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)), System.out);
	}

	/**
	 * Each start gets a fresh game loader, so a fresh game and fresh static state.
	 */
	public static synchronized void start(Path gameDir, BufferedReader input, PrintStream out) throws Exception {
		List<JsonObject> mods = new ArrayList<>();
		for (URL url : Collections.list(Launch.class.getClassLoader().getResources("fabric.mod.json"))) {
			try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
				mods.add(JsonParser.parseReader(reader).getAsJsonObject());
			}
		}
		if (transformer == null) {
			MixinBootstrap.init();
			MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
			for (JsonObject mod : mods) {
				for (JsonElement config : mod.has("mixins") ? mod.getAsJsonArray("mixins") : List.<JsonElement>of()) {
					Mixins.addConfiguration(config.getAsString());
				}
			}
			Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
			gotoPhase.setAccessible(true);
			gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
			gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
			transformer = MixinService.transformerFactory.createTransformer();
		}
		Files.createDirectories(gameDir.resolve("config"));
		ClassLoader gameLoader = new GameClassLoader();
		FabricLoader.start(gameDir, mods, gameLoader);
		Class.forName("net.minecraft.client.Minecraft", true, gameLoader)
				.getMethod("run", BufferedReader.class, PrintStream.class).invoke(null, input, out);
	}

	/**
	 * Child-first for the game packages, each class defined from the transformer's output.
	 */
	private static final class GameClassLoader extends ClassLoader {
		GameClassLoader() {
			super(Launch.class.getClassLoader());
		}

		@Override
		protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
			if (GAME_PACKAGES.stream().noneMatch(name::startsWith)) {
				return super.loadClass(name, resolve);
			}
			synchronized (getClassLoadingLock(name)) {
				Class<?> loaded = findLoadedClass(name);
				if (loaded == null) {
					byte[] bytes;
					try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
						if (in == null) {
							throw new ClassNotFoundException(name);
						}
						bytes = transformer.transformClassBytes(name, name, in.readAllBytes());
					} catch (java.io.IOException exception) {
						throw new ClassNotFoundException(name, exception);
					}
					loaded = defineClass(name, bytes, 0, bytes.length);
				}
				return loaded;
			}
		}
	}
}
