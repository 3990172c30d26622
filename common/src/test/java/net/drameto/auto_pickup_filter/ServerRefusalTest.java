/*
 * Checks that a modded server refuses synced items only to the player who sent them, and that
 * leaving clears this, so after a rejoin dirt is refused again only once a client tick has synced
 * it.
 */
package net.drameto.auto_pickup_filter;

import static net.drameto.auto_pickup_filter.FabricGame.DIRT;
import static net.drameto.auto_pickup_filter.FabricGame.GAME;
import static net.drameto.auto_pickup_filter.FabricGame.pickedUp;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import org.junit.jupiter.api.Test;

class ServerRefusalTest {
    @Test
    void moddedServerRefusesTheSyncedItemsForThatPlayerOnly() throws Exception {
        FabricGame.start("[\"minecraft:dirt\"]", true);
        GAME.join(true);
        // The filter reaches the server on a client tick, not at join, as the rejoin below shows.
        GAME.tick();
        assertFalse(pickedUp(DIRT));
        assertTrue(pickedUp("minecraft:stone"));
        ItemEntity dirt = new ItemEntity(FabricGame.stack(DIRT, 1));
        // Another player, with nothing synced, gets the same dirt.
        dirt.playerTouch(new ServerPlayer(UUID.randomUUID(), new Inventory()));
        assertFalse(GAME.ground.contains(dirt));

        GAME.leave();
        GAME.tick();
        GAME.join(true);
        assertTrue(pickedUp(DIRT));
        GAME.tick();
        assertFalse(pickedUp(DIRT));
    }
}
