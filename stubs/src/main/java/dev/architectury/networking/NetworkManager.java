// Stand-in for Architectury's networking: client-to-server payloads, encoded and decoded on the way.
package dev.architectury.networking;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;

public final class NetworkManager {
    private static final Map<CustomPacketPayload.Type<?>, Receiver<?>> SERVER_RECEIVERS = new HashMap<>();

    public static <T extends CustomPacketPayload> void registerReceiver(Side side, CustomPacketPayload.Type<T> type,
            StreamCodec<FriendlyByteBuf, T> codec, NetworkReceiver<T> receiver) {
        if (side == Side.C2S) {
            SERVER_RECEIVERS.put(type, new Receiver<>(codec, receiver));
        }
    }

    /** True only on a connection to a server that runs the mod and registered that type. */
    public static boolean canServerReceive(CustomPacketPayload.Type<?> type) {
        ClientPacketListener connection = Minecraft.getInstance().getConnection();
        return connection != null && connection.serverRunsMod() && SERVER_RECEIVERS.containsKey(type);
    }

    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> void sendToServer(T payload) {
        if (!canServerReceive(payload.type())) {
            throw new IllegalStateException("The server cannot receive " + payload.type().id());
        }
        Receiver<T> receiver = (Receiver<T>) SERVER_RECEIVERS.get(payload.type());
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        receiver.codec().encode(buffer, payload);
        // Encodes, decodes and handles the payload at once on the caller's thread, instead of
        // sending it over the connection as Architectury does.
        receiver.receiver().receive(receiver.codec().decode(buffer), new Context(Minecraft.getInstance().getConnection().serverPlayer()));
    }

    public enum Side {
        S2C, C2S
    }

    public interface PacketContext {
        Player getPlayer();

        void queue(Runnable task);
    }

    public interface NetworkReceiver<T> {
        void receive(T value, PacketContext context);
    }

    private record Context(Player getPlayer) implements PacketContext {
        @Override
        public void queue(Runnable task) {
            // Runs the task at once, where Architectury queues it on the game thread.
            task.run();
        }
    }

    private record Receiver<T>(StreamCodec<FriendlyByteBuf, T> codec, NetworkReceiver<T> receiver) {
    }
}
