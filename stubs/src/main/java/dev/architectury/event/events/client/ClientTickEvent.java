// Stand-in for Architectury's client tick event, fired by Minecraft.tick().
package dev.architectury.event.events.client;

import dev.architectury.event.Event;

import net.minecraft.client.Minecraft;

public interface ClientTickEvent {
    Event<Client> CLIENT_POST = new Event<>(listeners -> minecraft -> listeners.forEach(listener -> listener.tick(minecraft)));

    interface Client {
        void tick(Minecraft instance);
    }
}
