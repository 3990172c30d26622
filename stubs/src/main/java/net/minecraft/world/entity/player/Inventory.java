// Stand-in for the player's inventory: 36 slots.
package net.minecraft.world.entity.player;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory extends Container {
    public Inventory() {
        super(36);
    }

    public boolean add(ItemStack stack) {
        for (int i = 0; i < getContainerSize(); i++) {
            // The whole stack goes into the first empty slot, whereas the game's add first merges
            // into matching stacks.
            if (getItem(i).isEmpty()) {
                setItem(i, stack);
                return true;
            }
        }
        return false;
    }
}
