// Stand-in for an item lying on the ground, on the server.
package net.minecraft.world.entity.item;

import dev.architectury.event.EventResult;
import dev.architectury.event.events.common.PlayerEvent;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ItemEntity {
    private final ItemStack stack;

    public ItemEntity(ItemStack stack) {
        this.stack = stack;
        Minecraft.getInstance().ground.add(this);
    }

    public ItemStack getItem() {
        return stack;
    }

    /** Unless PICKUP_ITEM_PRE refuses, the stack goes into the player's inventory. */
    public void playerTouch(Player player) {
        if (PlayerEvent.PICKUP_ITEM_PRE.invoker().canPickup(player, this, stack) == EventResult.interruptFalse()) {
            return;
        }
        if (player.getInventory().add(stack)) {
            Minecraft.getInstance().ground.remove(this);
        }
    }
}
