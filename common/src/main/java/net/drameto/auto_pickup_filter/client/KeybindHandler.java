package net.drameto.auto_pickup_filter.client;

import dev.architectury.event.events.client.ClientTickEvent;

import net.minecraft.client.Minecraft;
import net.drameto.auto_pickup_filter.PickupFilterManager;

import org.lwjgl.glfw.GLFW;

/**
 * Handles keybind logic for temporary pickup override.
 * 
 * Holding Shift + I temporarily disables the pickup filter while no GUI screen is open.
 */
public class KeybindHandler {
    
    public static void init() {
        ClientTickEvent.CLIENT_POST.register(minecraft -> {
            if (minecraft.player == null) return;
            
            // Handle temporary pickup override (Shift + I)
            handleTemporaryOverride(minecraft);
            
        });
    }
    
    /**
     * Handle temporary pickup override hotkey.
     * Default: Shift + I (the I key is the rebindable activate-filter key)
     */
    private static void handleTemporaryOverride(Minecraft minecraft) {
        // Any open screen clears the override, so it only applies during normal play.
        if (minecraft.screen != null) {
            PickupFilterManager.setTemporaryOverride(false);
            return;
        }
        
        // Check if Shift + I is pressed (LWJGL key codes for GLFW)
        long windowHandle = minecraft.getWindow().handle();
        // GLFW_KEY_LEFT_SHIFT = 340 (0x154), GLFW_KEY_RIGHT_SHIFT = 344 (0x158), GLFW_PRESS = 1
        boolean shiftPressed = GLFW.glfwGetKey(windowHandle, GLFW.GLFW_KEY_LEFT_SHIFT) == GLFW.GLFW_PRESS ||
                              GLFW.glfwGetKey(windowHandle, GLFW.GLFW_KEY_RIGHT_SHIFT) == GLFW.GLFW_PRESS;
        boolean iPressed = ModKeybinds.ACTIVATE_FILTER.isDown();
        
        // Releasing either key clears the override at once; repeated identical values cause no
        // resync.
        if (shiftPressed && iPressed) {
            PickupFilterManager.setTemporaryOverride(true);
        } else {
            PickupFilterManager.setTemporaryOverride(false);
        }
    }
}
