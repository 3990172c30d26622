package net.drameto.auto_pickup_filter.client;

import dev.architectury.event.events.client.ClientTooltipEvent;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.drameto.auto_pickup_filter.PickupFilterManager;

/**
 * Adds tooltip information to item tooltips.
 * 
 * Shows "Auto-Pickup: DISABLED" when an item is blacklisted,
 * making it visually clear which items will not be collected.
 */
public class TooltipHandler {
    
    public static void init() {
        ClientTooltipEvent.ITEM.register((stack, lines, tooltipContext, flag) -> {
            // Uses the local check, so this line disappears while the temporary override is held.
            if (PickupFilterManager.isBlacklisted(stack)) {
                lines.add(
                    Component.literal("⛔ Auto-Pickup: ").withStyle(ChatFormatting.RED)
                        .append(Component.literal("DISABLED").withStyle(ChatFormatting.BOLD, ChatFormatting.RED))
                );
            }
        });
    }
}
