// Stand-in for Minecraft's PlayerEntity (intermediary class_1657): inventory, hunger, its screen
// handler, creative flag, reach, breaking speed, attack cooldown, eating; overlay messages are kept.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661();
    private final class_1702 hunger = new class_1702();
    public final class_1703 field_7512 = new class_1703(0, inventory);
    public boolean creative;
    public final List<String> messages = new ArrayList<>();
    int ticksSinceAttack;
    private int useTicks;

    public class_1657() {
        super(0.6f, 1.8f, 1.62f);
    }

    public class_1799 method_6047() {
        return inventory.method_5438(inventory.method_67532());
    }

    /** sendMessage: the text as shown is kept in messages */
    public void method_7353(class_2561 message, boolean overlay) {
        messages.add(message.getString());
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1702 method_7344() {
        return hunger;
    }

    /** isCreative */
    public boolean method_68878() {
        return creative;
    }

    /** block interaction range */
    public double method_55754() {
        return creative ? 5 : 4.5;
    }

    /** block breaking speed: the held tool's speed, raised by efficiency when above 1 */
    public float method_7351(class_2680 state) {
        class_9424 tool = method_6047().method_58694(class_9334.field_50077);
        float speed = tool == null ? 1 : tool.method_58425(state);
        int efficiency = method_6047().enchantments.getOrDefault(class_1893.field_9131, 0);
        // No airborne or underwater slowdown here; Minecraft divides speed by five for each.
        return speed > 1 && efficiency > 0 ? speed + efficiency * efficiency + 1 : speed;
    }

    /** attack cooldown progress: the ticks since the last attack over the held item's cooldown, at most 1 */
    public float method_7261(float baseTime) {
        double cooldown = 20 / method_6047().method_7909().attackSpeed;
        return (float) Math.min(1, (ticksSinceAttack + baseTime) / cooldown);
    }

    /** The cooldown runs; with the use key held, held food is eaten after 32 ticks while hungry. */
    @Override
    public void method_5773() {
        super.method_5773();
        ticksSinceAttack++;
        class_4174 food = method_6047().method_58694(class_9334.field_50075);
        if (food == null || hunger.method_7586() >= 20 || !class_310.method_1551().field_1690.field_1904.method_1434()) {
            useTicks = 0;
        } else if (++useTicks >= 32) {
            hunger.method_7580(Math.min(20, hunger.method_7586() + food.comp_2491()));
            // Taken even in creative, where Minecraft keeps the stack.
            method_6047().method_7934(1);
            useTicks = 0;
        }
    }
}
