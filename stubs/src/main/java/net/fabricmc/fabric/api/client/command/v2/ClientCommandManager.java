// Stand-in for Fabric API's ClientCommandManager: the client commands' dispatcher.
package net.fabricmc.fabric.api.client.command.v2;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

public final class ClientCommandManager {
	private static final CommandDispatcher<FabricClientCommandSource> DISPATCHER = new CommandDispatcher<>();

	private ClientCommandManager() {
	}

	/**
	 * Only one dispatcher exists here, so this never gives null, while Fabric API's gives null
	 * when not connected.
	 */
	public static CommandDispatcher<FabricClientCommandSource> getActiveDispatcher() {
		return DISPATCHER;
	}

	public static LiteralArgumentBuilder<FabricClientCommandSource> literal(String name) {
		return LiteralArgumentBuilder.literal(name);
	}
}
