// Stand-in for Forge's event bus interface.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    /** An object registers its instance handlers, a Class its static ones. */
    void register(Object target);

    void post(Event event);
}
