/*
 * Keeps the local item blacklist as a set of registry id strings, saved as a JSON array in
 * auto_pickup_filter.json, plus the per-player filters that clients sync to the server. Client
 * checks read the local list, which a temporary override can switch off; server checks that take a
 * Player read only the synced map. Each real edit and each override change sets a dirty flag,
 * which callers drain with consumeSyncDirty to decide when to resend. init must run first: while
 * configPath is null, load and save do nothing.
 */
package net.drameto.auto_pickup_filter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class PickupFilterManager {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Entries use Identifier.toString form, e.g. "minecraft:dirt"; loaded entries are not checked
     * against the registry.
     */
    private static final Set<String> blacklistedItems = new HashSet<>();
    /**
     * Server-side filters keyed by player UUID; applySyncedFilter stores a new HashSet, so later
     * changes to the caller's set do not reach this map.
     */
    private static final Map<UUID, Set<String>> syncedFilters = new ConcurrentHashMap<>();

    private static Path configPath;
    /**
     * While true, the local isBlacklisted overloads report every item as allowed; the stored list
     * itself is not touched.
     */
    private static volatile boolean temporaryOverride = false;
    /**
     * Starts true, so the first consumeSyncDirty after startup reports a pending sync.
     */
    private static volatile boolean syncDirty = true;

    public static void setTemporaryOverride(boolean override) {
        if (temporaryOverride != override) {
            temporaryOverride = override;
            markSyncDirty();
        }
    }

    public static void markSyncDirty() {
        syncDirty = true;
    }

    /**
     * Read-and-clear: after one change, two calls return true and then false.
     */
    public static boolean consumeSyncDirty() {
        boolean dirty = syncDirty;
        syncDirty = false;
        return dirty;
    }

    public static void applySyncedFilter(UUID playerId, Set<String> items) {
        syncedFilters.put(playerId, new HashSet<>(items));
    }

    public static void removeSyncedFilter(UUID playerId) {
        syncedFilters.remove(playerId);
    }

    /**
     * On the client this defers to the local list, so the override applies. On the server only the
     * filter synced for this player counts, so a player who never sent one has nothing filtered.
     */
    public static boolean isBlacklisted(Player player, ItemStack stack) {
        if (stack.isEmpty()) return false;

        if (player.level().isClientSide()) {
            return isBlacklisted(stack);
        }

        Set<String> filter = syncedFilters.get(player.getUUID());
        if (filter == null) return false;

        Identifier itemId = BuiltInRegistries.ITEM.getKey(stack.getItem());
        return filter.contains(itemId.toString());
    }

    public static boolean isTemporaryOverrideActive() {
        return temporaryOverride;
    }

    private static boolean shouldBypassBlacklist() {
        return temporaryOverride;
    }

    /**
     * If createDirectories throws, configPath stays null, nothing is loaded and every later save
     * is skipped.
     */
    public static void init(Path configDir) {
        try {
            Files.createDirectories(configDir);
            configPath = configDir.resolve("auto_pickup_filter.json");
            load();
        } catch (IOException e) {
        }
    }

    /**
     * An active override and an empty stack both give false.
     */
    public static boolean isBlacklisted(ItemStack stack) {
        if (shouldBypassBlacklist()) return false;

        if (stack.isEmpty()) return false;
        Identifier itemId = BuiltInRegistries.ITEM.getKey(stack.getItem());
        return blacklistedItems.contains(itemId.toString());
    }

    public static boolean isBlacklisted(Item item) {
        if (shouldBypassBlacklist()) return false;

        Identifier itemId = BuiltInRegistries.ITEM.getKey(item);
        return blacklistedItems.contains(itemId.toString());
    }

    public static void addToBlacklist(Item item) {
        Identifier itemId = BuiltInRegistries.ITEM.getKey(item);
        // Set.add returns false for a duplicate, so adding an item that is already listed neither
        // marks dirty nor rewrites the file.
        if (blacklistedItems.add(itemId.toString())) {
            markSyncDirty();
            save();
        }
    }

    public static void removeFromBlacklist(Item item) {
        Identifier itemId = BuiltInRegistries.ITEM.getKey(item);
        if (blacklistedItems.remove(itemId.toString())) {
            markSyncDirty();
            save();
        }
    }

    /**
     * Uses the override-aware isBlacklisted(Item). While the override is active, every item reads
     * as not listed, so toggle always takes the add branch: it cannot remove anything, and for an
     * item already listed it does nothing.
     */
    public static void toggleBlacklist(Item item) {
        if (isBlacklisted(item)) {
            removeFromBlacklist(item);
        } else {
            addToBlacklist(item);
        }
    }

    /**
     * Returns a copy, so callers such as sendSync get a snapshot that later edits do not change.
     */
    public static Set<String> getBlacklistedItems() {
        return new HashSet<>(blacklistedItems);
    }

    private static void load() {
        // A missing file keeps the list as it is, which is empty on first run.
        if (configPath == null || !Files.exists(configPath)) {
            return;
        }

        try (FileReader reader = new FileReader(configPath.toFile())) {
            Type setType = new TypeToken<Set<String>>() {}.getType();
            // Gson returns null for an empty file, and then the current list is kept; a parse
            // error is caught and also leaves the list unchanged.
            Set<String> loaded = GSON.fromJson(reader, setType);
            if (loaded != null) {
                // Clearing first makes the file replace the list rather than merge into it.
                blacklistedItems.clear();
                blacklistedItems.addAll(loaded);
            }
        } catch (IOException | JsonParseException e) {
        }
    }

    private static void save() {
        if (configPath == null) return;

        // Rewrites the whole set each time. If writing fails, the error is logged and the
        // in-memory change stays.
        try (FileWriter writer = new FileWriter(configPath.toFile())) {
            GSON.toJson(blacklistedItems, writer);
        } catch (IOException e) {
            Auto_pickup_filter.LOGGER.error("Could not save {}", configPath, e);
        }
    }
}
