package net.drameto.auto_pickup_filter.client;

import com.mojang.blaze3d.platform.InputConstants;

import dev.architectury.registry.client.keymappings.KeyMappingRegistry;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.KeyMapping.Category;
import net.minecraft.resources.Identifier;

public final class ModKeybinds {

    /**
     * CATEGORY is declared first, so it is set before ACTIVATE_FILTER's initialiser uses it.
     */
    public static final Category CATEGORY =
            Category.register(Identifier.fromNamespaceAndPath("auto_pickup_filter", "auto_pickup"));

    public static final KeyMapping ACTIVATE_FILTER =
            new KeyMapping(
                    "key.auto_pickup_filter.activate_filter",
                    InputConstants.KEY_I,
                    CATEGORY
            );

    private ModKeybinds() {
    }

    public static void init() {
        KeyMappingRegistry.register(ACTIVATE_FILTER);
    }

}
