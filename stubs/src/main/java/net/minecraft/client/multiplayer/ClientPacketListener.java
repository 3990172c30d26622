// Stand-in for the client's connection: whether the server runs the mod, and the player on that server.
package net.minecraft.client.multiplayer;

import net.minecraft.server.level.ServerPlayer;

public record ClientPacketListener(boolean serverRunsMod, ServerPlayer serverPlayer) {
}
