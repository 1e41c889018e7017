// Stand-in for Minecraft's DataComponentTypes (intermediary class_9334): the components the stand-in uses.
package net.minecraft;

public class class_9334 {
    public static final class_9331<class_4174> field_50075 = new class_9331<>("food");
    public static final class_9331<class_9424> field_50077 = new class_9331<>("tool");
    /** weapon; the value is the durability an attack costs */
    public static final class_9331<Integer> field_55878 = new class_9331<>("weapon");
}
