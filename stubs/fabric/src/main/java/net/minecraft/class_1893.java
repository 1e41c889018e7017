// Stand-in for Minecraft's Enchantments (intermediary class_1893): the keys the stand-in registers.
package net.minecraft;

public class class_1893 {
    public static final class_5321<class_1887> field_9131 = key("efficiency");
    public static final class_5321<class_1887> field_9118 = key("sharpness");

    private static class_5321<class_1887> key(String name) {
        return new class_5321<>(class_7924.field_41265.value(), class_2960.method_60656(name));
    }
}
