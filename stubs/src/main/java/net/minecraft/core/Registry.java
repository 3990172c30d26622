// Stand-in for a game registry: ids to values and back.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

public class Registry<T> {
    private final Map<Identifier, T> byId = new HashMap<>();
    private final Map<T, Identifier> keys = new HashMap<>();

    public T register(Identifier id, T value) {
        byId.put(id, value);
        keys.put(value, id);
        return value;
    }

    public T getValue(Identifier id) {
        // Unknown ids give null here, whereas the game's item registry gives air.
        return byId.get(id);
    }

    public Identifier getKey(T value) {
        return keys.get(value);
    }
}
