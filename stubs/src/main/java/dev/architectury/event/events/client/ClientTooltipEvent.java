// Stand-in for Architectury's item tooltip event, fired by ItemStack.getTooltipLines().
package dev.architectury.event.events.client;

import dev.architectury.event.Event;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public interface ClientTooltipEvent {
    Event<Item> ITEM = new Event<>(listeners -> (stack, lines, tooltipContext, flag) ->
            listeners.forEach(listener -> listener.append(stack, lines, tooltipContext, flag)));

    interface Item {
        void append(ItemStack stack, List<Component> lines, Object tooltipContext, Object flag);
    }
}
