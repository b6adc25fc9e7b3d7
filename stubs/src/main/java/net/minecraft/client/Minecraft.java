// Stand-in for the Minecraft client: one game state, driven by the player's actions, one a line,
// printing what happens (draw calls, FOV, lightmap, screens, errors).
package net.minecraft.client;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.terraformersmc.modmenu.ModMenu;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.ContainerScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.state.LightmapRenderState;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemContainerContents;

public class Minecraft {
	// name, then [contents] and *count, each optional: shulker_box[diamond*3,torch]
	private static final Pattern STACK = Pattern.compile("(\\w+)(?:\\[([^\\]]*)\\])?(?:\\*(\\d+))?");
	private static Minecraft instance;

	public final PrintStream out;
	public final Gui gui = new Gui();
	public final Font font = new Font();
	public final List<KeyMapping> keyMappings = new ArrayList<>();
	public final MouseHandler mouseHandler = new MouseHandler();
	public final GameRenderer gameRenderer = new GameRenderer();
	public final LightTexture lightTexture = new LightTexture();
	public LocalPlayer player;
	public ClientLevel level;
	private int mouseX;
	private int mouseY;

	private Minecraft(PrintStream out) {
		this.out = out;
	}

	public static Minecraft getInstance() {
		return instance;
	}

	/**
	 * This is always true here, while Minecraft's answer depends on whether the game window has
	 * focus.
	 */
	public boolean isWindowActive() {
		return true;
	}

	/**
	 * Starts the mods, shows the title screen, then plays the actions until the input ends.
	 */
	public static void run(BufferedReader input, PrintStream out) throws IOException, ReflectiveOperationException {
		instance = new Minecraft(out);
		FabricLoader loader = FabricLoader.getInstance();
		loader.invokeEntrypoints("main", ModInitializer.class, (id, entrypoint) -> entrypoint.onInitialize());
		loader.invokeEntrypoints("client", ClientModInitializer.class, (id, entrypoint) -> entrypoint.onInitializeClient());
		loader.invokeEntrypoints("modmenu", ModMenuApi.class, ModMenu::register);
		// Commands are registered once, at start and with an empty build context, while Fabric API
		// registers them each time a world's command tree arrives.
		ClientCommandRegistrationCallback.EVENT.invoker().register(ClientCommandManager.getActiveDispatcher(), new CommandBuildContext() { });
		instance.gui.setScreen(new TitleScreen());
		for (String line = input.readLine(); line != null; line = input.readLine()) {
			if (line.isBlank() || line.startsWith("#")) {
				continue;
			}
			try {
				instance.act(line.trim());
			} catch (RuntimeException | InterruptedException exception) {
				out.println("error: " + line.trim() + ": " + exception);
			}
		}
	}

	private void act(String line) throws InterruptedException {
		String[] words = line.split(" ");
		String rest = line.substring(words[0].length()).trim();
		switch (words[0]) {
			case "join" -> {
				player = new LocalPlayer();
				level = new ClientLevel();
				gui.setScreen(null);
				out.println("joined a world");
			}
			case "effect" -> player.addEffect(new MobEffectInstance(new MobEffect(words[1]), Integer.parseInt(words[2]) * 20,
					words.length > 3 ? Integer.parseInt(words[3]) : 0));
			case "press", "release" -> keyMappings.stream().filter(mapping -> mapping.getKey() == Integer.parseInt(words[1]))
					.forEach(mapping -> mapping.setDown(words[0].equals("press")));
			case "bind" -> keyMappings.stream().filter(mapping -> mapping.getName().equals(words[1]))
					.forEach(mapping -> mapping.setKey(Integer.parseInt(words[2])));
			case "tick" -> {
				for (int count = times(words); count > 0; count--) {
					if (player != null) {
						player.tick();
					}
					ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
				}
			}
			case "frame" -> {
				for (int count = times(words); count > 0; count--) {
					frame();
					Thread.sleep(1000 / 60);
				}
			}
			case "scroll" -> mouseHandler.onScroll(0L, 0.0, Double.parseDouble(words[1]));
			case "click", "drag", "mouseup" -> {
				int x = Integer.parseInt(words[1]);
				int y = Integer.parseInt(words[2]);
				if (words[0].equals("click")) {
					gui.screen().mouseClicked(x, y, 0);
				} else if (words[0].equals("drag")) {
					gui.screen().mouseDragged(x, y, 0, x - mouseX, y - mouseY);
				} else {
					gui.screen().mouseReleased(x, y, 0);
				}
				mouseX = x;
				mouseY = y;
			}
			case "type" -> gui.screen().charTyped(rest);
			case "esc" -> gui.screen().onClose();
			case "container" -> {
				List<ItemStack> items = new ArrayList<>();
				for (int index = 1; index < words.length; index++) {
					items.add(parseStack(words[index]));
				}
				gui.setScreen(new ContainerScreen(items));
			}
			case "hover" -> {
				Slot slot = ((AbstractContainerScreen) gui.screen()).hover(Integer.parseInt(words[1]));
				mouseX = slot.x + 8;
				mouseY = slot.y + 8;
			}
			case "command" -> sendCommand(rest);
			case "modmenu" -> ModMenu.openConfigScreen(words[1]);
			default -> out.println("error: unknown action " + words[0]);
		}
	}

	/**
	 * Runs a client command, as typed after / in chat.
	 */
	public void sendCommand(String command) {
		try {
			// A command the client dispatcher cannot parse is printed as an error here, while
			// Fabric API passes an unknown command on to the server.
			ClientCommandManager.getActiveDispatcher().execute(command, new FabricClientCommandSource() { });
		} catch (CommandSyntaxException exception) {
			out.println("error: " + exception.getMessage());
		}
	}

	private void frame() {
		out.println("frame");
		GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(out);
		if (level != null) {
			out.printf(Locale.ROOT, "fov %.1f%n", gameRenderer.getFov(1.0f));
			LightmapRenderState lightmap = new LightmapRenderState();
			lightTexture.extractRenderState(lightmap);
			out.printf(Locale.ROOT, "lightmap brightness %.2f ambient (%.2f, %.2f, %.2f)%n", lightmap.brightness,
					lightmap.ambientColor.x(), lightmap.ambientColor.y(), lightmap.ambientColor.z());
			HudRenderCallback.EVENT.invoker().onHudRender(graphics, 1.0f);
		}
		if (gui.screen() != null) {
			gui.screen().extractRenderState(graphics, mouseX, mouseY, 1.0f);
		}
	}

	private static int times(String[] words) {
		return words.length > 1 ? Integer.parseInt(words[1]) : 1;
	}

	private static ItemStack parseStack(String text) {
		Matcher matcher = STACK.matcher(text);
		if (!matcher.matches()) {
			throw new IllegalArgumentException("not an item: " + text);
		}
		ItemStack stack = new ItemStack(new Item(matcher.group(1)), matcher.group(3) == null ? 1 : Integer.parseInt(matcher.group(3)));
		if (matcher.group(2) != null) {
			List<ItemStack> contents = new ArrayList<>();
			for (String item : matcher.group(2).split(",")) {
				contents.add(parseStack(item));
			}
			stack.set(DataComponents.CONTAINER, ItemContainerContents.fromItems(contents));
		}
		return stack;
	}
}
