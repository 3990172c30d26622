/*
 * Runs on every client tick to keep the server's copy of the local blacklist current. It resets
 * its state while no world is loaded. It forces a resync on a new connection, or when the server
 * starts accepting SyncFilterPayload, and otherwise sends only when the manager's dirty flag is
 * set. When the server cannot receive the payload, it throws blacklisted stacks out of the
 * player's inventory instead, one per tick.
 */
package net.drameto.auto_pickup_filter.client;

import dev.architectury.event.events.client.ClientTickEvent;
import dev.architectury.networking.NetworkManager;

import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.Slot;
import net.drameto.auto_pickup_filter.Auto_pickup_filter;
import net.drameto.auto_pickup_filter.PickupFilterManager;
import net.drameto.auto_pickup_filter.network.FilterNetwork;
import net.drameto.nightlib.api.ProfiledSection;

public final class ClientFilterSync {

    /**
     * State from the previous tick, used to spot edges; both flags are cleared whenever the
     * player, connection or game mode is missing.
     */
    private static boolean wasConnected = false;
    private static boolean wasSupported = false;

    private ClientFilterSync() {
    }

    public static void init() {
        ClientTickEvent.CLIENT_POST.register(ClientFilterSync::tick);
    }

    private static void tick(Minecraft minecraft) {
        if (minecraft.player == null || minecraft.getConnection() == null || minecraft.gameMode == null) {
            wasConnected = false;
            wasSupported = false;
            return;
        }

        try (ProfiledSection ignored = Auto_pickup_filter.PROFILER.start("client_tick")) {
            boolean supported = NetworkManager.canServerReceive(FilterNetwork.SyncFilterPayload.TYPE);

            // Example: on the first tick after joining, wasConnected is false, so the full list is
            // sent even if nothing changed.
            if (!wasConnected || (supported && !wasSupported)) {
                PickupFilterManager.markSyncDirty();
            }

            wasConnected = true;
            wasSupported = supported;

            if (supported) {
                if (PickupFilterManager.consumeSyncDirty()) {
                    sendSync();
                }
            } else {
                // Server lacks the mod: drop filtered items client-side instead
                autoDropFilteredItems(minecraft);
            }
        }
    }

    private static void sendSync() {
        // While the override is active, an empty set is sent, so the server filters nothing.
        // setTemporaryOverride marks dirty, so releasing the override sends the real list again.
        Set<String> items = PickupFilterManager.isTemporaryOverrideActive()
                ? Set.of()
                : PickupFilterManager.getBlacklistedItems();
        NetworkManager.sendToServer(new FilterNetwork.SyncFilterPayload(items));
    }

    private static void autoDropFilteredItems(Minecraft minecraft) {
        // Does nothing while a screen is open, in spectator mode, or while the override is held.
        if (minecraft.screen != null
                || minecraft.player.isSpectator()
                || PickupFilterManager.isTemporaryOverrideActive()) {
            return;
        }

        Inventory inventory = minecraft.player.getInventory();
        InventoryMenu inventoryMenu = minecraft.player.inventoryMenu;

        // Walks menu slots rather than inventory indices, because handleContainerInput takes a
        // menu slot number; slots that belong to other containers are skipped.
        for (int menuSlot = 0; menuSlot < inventoryMenu.slots.size(); menuSlot++) {
            Slot slot = inventoryMenu.slots.get(menuSlot);
            if (slot.container != inventory || !slot.hasItem()) {
                continue;
            }

            if (PickupFilterManager.isBlacklisted(slot.getItem())) {
                // THROW with button 1 drops the whole stack, as Ctrl+Q does in vanilla.
                minecraft.gameMode.handleContainerInput(
                        inventoryMenu.containerId,
                        menuSlot,
                        1,
                        ContainerInput.THROW,
                        minecraft.player
                );
                // Stops after one throw, so a full set of listed stacks empties one stack per
                // tick.
                return;
            }
        }
    }

}
