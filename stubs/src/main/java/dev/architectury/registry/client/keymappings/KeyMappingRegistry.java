// Stand-in for Architectury's key mapping registry: adds the mapping to the game's controls list.
package dev.architectury.registry.client.keymappings;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;

public final class KeyMappingRegistry {
    public static void register(KeyMapping mapping) {
        Minecraft.getInstance().controls.add(mapping);
    }
}
