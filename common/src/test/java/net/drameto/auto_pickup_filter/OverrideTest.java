package net.drameto.auto_pickup_filter;

import static net.drameto.auto_pickup_filter.FabricGame.DIRT;
import static net.drameto.auto_pickup_filter.FabricGame.GAME;
import static net.drameto.auto_pickup_filter.FabricGame.keys;
import static net.drameto.auto_pickup_filter.FabricGame.pickedUp;
import static net.drameto.auto_pickup_filter.FabricGame.tooltipMarked;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class OverrideTest {
    @Test
    void shiftIHeldLiftsTheFilterUntilReleased() throws Exception {
        FabricGame.start("[\"minecraft:dirt\"]", true);
        GAME.join(true);
        GAME.tick();
        assertFalse(pickedUp(DIRT));
        try {
            keys("xdotool", "keydown", "shift", "i");
            GAME.tick();
            assertFalse(tooltipMarked(DIRT));
            assertTrue(pickedUp(DIRT));

            GAME.leave();
            GAME.tick();
            GAME.join(false);
            GAME.player.getInventory().add(FabricGame.stack(DIRT, 1));
            GAME.tick();
            assertFalse(GAME.player.getInventory().getItem(0).isEmpty());
        } finally {
            // Released in finally so that a failed assertion does not leave the keys held down on
            // the X server.
            keys("xdotool", "keyup", "shift", "i");
        }
        GAME.tick();
        assertTrue(tooltipMarked(DIRT));
        assertTrue(GAME.player.getInventory().getItem(0).isEmpty());
    }
}
