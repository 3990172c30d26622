// Stand-in for the game client: one instance, a real GLFW window, one player joined to a stand-in server.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import dev.architectury.event.events.client.ClientTickEvent;
import dev.architectury.event.events.common.PlayerEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;

import org.lwjgl.glfw.GLFW;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer player;
    public MultiPlayerGameMode gameMode;
    public Screen screen;
    /** The controls list, filled by KeyMappingRegistry.register. */
    public final List<KeyMapping> controls = new ArrayList<>();
    public final List<ItemEntity> ground = new ArrayList<>();

    private final UUID profileId = UUID.randomUUID();
    private ClientPacketListener connection;
    private Window window;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public Window getWindow() {
        if (window == null) {
            if (!GLFW.glfwInit()) {
                throw new IllegalStateException("GLFW cannot open the X display");
            }
            // GLFW_NO_API makes a window without an OpenGL context, unlike the game's own window,
            // which renders through OpenGL.
            GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
            long handle = GLFW.glfwCreateWindow(320, 240, "Minecraft", 0, 0);
            GLFW.glfwFocusWindow(handle);
            GLFW.glfwPollEvents();
            window = new Window(handle);
        }
        return window;
    }

    public ClientPacketListener getConnection() {
        return connection;
    }

    /** Joins a server; the client and server player share one inventory. */
    public void join(boolean serverRunsMod) {
        Inventory inventory = new Inventory();
        player = new LocalPlayer(profileId, inventory);
        connection = new ClientPacketListener(serverRunsMod, new ServerPlayer(profileId, inventory));
        gameMode = new MultiPlayerGameMode();
    }

    public void leave() {
        PlayerEvent.PLAYER_QUIT.invoker().quit(connection.serverPlayer());
        player = null;
        connection = null;
        gameMode = null;
    }

    public void tick() {
        long handle = getWindow().handle();
        GLFW.glfwPollEvents();
        for (KeyMapping mapping : controls) {
            // Key states are polled here each tick from each mapping's default key, whereas the
            // game sets them from GLFW key callbacks on the bound key.
            mapping.setDown(GLFW.glfwGetKey(handle, mapping.getDefaultKey()) == GLFW.GLFW_PRESS);
        }
        ClientTickEvent.CLIENT_POST.invoker().tick(this);
    }
}
