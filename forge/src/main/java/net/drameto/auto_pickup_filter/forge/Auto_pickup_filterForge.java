/*
 * Forge entry point: building the mod instance runs the shared setup first, then the client-only
 * setup only on the physical client.
 */
package net.drameto.auto_pickup_filter.forge;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.drameto.auto_pickup_filter.Auto_pickup_filter;
import net.drameto.auto_pickup_filter.forge.client.Auto_pickup_filterForgeClient;

@Mod("auto_pickup_filter")
public final class Auto_pickup_filterForge {
    public Auto_pickup_filterForge() {
        Auto_pickup_filter.init();
        // The nested supplier keeps the client class unloaded on dedicated servers.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                () -> Auto_pickup_filterForgeClient::init);
    }
}
