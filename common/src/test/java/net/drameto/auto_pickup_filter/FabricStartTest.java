/*
 * Starts the mod and JEI the way the Fabric loader does and checks the wiring: client ticks are
 * profiled only while a player is in a world, one key mapping is registered under the mod's
 * category, and JEI sees exactly the mod's Fabric plugin.
 */
package net.drameto.auto_pickup_filter;

import static net.drameto.auto_pickup_filter.FabricGame.GAME;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import mezz.jei.common.Internal;

import net.drameto.auto_pickup_filter.client.ModKeybinds;
import net.minecraft.resources.Identifier;
import org.junit.jupiter.api.Test;

class FabricStartTest {
    @Test
    void loaderStartsTheModAndEachTickWithAPlayerIsProfiled() throws Exception {
        FabricGame.start(null, true);
        GAME.tick();
        assertEquals(0, Auto_pickup_filter.PROFILER.getCalls("client_tick"));
        GAME.join(true);
        GAME.tick();
        GAME.tick();

        assertEquals(2, Auto_pickup_filter.PROFILER.getCalls("client_tick"));
        assertEquals(List.of(ModKeybinds.ACTIVATE_FILTER), GAME.controls);
        assertEquals(Identifier.parse("auto_pickup_filter:auto_pickup"), ModKeybinds.ACTIVATE_FILTER.getCategory().id());
        // This list is filled only because start was given true for withJeiPlugin.
        assertEquals(List.of(Identifier.parse("auto_pickup_filter:jei_plugin_fabric")), Internal.getPluginUids());
    }
}
