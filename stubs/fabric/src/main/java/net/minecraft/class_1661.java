// Stand-in for Minecraft's PlayerInventory (intermediary class_1661): 41 slots, 0-8 the hotbar, 9-35 the rest,
// 36-39 the armour and 40 the offhand.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
    private final class_1799[] main = new class_1799[41];
    private int selected;

    public class_1661() {
        Arrays.fill(main, class_1799.field_8037);
    }

    public static boolean method_7380(int slot) {
        return slot >= 0 && slot < 9;
    }

    public int method_5439() {
        return main.length;
    }

    public class_1799 method_5438(int slot) {
        return main[slot];
    }

    public void method_5447(int slot, class_1799 stack) {
        main[slot] = stack;
    }

    public int method_67532() {
        return selected;
    }

    public void method_61496(int slot) {
        // Unchecked; Minecraft rejects slots outside 0-8.
        selected = slot;
    }
}
