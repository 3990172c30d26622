// Stand-in for the Fabric loader: reads the fabric.mod.json files on the class path.
package net.fabricmc.loader.api;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    private final List<ModJson> mods = new ArrayList<>();

    private FabricLoader() {
        try {
            for (URL file : Collections.list(getClass().getClassLoader().getResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(file.openStream(), StandardCharsets.UTF_8)) {
                    mods.add(new Gson().fromJson(reader, ModJson.class));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getConfigDir() {
        return Path.of("config").toAbsolutePath();
    }

    public boolean isModLoaded(String id) {
        return mods.stream().anyMatch(mod -> mod.id().equals(id));
    }

    /** The game's start: every mod's main entrypoints, then its client ones. */
    public void start() {
        getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
    }

    /** Creates each class that a mod lists under that entrypoint key. */
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        for (ModJson mod : mods) {
            for (String name : mod.entrypoints().getOrDefault(key, List.of())) {
                try {
                    // Each entrypoint value is handled only as a class name built with its
                    // no-argument constructor, and failures come as IllegalStateException, whereas
                    // Fabric's default adapter also accepts Class::method and Class::field values
                    // and reports failures as EntrypointException.
                    entrypoints.add(type.cast(Class.forName(name).getDeclaredConstructor().newInstance()));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot create entrypoint " + name, e);
                }
            }
        }
        return entrypoints;
    }

    private record ModJson(String id, Map<String, List<String>> entrypoints) {
    }
}
