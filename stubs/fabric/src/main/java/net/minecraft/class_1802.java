// Stand-in for Minecraft's Items (intermediary class_1802): the items the stand-in world uses.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8162 = new class_1792(0, 4);
    public static final class_1792 field_8600 = new class_1792(0, 4);
    public static final class_1792 field_8229 = new class_1792(0, 4).with(class_9334.field_50075, new class_4174(5));
    public static final class_1792 field_8176 = new class_1792(0, 4).with(class_9334.field_50075, new class_4174(8));
    public static final class_1792 field_8463 = new class_1792(0, 4).with(class_9334.field_50075, new class_4174(4));
    public static final class_1792 field_8367 = new class_1792(0, 4).with(class_9334.field_50075, new class_4174(4));
    public static final class_1792 field_8403 = new class_1792(250, 1.2).with(class_9334.field_50077, new class_9424("mineable/pickaxe", 6, true));
    public static final class_1792 field_8377 = new class_1792(1561, 1.2).with(class_9334.field_50077, new class_9424("mineable/pickaxe", 8, true));
    public static final class_1792 field_8475 = new class_1792(250, 1).with(class_9334.field_50077, new class_9424("mineable/shovel", 6, true));
    public static final class_1792 field_8371 = new class_1792(250, 1.6).with(class_9334.field_55878, 1).with(class_9334.field_50077, new class_9424("sword_efficient", 1.5f, false));
}
