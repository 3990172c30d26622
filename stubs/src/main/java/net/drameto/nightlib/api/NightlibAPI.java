// Stand-in for the Nightlib library: registered mods and their profilers.
package net.drameto.nightlib.api;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class NightlibAPI {
    private static final Map<String, ModProfiler> PROFILERS = new ConcurrentHashMap<>();

    public static void register(String modId, String supportUrl) {
        PROFILERS.putIfAbsent(modId, new ModProfiler());
    }

    public static ModProfiler getProfiler(String modId) {
        ModProfiler profiler = PROFILERS.get(modId);
        if (profiler == null) {
            throw new IllegalStateException(modId + " is not registered with Nightlib");
        }
        return profiler;
    }
}
