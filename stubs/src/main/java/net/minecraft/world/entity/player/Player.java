// Stand-in for the game's player.
package net.minecraft.world.entity.player;

import java.util.UUID;

import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.level.Level;

public class Player {
    public final InventoryMenu inventoryMenu;
    public boolean spectator;
    private final UUID id;
    private final Level level;
    private final Inventory inventory;

    public Player(UUID id, Level level, Inventory inventory) {
        this.id = id;
        this.level = level;
        this.inventory = inventory;
        this.inventoryMenu = new InventoryMenu(inventory);
    }

    public UUID getUUID() {
        return id;
    }

    public Level level() {
        return level;
    }

    public Inventory getInventory() {
        return inventory;
    }

    /**
     * Spectator is a plain field here, whereas the game takes it from the player's game mode.
     */
    public boolean isSpectator() {
        return spectator;
    }
}
