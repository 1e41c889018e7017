// Stand-in for Forge's tick events, posted on the Forge bus.
package net.minecraftforge.event;

import net.minecraftforge.eventbus.api.Event;

public class TickEvent extends Event {
    /**
     * No phase here; Forge posts START and END each tick.
     */
    public static class ClientTickEvent extends TickEvent {
    }
}
