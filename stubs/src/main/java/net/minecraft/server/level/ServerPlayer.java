// Stand-in for the server's player.
package net.minecraft.server.level;

import java.util.UUID;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    public ServerPlayer(UUID id, Inventory inventory) {
        // Makes a fresh server-side level, unlike the game, which passes in the player's world.
        super(id, new Level(false), inventory);
    }
}
