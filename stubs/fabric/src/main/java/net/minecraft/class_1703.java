// Stand-in for Minecraft's ScreenHandler (intermediary class_1703), laid out as the player's own: slots
// 0-4 crafting, 5-8 armour (inventory 39-36), 9-35 inventory 9-35, 36-44 the hotbar (inventory 0-8), 45 the
// offhand (inventory 40).
package net.minecraft;

public class class_1703 {
    public final int field_7763;
    public final class_2371<class_1735> field_7761 = new class_2371<>();
    private final class_1661 inventory;

    public class_1703(int syncId, class_1661 inventory) {
        this.field_7763 = syncId;
        this.inventory = inventory;
        for (int i = 0; i < 46; i++) {
            field_7761.add(new class_1735(i < 5 ? null : inventory, i < 9 ? 44 - i : i < 36 ? i : i < 45 ? i - 36 : 40));
        }
    }

    /** onSlotClick; SWAP swaps the clicked slot with the hotbar slot given as button */
    public void method_7593(int slot, int button, class_1713 action, class_1657 player) {
        // Only hotbar swaps act; Minecraft also swaps the offhand for button 40.
        if (action == class_1713.field_7791 && class_1661.method_7380(button)) {
            class_1735 clicked = field_7761.get(slot);
            class_1799 hotbar = inventory.method_5438(button);
            inventory.method_5447(button, clicked.method_7677());
            clicked.method_7673(hotbar);
        }
    }

    /** the stack on the cursor: the stand-in picks nothing up */
    public class_1799 method_34255() {
        return class_1799.field_8037;
    }

    /** the revision of the slots the server confirmed */
    public int method_37421() {
        return 0;
    }
}
