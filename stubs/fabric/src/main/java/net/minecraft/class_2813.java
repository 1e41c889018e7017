// Stand-in for Minecraft's ClickSlotC2SPacket (intermediary class_2813): a container click sent to the server.
package net.minecraft;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

public record class_2813(int syncId, int revision, short slot, byte button, class_1713 action, Int2ObjectMap<class_10938> changedSlots, class_10938 cursor) {
}
