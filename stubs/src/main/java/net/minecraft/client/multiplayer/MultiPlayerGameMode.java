// Stand-in for the client's game mode: throwing from the player's own menu.
package net.minecraft.client.multiplayer;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.item.ItemStack;

public class MultiPlayerGameMode {
    /** THROW: button 1 throws the whole stack, 0 one item; it lands on the ground. */
    public void handleContainerInput(int containerId, int slotId, int button, ContainerInput input, Player player) {
        if (input != ContainerInput.THROW || containerId != player.inventoryMenu.containerId) {
            return;
        }
        ItemStack stack = player.inventoryMenu.slots.get(slotId).getItem();
        ItemStack thrown = stack.split(button == 1 ? stack.getCount() : 1);
        if (!thrown.isEmpty()) {
            new ItemEntity(thrown);
        }
    }
}
