/*
 * Checks that on the dedicated server dist the Forge mod class runs only the shared start: after a
 * join and a tick no client tick is profiled, no key is registered and the saved dirt filter is
 * not loaded.
 */
package net.drameto.auto_pickup_filter.forge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.Set;

import net.drameto.auto_pickup_filter.Auto_pickup_filter;
import net.drameto.auto_pickup_filter.PickupFilterManager;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.loading.FMLPaths;
import org.junit.jupiter.api.Test;

class ForgeServerStartTest {
    @Test
    void dedicatedServerDistRunsOnlyTheCommonPart() throws Exception {
        Files.writeString(Files.createDirectories(FMLPaths.CONFIGDIR.get()).resolve("auto_pickup_filter.json"), "[\"minecraft:dirt\"]");
        // Set before construction, since the assertions show it decides what the mod class sets
        // up.
        FMLEnvironment.dist = Dist.DEDICATED_SERVER;
        new Auto_pickup_filterForge();
        Minecraft game = Minecraft.getInstance();
        game.join(true);
        game.tick();

        assertEquals(0, Auto_pickup_filter.PROFILER.getCalls("client_tick"));
        assertTrue(game.controls.isEmpty());
        assertEquals(Set.of(), PickupFilterManager.getBlacklistedItems());
    }
}
