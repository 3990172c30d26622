/*
 * Checks that constructing the Forge mod class on the client dist does the whole client start: the
 * key mapping is registered, the saved filter is loaded from Forge's config folder, and after one
 * tick on a modded server the filter is synced, so dirt stays on the ground.
 */
package net.drameto.auto_pickup_filter.forge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;
import java.util.Set;

import net.drameto.auto_pickup_filter.PickupFilterManager;
import net.drameto.auto_pickup_filter.client.ModKeybinds;
import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.FMLPaths;
import org.junit.jupiter.api.Test;

class ForgeClientStartTest {
    @Test
    void clientDistRegistersTheKeyLoadsTheFilterAndSyncsIt() throws Exception {
        // Written before construction because the filter is loaded during it, as the assertion
        // right after shows.
        Files.writeString(Files.createDirectories(FMLPaths.CONFIGDIR.get()).resolve("auto_pickup_filter.json"), "[\"minecraft:dirt\"]");
        new Auto_pickup_filterForge();
        Minecraft game = Minecraft.getInstance();
        assertEquals(List.of(ModKeybinds.ACTIVATE_FILTER), game.controls);
        assertEquals(Set.of("minecraft:dirt"), PickupFilterManager.getBlacklistedItems());

        game.join(true);
        game.tick();
        ItemEntity dirt = new ItemEntity(new ItemStack(BuiltInRegistries.ITEM.register(Identifier.parse("minecraft:dirt"), new Item()), 1));
        dirt.playerTouch(game.getConnection().serverPlayer());
        assertTrue(game.ground.contains(dirt));
    }
}
