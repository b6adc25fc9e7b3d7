// Stand-in for Minecraft's ClientLevel: the world the player has joined.
package net.minecraft.client.multiplayer;

public class ClientLevel {
}
