// Stand-in for Architectury's player events: quitting, and the check before an item is picked up.
package dev.architectury.event.events.common;

import dev.architectury.event.Event;
import dev.architectury.event.EventResult;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface PlayerEvent {
    Event<PlayerQuit> PLAYER_QUIT = new Event<>(listeners -> player -> listeners.forEach(listener -> listener.quit(player)));

    /** The first result that is not pass decides. */
    Event<PickupItemPredicate> PICKUP_ITEM_PRE = new Event<>(listeners -> (player, entity, stack) -> {
        for (PickupItemPredicate listener : listeners) {
            EventResult result = listener.canPickup(player, entity, stack);
            if (result != EventResult.pass()) {
                return result;
            }
        }
        return EventResult.pass();
    });

    interface PlayerQuit {
        void quit(ServerPlayer player);
    }

    interface PickupItemPredicate {
        EventResult canPickup(Player player, ItemEntity entity, ItemStack stack);
    }
}
