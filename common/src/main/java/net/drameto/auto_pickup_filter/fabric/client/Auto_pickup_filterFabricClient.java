/*
 * Sets up the mod's client side on Fabric by starting the filter manager with Fabric's config
 * directory and then the JEI input, keybind, tooltip and client sync handlers. When JEI is loaded,
 * a post-tick listener counts ticks while a player exists. On the 100th counted tick it runs the
 * reflective probe once, then raises a flag. The counter and flag are static state that only this
 * listener reads and writes.
 */
package net.drameto.auto_pickup_filter.fabric.client;

import dev.architectury.event.events.client.ClientTickEvent;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.drameto.auto_pickup_filter.PickupFilterManager;
import net.drameto.auto_pickup_filter.client.ClientFilterSync;
import net.drameto.auto_pickup_filter.client.JeiInputHandler;
import net.drameto.auto_pickup_filter.client.KeybindHandler;
import net.drameto.auto_pickup_filter.client.ModKeybinds;
import net.drameto.auto_pickup_filter.client.TooltipHandler;

public final class Auto_pickup_filterFabricClient implements ClientModInitializer {
    /**
     * Counts only ticks where a player exists and is never reset, so in-world ticks from separate
     * sessions add up; for example, 40 ticks in one world and 60 in the next trigger the probe.
     */
    private static int tickCounter = 0;
    /**
     * Once true, the listener returns at once for the rest of the run.
     */
    private static boolean jeiCheckDone = false;

    @Override
    public void onInitializeClient() {
        PickupFilterManager.init(FabricLoader.getInstance().getConfigDir());
        JeiInputHandler.init();
        ModKeybinds.init();
        KeybindHandler.init();
        TooltipHandler.init();
        ClientFilterSync.init();

        // Without JEI the tick listener is never registered, so the reflection below is never
        // attempted.
        if (FabricLoader.getInstance().isModLoaded("jei")) {
            // After 100 in-world ticks, try once to fetch the JEI runtime reflectively
            ClientTickEvent.CLIENT_POST.register((Minecraft minecraft) -> {
                // Ticks on menus or loading screens have no player, return early and do not count.
                if (jeiCheckDone || minecraft.player == null) {
                    return;
                }
                tickCounter++;
                if (tickCounter == 100) {
                    tryManualJeiSetup();
                    // Set whether or not a runtime was found, so a failed probe is never retried.
                    jeiCheckDone = true;
                }
            });
        }
    }

    // Probes JEI's internal class for a runtime accessor or field and hands the first non-null result on
    private static void tryManualJeiSetup() {
        // Probes run in order: method getJeiRuntime, method getRuntime, field runtime, field
        // jeiRuntime. A missing member or a null value falls through to the next probe. Any other
        // exception, such as one thrown by invoke, skips straight to the outer catches and ends
        // the probe without calling setJeiRuntime.
        try {
            Class<?> internalClass = Class.forName("mezz.jei.common.Internal");

            try {
                Method getRuntimeMethod = internalClass.getDeclaredMethod("getJeiRuntime");
                getRuntimeMethod.setAccessible(true);
                // The null receiver means only a static method can succeed; an instance method
                // throws, and the outer catch ends the probe.
                Object runtime = getRuntimeMethod.invoke(null);
                if (runtime != null) {
                    JeiInputHandler.setJeiRuntime(runtime);
                    return;
                }
            } catch (NoSuchMethodException ignored) {
            }

            try {
                Method getRuntimeMethod = internalClass.getDeclaredMethod("getRuntime");
                getRuntimeMethod.setAccessible(true);
                Object runtime = getRuntimeMethod.invoke(null);
                if (runtime != null) {
                    JeiInputHandler.setJeiRuntime(runtime);
                    return;
                }
            } catch (NoSuchMethodException ignored) {
            }

            try {
                Field runtimeField = internalClass.getDeclaredField("runtime");
                runtimeField.setAccessible(true);
                // As with invoke above, get(null) reads only a static field.
                Object runtime = runtimeField.get(null);
                if (runtime != null) {
                    JeiInputHandler.setJeiRuntime(runtime);
                    return;
                }
            } catch (NoSuchFieldException ignored) {
            }

            try {
                Field runtimeField = internalClass.getDeclaredField("jeiRuntime");
                runtimeField.setAccessible(true);
                Object runtime = runtimeField.get(null);
                if (runtime != null) {
                    JeiInputHandler.setJeiRuntime(runtime);
                    return;
                }
            } catch (NoSuchFieldException ignored) {
            }
        } catch (ClassNotFoundException ignored) {
        } catch (Exception ignored) {
        }
    }
}
