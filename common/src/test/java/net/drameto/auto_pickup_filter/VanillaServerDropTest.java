/*
 * Checks how the client empties filtered stacks itself on a server without the mod: one whole
 * stack per tick, and nothing while a screen is open or the player is a spectator.
 */
package net.drameto.auto_pickup_filter;

import static net.drameto.auto_pickup_filter.FabricGame.DIRT;
import static net.drameto.auto_pickup_filter.FabricGame.GAME;
import static net.drameto.auto_pickup_filter.FabricGame.stack;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.entity.player.Inventory;
import org.junit.jupiter.api.Test;

class VanillaServerDropTest {
    @Test
    void filteredStacksAreThrownOnePerTickUnlessAScreenIsOpenOrInSpectator() throws Exception {
        FabricGame.start("[\"minecraft:dirt\"]", true);
        GAME.join(false);
        Inventory inventory = GAME.player.getInventory();
        inventory.setItem(3, stack("minecraft:stone", 5));
        inventory.setItem(5, stack(DIRT, 10));
        inventory.setItem(7, stack(DIRT, 2));

        GAME.screen = new Screen();
        GAME.tick();
        GAME.screen = null;
        GAME.player.spectator = true;
        GAME.tick();
        assertTrue(GAME.ground.isEmpty());

        GAME.player.spectator = false;
        // Slot 5 goes first, all ten at once, while slot 7 keeps its two; the next tick takes slot
        // 7, leaving two entities on the ground and the stone in slot 3 untouched.
        GAME.tick();
        assertTrue(inventory.getItem(5).isEmpty());
        assertEquals(2, inventory.getItem(7).getCount());
        GAME.tick();
        assertTrue(inventory.getItem(7).isEmpty());
        assertEquals(2, GAME.ground.size());
        assertEquals(5, inventory.getItem(3).getCount());
    }
}
