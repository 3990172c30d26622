// Stand-in for the player's own menu: a crafting result slot first, then the inventory's slots.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;

public class InventoryMenu {
    public final int containerId = 0;
    public final List<Slot> slots = new ArrayList<>();

    public InventoryMenu(Inventory inventory) {
        slots.add(new Slot(new Container(1), 0));
        for (int i = 0; i < inventory.getContainerSize(); i++) {
            slots.add(new Slot(inventory, i));
        }
    }
}
