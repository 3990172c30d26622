/*
 * Checks the codec of the filter sync payload: a set survives encode and decode, non-ASCII ids
 * included, and decoding caps the count, collapses duplicates and copes with a negative count.
 */
package net.drameto.auto_pickup_filter.network;

import static org.junit.jupiter.api.Assertions.assertEquals;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.Arrays;
import java.util.Set;

import net.drameto.auto_pickup_filter.network.FilterNetwork.SyncFilterPayload;
import net.minecraft.network.FriendlyByteBuf;
import org.junit.jupiter.api.Test;

class SyncPayloadCodecTest {
    private static Set<String> decode(int count, String... items) {
        ByteBuf source = Unpooled.buffer();
        FriendlyByteBuf buffer = new FriendlyByteBuf(source).writeVarInt(count);
        for (String item : items) {
            buffer.writeUtf(item);
        }
        Set<String> decoded = SyncFilterPayload.CODEC.decode(buffer).items();
        // The decoder must read every string it was sent, even those over the cap, leaving no
        // bytes behind.
        assertEquals(0, source.readableBytes());
        return decoded;
    }

    @Test
    void roundTripKeepsTheSet() {
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        SyncFilterPayload.CODEC.encode(buffer, new SyncFilterPayload(Set.of("minecraft:dirt", "mod:ä")));
        assertEquals(Set.of("minecraft:dirt", "mod:ä"), SyncFilterPayload.CODEC.decode(buffer).items());
    }

    @Test
    void countIsCappedDuplicatesCollapseAndANegativeCountIsEmpty() {
        String[] many = new String[5000];
        Arrays.setAll(many, i -> "item" + i);
        // 5000 are sent and 4096 kept, yet the check in decode proves all 5000 were read.
        assertEquals(4096, decode(5000, many).size());
        assertEquals(Set.of("a", "b"), decode(3, "a", "a", "b"));
        // A count of -1 reads no strings at all.
        assertEquals(Set.of(), decode(-1));
    }
}
