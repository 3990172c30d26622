/*
 * A JEI plugin that JEI finds through @JeiPlugin. It reports a fixed UID, registers an empty
 * ingredient list and forwards JEI's runtime to JeiInputHandler once it becomes available.
 */
package net.drameto.auto_pickup_filter.jei;

import java.util.Collections;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.registration.IRecipeRegistration;
import mezz.jei.api.runtime.IJeiRuntime;

import net.minecraft.resources.Identifier;
import net.drameto.auto_pickup_filter.client.JeiInputHandler;

@JeiPlugin
public class PickupFilterJeiPlugin implements IModPlugin {
    private static final Identifier PLUGIN_ID = Identifier.fromNamespaceAndPath(
            "auto_pickup_filter", "jei_plugin");

    @Override
    public Identifier getPluginUid() {
        return PLUGIN_ID;
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // The list is empty, so no item stacks are actually added.
        registration.getIngredientManager().addIngredientsAtRuntime(
                VanillaTypes.ITEM_STACK, Collections.emptyList());
    }

    @Override
    public void onRuntimeAvailable(IJeiRuntime jeiRuntime) {
        JeiInputHandler.setJeiRuntime(jeiRuntime);
    }
}
