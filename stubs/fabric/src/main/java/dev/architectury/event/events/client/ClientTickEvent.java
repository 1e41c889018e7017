// Stand-in for Architectury's ClientTickEvent: CLIENT_POST fires at the end of every client tick.
package dev.architectury.event.events.client;

import dev.architectury.event.Event;

import net.minecraft.class_310;

/**
 * Unlike Architectury, this has no CLIENT_PRE.
 */
public interface ClientTickEvent {
    Event<Client> CLIENT_POST = new Event<>(listeners -> client -> listeners.forEach(l -> l.tick(client)));

    interface Client {
        void tick(class_310 instance);
    }
}
