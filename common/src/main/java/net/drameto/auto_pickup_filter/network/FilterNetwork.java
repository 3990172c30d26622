/*
 * Handles the server side of filter syncing. The receiver takes a client-to-server payload holding
 * a set of item strings and queues it to be stored under the sender's UUID. A player's entry is
 * removed when they quit. Item pickup is cancelled when the manager reports the stack as
 * blacklisted. The payload's codec writes a varint count followed by that many UTF strings.
 */
package net.drameto.auto_pickup_filter.network;

import dev.architectury.event.EventResult;
import dev.architectury.event.events.common.PlayerEvent;
import dev.architectury.networking.NetworkManager;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.drameto.auto_pickup_filter.PickupFilterManager;

public final class FilterNetwork {
    /**
     * Caps how many filter strings are kept from one sync packet.
     */
    private static final int MAX_FILTER_ENTRIES = 4096;

    private FilterNetwork() {
    }

    public static void init() {
        NetworkManager.registerReceiver(NetworkManager.Side.C2S, SyncFilterPayload.TYPE, SyncFilterPayload.CODEC, (payload, context) -> {
            var player = context.getPlayer();
            var items = payload.items();
            // The player and the item set are captured in the receiver, and the manager update
            // runs later through context.queue.
            context.queue(() -> PickupFilterManager.applySyncedFilter(player.getUUID(), items));
        });
        // Without this removal, the filters of players who have left would stay keyed by their
        // UUID.
        PlayerEvent.PLAYER_QUIT.register(player -> PickupFilterManager.removeSyncedFilter(player.getUUID()));
        // Refuses the pickup of an item in the player's synced filter.
        PlayerEvent.PICKUP_ITEM_PRE.register((player, entity, stack) -> PickupFilterManager.isBlacklisted(player, stack)
                ? EventResult.interruptFalse() : EventResult.pass());
    }

    public record SyncFilterPayload(Set<String> items) implements CustomPacketPayload {
        public static final CustomPacketPayload.Type<SyncFilterPayload> TYPE = new Type<>(
                Identifier.fromNamespaceAndPath("auto_pickup_filter", "sync"));
        public static final StreamCodec<FriendlyByteBuf, SyncFilterPayload> CODEC = StreamCodec.of(
                (buf, payload) -> {
                    // The count must be written before the strings, because the decoder reads it
                    // first to know how many strings follow.
                    buf.writeVarInt(payload.items.size());
                    for (String item : payload.items) {
                        buf.writeUtf(item);
                    }
                },
                buf -> {
                    int size = buf.readVarInt();
                    // The HashSet merges duplicates, so the kept set can be smaller than the
                    // count. For example, a count of 5000 reads all 5000 strings so the buffer is
                    // fully consumed, but keeps only indices 0 to 4095. A count of zero or below
                    // yields an empty set.
                    Set<String> items = new HashSet<>();
                    // Reads every announced entry but keeps at most MAX_FILTER_ENTRIES
                    for (int i = 0; i < size; i++) {
                        String item = buf.readUtf();
                        if (i < MAX_FILTER_ENTRIES) items.add(item);
                    }
                    return new SyncFilterPayload(items);
                });

        @Override
        public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
            // Returns the same TYPE that init passes to registerReceiver.
            return TYPE;
        }
    }
}
