package net.drameto.auto_pickup_filter.fabric;

import net.fabricmc.api.ModInitializer;
import net.drameto.auto_pickup_filter.Auto_pickup_filter;

/**
 * Fabric common entry point. It runs the shared init: Nightlib, the profiler and the network hooks.
 */
public final class Auto_pickup_filterFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        Auto_pickup_filter.init();
    }
}
