/*
 * Lets the activate-filter key toggle the item hovered in JEI's ingredient list. It uses
 * reflection throughout, so nothing happens when JEI is absent. A static check sets jeiAvailable.
 * The runtime comes either from setJeiRuntime or from a single reflective lookup on the first tick
 * that has a player. Each later tick watches for the key being pressed and, if the list is shown,
 * toggles the hovered stack in PickupFilterManager.
 */
package net.drameto.auto_pickup_filter.client;

import dev.architectury.event.events.client.ClientTickEvent;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.ItemStack;
import net.drameto.auto_pickup_filter.PickupFilterManager;

public class JeiInputHandler {

    /**
     * Held as Object so that no JEI type is referenced directly.
     */
    private static Object jeiRuntime;
    private static boolean wasIPressed = false;
    /**
     * Makes the reflective lookup happen once; if it fails, only setJeiRuntime can supply the
     * runtime afterwards.
     */
    private static boolean hasTriedReflection = false;
    private static boolean jeiAvailable = false;

    static {
        try {
            // Runs when the class loads; whether this interface can be found is the only thing
            // that decides availability.
            Class.forName("mezz.jei.api.runtime.IJeiRuntime");
            jeiAvailable = true;
        } catch (ClassNotFoundException e) {
            jeiAvailable = false;
        }
    }

    public static void setJeiRuntime(Object runtime) {
        // When JEI is absent the value is dropped, so jeiRuntime stays null.
        if (jeiAvailable) {
            jeiRuntime = runtime;
        }
    }

    public static void init() {
        // Without JEI, no tick handler is registered at all.
        if (!jeiAvailable) {
            return;
        }

        ClientTickEvent.CLIENT_POST.register(minecraft -> {
            if (minecraft.player == null) return;

            tryInitializeJeiRuntime();

            if (jeiRuntime == null) return;

            handleJeiItemClick(minecraft);
        });
    }

    private static void tryInitializeJeiRuntime() {
        if (jeiRuntime != null) return;
        if (hasTriedReflection) return;

        hasTriedReflection = true;

        // Look up JEI's internal runtime singleton once via reflection
        try {
            // Tries a static field named INSTANCE, then one named instance, and uses the first
            // non-null value. Any other failure, such as an access error, is swallowed and leaves
            // jeiRuntime null.
            Class<?> internalClass = Class.forName("mezz.jei.library.runtime.JeiRuntime");

            try {
                Field instanceField = internalClass.getDeclaredField("INSTANCE");
                instanceField.setAccessible(true);
                Object runtime = instanceField.get(null);

                if (runtime != null) {
                    jeiRuntime = runtime;
                    return;
                }
            } catch (NoSuchFieldException e) {
            }

            try {
                Field instanceField = internalClass.getDeclaredField("instance");
                instanceField.setAccessible(true);
                Object runtime = instanceField.get(null);

                if (runtime != null) {
                    jeiRuntime = runtime;
                    return;
                }
            } catch (NoSuchFieldException e) {
            }

        } catch (ClassNotFoundException e) {
        } catch (Exception e) {
        }
    }

    private static void handleJeiItemClick(Minecraft minecraft) {
        boolean isIPressed = ModKeybinds.ACTIVATE_FILTER.isDown();

        // Acts only on the tick the key goes down, so holding it toggles once. Shift is not
        // checked: Shift plus this key also sets the temporary override in KeybindHandler, and
        // toggleBlacklist can only add while that is on.
        if (isIPressed && !wasIPressed) {
            tryToggleItemFromJei();
        }

        wasIPressed = isIPressed;
    }

    private static void tryToggleItemFromJei() {
        try {
            if (jeiRuntime == null) return;

            // Methods are resolved through the public API interfaces, and the lookup is repeated
            // on every press.
            Class<?> runtimeClass = Class.forName("mezz.jei.api.runtime.IJeiRuntime");
            Method getOverlayMethod = runtimeClass.getMethod("getIngredientListOverlay");
            Object overlay = getOverlayMethod.invoke(jeiRuntime);

            if (overlay == null) return;

            Class<?> overlayClass = Class.forName("mezz.jei.api.runtime.IIngredientListOverlay");

            Method isDisplayedMethod = overlayClass.getMethod("isListDisplayed");
            Boolean isDisplayed = (Boolean) isDisplayedMethod.invoke(overlay);

            // Stops here when the list is hidden or the call returns null, so nothing toggles
            // while the overlay is closed.
            if (isDisplayed == null || !isDisplayed) return;

            Class<?> vanillaTypesClass = Class.forName("mezz.jei.api.constants.VanillaTypes");
            Field itemStackField = vanillaTypesClass.getField("ITEM_STACK");
            Object itemStackType = itemStackField.get(null);

            Method getIngredientMethod = overlayClass.getMethod("getIngredientUnderMouse",
                    Class.forName("mezz.jei.api.ingredients.IIngredientType"));

            Object hoveredItem = getIngredientMethod.invoke(overlay, itemStackType);

            // Only a non-empty ItemStack result is toggled; any other return value is ignored.
            if (hoveredItem instanceof ItemStack stack && !stack.isEmpty()) {
                PickupFilterManager.toggleBlacklist(stack.getItem());
            }

        } catch (Exception e) {
        }
    }

}
