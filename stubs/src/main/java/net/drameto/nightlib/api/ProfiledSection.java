// Stand-in for Nightlib's open profiler section.
package net.drameto.nightlib.api;

public interface ProfiledSection extends AutoCloseable {
    @Override
    void close();
}
