// Test helper: starts the mod as the Fabric loader does, and plays the game around it.
package net.drameto.auto_pickup_filter;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.common.Internal;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

final class FabricGame {
    static final Minecraft GAME = Minecraft.getInstance();
    static final String DIRT = "minecraft:dirt";

    /** Saves the filter (none when null), then starts the mod and JEI. */
    static void start(String savedFilter, boolean withJeiPlugin) throws Exception {
        Path config = Files.createDirectories(Path.of("config")).resolve("auto_pickup_filter.json");
        Files.deleteIfExists(config);
        if (savedFilter != null) {
            Files.writeString(config, savedFilter);
        }
        FabricLoader.getInstance().start();
        GAME.getWindow();
        Internal.start(withJeiPlugin ? FabricLoader.getInstance().getEntrypoints("jei_mod_plugin", IModPlugin.class) : List.of());
    }

    static ItemStack stack(String id, int count) {
        Item item = BuiltInRegistries.ITEM.getValue(Identifier.parse(id));
        return new ItemStack(item != null ? item : BuiltInRegistries.ITEM.register(Identifier.parse(id), new Item()), count);
    }

    /** An item entity touches the player on the server: true when it was picked up. */
    static boolean pickedUp(String id) {
        ItemEntity entity = new ItemEntity(stack(id, 1));
        entity.playerTouch(GAME.getConnection().serverPlayer());
        return !GAME.ground.contains(entity);
    }

    static boolean tooltipMarked(String id) {
        return stack(id, 1).getTooltipLines().stream().anyMatch(line -> line.getString().endsWith("Auto-Pickup: DISABLED"));
    }

    /** xdotool keydown or keyup on the focused game window, then a moment for the X server. */
    static void keys(String... command) throws Exception {
        new ProcessBuilder(command).inheritIO().start().waitFor();
        Thread.sleep(300);
    }

    static void pressI() throws Exception {
        try {
            keys("xdotool", "keydown", "i");
            GAME.tick();
        } finally {
            keys("xdotool", "keyup", "i");
        }
        GAME.tick();
    }
}
