package net.drameto.auto_pickup_filter;

import static net.drameto.auto_pickup_filter.FabricGame.DIRT;
import static net.drameto.auto_pickup_filter.FabricGame.GAME;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

import mezz.jei.common.Internal;

import net.minecraft.client.gui.screens.Screen;
import org.junit.jupiter.api.Test;

class JeiToggleTest {
    @Test
    void iTogglesTheHoveredItemAndRewritesTheConfig() throws Exception {
        FabricGame.start(null, true);
        GAME.join(true);
        // The JEI list counts as shown only while a screen is open, so without this nothing would
        // ever be under the mouse.
        GAME.screen = new Screen();
        Path config = Path.of("config", "auto_pickup_filter.json");

        FabricGame.pressI();
        assertEquals(Set.of(), PickupFilterManager.getBlacklistedItems());
        Internal.setIngredientUnderMouse(FabricGame.stack(DIRT, 1));
        FabricGame.pressI();
        assertEquals(Set.of(DIRT), PickupFilterManager.getBlacklistedItems());
        assertTrue(Files.readString(config).contains(DIRT));
        FabricGame.pressI();
        assertEquals("[]", Files.readString(config));
    }
}
