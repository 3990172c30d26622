// Stand-in for Nightlib's profiler: calls and time per section.
package net.drameto.nightlib.api;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ModProfiler {
    private final Map<String, long[]> totals = new ConcurrentHashMap<>();

    public ProfiledSection start(String section) {
        long started = System.nanoTime();
        return () -> {
            long[] total = totals.computeIfAbsent(section, name -> new long[2]);
            total[0]++;
            total[1] += System.nanoTime() - started;
        };
    }

    public long getCalls(String section) {
        return totals.getOrDefault(section, new long[2])[0];
    }

    public long getNanos(String section) {
        return totals.getOrDefault(section, new long[2])[1];
    }
}
