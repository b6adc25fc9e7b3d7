// Stand-in for Minecraft's Language: en_us, from assets/<namespace>/lang/en_us.json of the game and each mod.
package net.minecraft.locale;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

public final class Language {
	private static final Language INSTANCE = new Language();

	private final Map<String, String> translations = new HashMap<>();

	/**
	 * Always en_us from the classpath; the game follows the language option and resource packs.
	 */
	private Language() {
		List<String> namespaces = new ArrayList<>(FabricLoader.getInstance().getModIds());
		namespaces.add(0, "minecraft");
		try {
			for (String namespace : namespaces) {
				String path = "assets/" + namespace + "/lang/en_us.json";
				for (URL url : Collections.list(Language.class.getClassLoader().getResources(path))) {
					try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
						JsonParser.parseReader(reader).getAsJsonObject().entrySet()
								.forEach(entry -> translations.put(entry.getKey(), entry.getValue().getAsString()));
					}
				}
			}
		} catch (IOException exception) {
			throw new UncheckedIOException(exception);
		}
	}

	public static Language getInstance() {
		return INSTANCE;
	}

	/**
	 * An unknown key is shown as itself.
	 */
	public String getOrDefault(String key) {
		return translations.getOrDefault(key, key);
	}
}
