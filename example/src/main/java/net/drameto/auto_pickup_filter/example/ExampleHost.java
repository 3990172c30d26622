// Example host: plays the mod loader (Fabric or Forge), JEI and the game for the mod, from typed commands.
package net.drameto.auto_pickup_filter.example;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.common.Internal;

import net.drameto.auto_pickup_filter.Auto_pickup_filter;
import net.drameto.auto_pickup_filter.PickupFilterManager;
import net.drameto.auto_pickup_filter.forge.Auto_pickup_filterForge;
import net.drameto.auto_pickup_filter.jei.PickupFilterJeiPlugin;
import net.drameto.nightlib.api.ModProfiler;
import net.drameto.nightlib.api.NightlibAPI;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Reads one command per line from standard input until it ends, then prints the client_tick
 * profiler totals and exits with status 0.
 */
public final class ExampleHost {
    public static void main(String[] args) throws Exception {
        Minecraft game = Minecraft.getInstance();
        game.getWindow();
        List<String> options = List.of(args);
        // The first matching option wins: with both fabric and forge given, fabric is used.
        if (options.contains("fabric")) {
            FabricLoader.getInstance().start();
            // late-jei: JEI never hands the runtime over, so the client's fallback finds it.
            Internal.start(options.contains("late-jei") ? List.of() : FabricLoader.getInstance().getEntrypoints("jei_mod_plugin", IModPlugin.class));
        } else if (options.contains("forge")) {
            // Constructing the mod class is the whole Forge start, and JEI gets the plugin
            // directly rather than through entry points.
            new Auto_pickup_filterForge();
            Internal.start(List.of(new PickupFilterJeiPlugin()));
        } else {
            System.err.println("usage: ExampleHost fabric [late-jei] | forge");
            // Exits with status 2 when neither loader is named, so the command loop never runs.
            System.exit(2);
        }
        System.out.println("controls: " + game.controls + "\nJEI plugins: " + Internal.getPluginUids());

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            // An empty line gives words[0] equal to "" and falls to default as an unknown command.
            String[] words = line.trim().split("\\s+");
            try {
                switch (words[0]) {
                    // Any word other than modded joins a server without the mod; a missing word
                    // throws ArrayIndexOutOfBoundsException, which the catch below reports.
                    case "join" -> game.join(words[1].equals("modded"));
                    case "leave" -> game.leave();
                    case "tick" -> {
                        // "tick 20" runs twenty ticks and prints the filter once; a count of zero
                        // or less runs none but still prints.
                        for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
                            game.tick();
                        }
                        System.out.println("filter: " + PickupFilterManager.getBlacklistedItems()
                                + (PickupFilterManager.isTemporaryOverrideActive() ? " (lifted)" : ""));
                    }
                    // Any word other than open closes the screen; an open screen is what makes the
                    // JEI list count as shown.
                    case "screen" -> game.screen = words[1].equals("open") ? new Screen() : null;
                    case "hover" -> Internal.setIngredientUnderMouse(words.length > 1 ? stack(words[1], "1") : null);
                    case "tooltip" -> stack(words[1], "1").getTooltipLines().forEach(text -> System.out.println("  " + text.getString()));
                    case "give" -> game.player.getInventory().add(stack(words[1], words[2]));
                    case "touch" -> {
                        ItemEntity entity = new ItemEntity(stack(words[1], words[2]));
                        // Whether the server's player took the entity is judged by whether it is
                        // still on the ground.
                        entity.playerTouch(game.getConnection().serverPlayer());
                        System.out.println(game.ground.contains(entity) ? "refused: it stays on the ground" : "picked up");
                    }
                    case "inv" -> {
                        Inventory inventory = game.player.getInventory();
                        for (int i = 0; i < inventory.getContainerSize(); i++) {
                            System.out.print(inventory.getItem(i).isEmpty() ? "" : "  slot " + i + ": " + inventory.getItem(i) + "\n");
                        }
                        game.ground.forEach(entity -> System.out.println("  ground: " + entity.getItem()));
                    }
                    default -> System.out.println("unknown command: " + line);
                }
            } catch (RuntimeException e) {
                System.out.println("cannot " + line + ": " + e);
            }
        }
        ModProfiler profiler = NightlibAPI.getProfiler(Auto_pickup_filter.MOD_ID);
        // Nanoseconds are divided by 1000 for microseconds: 2,500,000 ns prints as 2500 µs.
        System.out.printf("client_tick: %d calls, %d µs%n", profiler.getCalls("client_tick"), profiler.getNanos("client_tick") / 1000);
        System.exit(0);
    }

    /** Item ids are registered on first use. */
    private static ItemStack stack(String id, String count) {
        // When the lookup gives null, a new plain Item is registered under the id, so later calls
        // find that same item; a non-numeric count throws NumberFormatException, reported by main.
        Item item = BuiltInRegistries.ITEM.getValue(Identifier.parse(id));
        return new ItemStack(item != null ? item : BuiltInRegistries.ITEM.register(Identifier.parse(id), new Item()), Integer.parseInt(count));
    }
}
