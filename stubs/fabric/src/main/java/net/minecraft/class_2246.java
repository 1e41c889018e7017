// Stand-in for Minecraft's Blocks (intermediary class_2246): the blocks the stand-in world uses.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = new class_2248(0, false, false);
    public static final class_2248 field_9987 = new class_2248(-1, false, false);
    public static final class_2248 field_10340 = new class_2248(1.5f, true, false, "mineable/pickaxe");
    public static final class_2248 field_10033 = new class_2248(0.3f, false, false);
    public static final class_2248 field_9980 = new class_2248(2.5f, false, true, "mineable/axe");
}
