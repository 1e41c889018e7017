// Stand-in for Minecraft's Slot (intermediary class_1735): a slot of an inventory, or its own stack.
package net.minecraft;

public class class_1735 {
    private final class_1661 inventory;
    private final int index;
    private class_1799 own = class_1799.field_8037;

    public class_1735(class_1661 inventory, int index) {
        this.inventory = inventory;
        this.index = index;
    }

    public class_1799 method_7677() {
        return inventory == null ? own : inventory.method_5438(index);
    }

    public void method_7673(class_1799 stack) {
        if (inventory == null) {
            own = stack;
        } else {
            inventory.method_5447(index, stack);
        }
    }
}
