/*
 * Checks that the client finds the JEI runtime by itself, on its hundredth tick in a world, when
 * no plugin is handed it.
 */
package net.drameto.auto_pickup_filter;

import static net.drameto.auto_pickup_filter.FabricGame.DIRT;
import static net.drameto.auto_pickup_filter.FabricGame.GAME;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Set;

import mezz.jei.common.Internal;

import net.minecraft.client.gui.screens.Screen;
import org.junit.jupiter.api.Test;

class JeiFallbackTest {
    @Test
    void clientFindsTheRuntimeAtTheHundredthInWorldTick() throws Exception {
        FabricGame.start(null, false);
        GAME.tick();
        GAME.join(true);
        GAME.screen = new Screen();
        Internal.setIngredientUnderMouse(FabricGame.stack(DIRT, 1));
        // The tick before join is not in a world, so these are 98; the first pressI then runs the
        // 99th, still without a runtime, and the 100th, so only the second press works.
        for (int tick = 0; tick < 98; tick++) {
            GAME.tick();
        }
        FabricGame.pressI();
        assertEquals(Set.of(), PickupFilterManager.getBlacklistedItems());
        FabricGame.pressI();
        assertEquals(Set.of(DIRT), PickupFilterManager.getBlacklistedItems());
    }
}
