/*
 * Client-side startup for the Forge build, called from the mod constructor only on the client: it
 * points the filter manager at the Forge config directory, then starts the JEI input, keybind,
 * tooltip and sync handlers in a fixed sequence.
 */
package net.drameto.auto_pickup_filter.forge.client;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLPaths;
import net.drameto.auto_pickup_filter.PickupFilterManager;
import net.drameto.auto_pickup_filter.client.ClientFilterSync;
import net.drameto.auto_pickup_filter.client.JeiInputHandler;
import net.drameto.auto_pickup_filter.client.KeybindHandler;
import net.drameto.auto_pickup_filter.client.ModKeybinds;
import net.drameto.auto_pickup_filter.client.TooltipHandler;

@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = "auto_pickup_filter", bus = Mod.EventBusSubscriber.Bus.MOD)
public class Auto_pickup_filterForgeClient {

    /**
     * Static and argument-free so the constructor can pass it as a method reference.
     */
    public static void init() {
        // Initialize our manager with the config directory
        PickupFilterManager.init(FMLPaths.CONFIGDIR.get());
        
        JeiInputHandler.init();
        ModKeybinds.init();
        
        KeybindHandler.init();
        TooltipHandler.init();
        ClientFilterSync.init();
    }
}
