// Stand-in for the client's player.
package net.minecraft.client.player;

import java.util.UUID;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Player {
    public LocalPlayer(UUID id, Inventory inventory) {
        // Makes a fresh client-side level, unlike the game, which passes in the player's world.
        super(id, new Level(true), inventory);
    }
}
