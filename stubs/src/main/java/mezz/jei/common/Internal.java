// Stand-in for JEI itself: its start, its ingredient list and the runtime it holds.
package mezz.jei.common;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.runtime.IIngredientListOverlay;
import mezz.jei.api.runtime.IIngredientManager;
import mezz.jei.api.runtime.IJeiRuntime;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;

public final class Internal {
    private static final List<Identifier> PLUGIN_UIDS = new ArrayList<>();
    private static final List<Object> INGREDIENTS = new ArrayList<>();
    private static IJeiRuntime runtime;
    private static Object ingredientUnderMouse;

    public static IJeiRuntime getJeiRuntime() {
        return runtime;
    }

    public static List<Identifier> getPluginUids() {
        return PLUGIN_UIDS;
    }

    /** What the mouse is over in the ingredient list; null for nothing. */
    public static void setIngredientUnderMouse(Object ingredient) {
        ingredientUnderMouse = ingredient;
    }

    /** Gives each plugin registerRecipes, then onRuntimeAvailable. */
    public static void start(List<? extends IModPlugin> plugins) {
        IIngredientManager ingredientManager = (ingredientType, ingredients) -> INGREDIENTS.addAll(ingredients);
        IIngredientListOverlay overlay = new IIngredientListOverlay() {
            @Override
            public boolean isListDisplayed() {
                // Any open screen counts as showing the list here, while JEI shows it only beside
                // screens it supports.
                return Minecraft.getInstance().screen != null;
            }

            @Override
            public <T> T getIngredientUnderMouse(IIngredientType<T> ingredientType) {
                Class<? extends T> type = ingredientType.getIngredientClass();
                return isListDisplayed() && type.isInstance(ingredientUnderMouse) ? type.cast(ingredientUnderMouse) : null;
            }
        };
        for (IModPlugin plugin : plugins) {
            PLUGIN_UIDS.add(plugin.getPluginUid());
            plugin.registerRecipes(() -> ingredientManager);
        }
        runtime = () -> overlay;
        // The runtime is handed over at once here, while JEI does so only after a world is joined.
        plugins.forEach(plugin -> plugin.onRuntimeAvailable(runtime));
    }
}
