// Stand-in for the game's item stack.
package net.minecraft.world.item;

import dev.architectury.event.events.client.ClientTooltipEvent;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);

    private final Item item;
    private int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean isEmpty() {
        return item == null || count <= 0;
    }

    public Item getItem() {
        return item;
    }

    public int getCount() {
        return count;
    }

    public ItemStack split(int amount) {
        int taken = Math.min(amount, count);
        count -= taken;
        return new ItemStack(item, taken);
    }

    /** The item's id, then what ClientTooltipEvent.ITEM adds. */
    public List<Component> getTooltipLines() {
        List<Component> lines = new ArrayList<>();
        // The first line is the item's registry id, whereas the game's tooltip starts with the
        // item's display name.
        lines.add(Component.literal(BuiltInRegistries.ITEM.getKey(item).toString()));
        ClientTooltipEvent.ITEM.invoker().append(this, lines, null, null);
        return lines;
    }

    @Override
    public String toString() {
        return isEmpty() ? "empty" : count + " " + BuiltInRegistries.ITEM.getKey(item);
    }
}
