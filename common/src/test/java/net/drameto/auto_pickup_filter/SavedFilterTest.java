/*
 * Starts once with dirt saved and checks that the filter is in force with no tick or join, that
 * init from an empty or unparsable file keeps the current set, and that the tooltip marks only
 * filtered items.
 */
package net.drameto.auto_pickup_filter;

import static net.drameto.auto_pickup_filter.FabricGame.DIRT;
import static net.drameto.auto_pickup_filter.FabricGame.tooltipMarked;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SavedFilterTest {
    /**
     * Both tests share this one start, so a reload that changed the set would make the other test
     * fail too.
     */
    @BeforeAll
    static void start() throws Exception {
        FabricGame.start("[\"minecraft:dirt\"]", true);
    }

    @Test
    void savedFilterIsInForceAtOnceAndAnEmptyOrBrokenFileChangesNothing() throws Exception {
        assertEquals(Set.of(DIRT), PickupFilterManager.getBlacklistedItems());
        Path empty = Files.createDirectories(Path.of("empty"));
        for (String content : new String[] {"", "["}) {
            Files.writeString(empty.resolve("auto_pickup_filter.json"), content);
            PickupFilterManager.init(empty);
            assertEquals(Set.of(DIRT), PickupFilterManager.getBlacklistedItems());
        }
    }

    @Test
    void tooltipMarksOnlyFilteredItems() {
        assertTrue(tooltipMarked(DIRT));
        assertFalse(tooltipMarked("minecraft:stone"));
    }
}
