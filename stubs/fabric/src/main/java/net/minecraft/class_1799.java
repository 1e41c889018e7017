// Stand-in for Minecraft's ItemStack (intermediary class_1799): an item, a count, damage, components
// and enchantment levels.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(class_1802.field_8162, 0);
    private final class_1792 item;
    private int count;
    private int damage;
    final Map<class_9331<?>, Object> components;
    final Map<class_5321<class_1887>, Integer> enchantments = new HashMap<>();

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
        this.components = new HashMap<>(item.components);
    }

    public class_1799 enchant(class_5321<class_1887> enchantment, int level) {
        enchantments.put(enchantment, level);
        return this;
    }

    public class_1792 method_7909() {
        return item;
    }

    public int method_7947() {
        return count;
    }

    /** decrement */
    public void method_7934(int amount) {
        count -= amount;
    }

    public boolean method_7960() {
        return item == class_1802.field_8162 || count <= 0;
    }

    public int method_7936() {
        return item.maxDamage;
    }

    public int method_7919() {
        return damage;
    }

    /**
     * Any value is stored here, while Minecraft's setDamage clamps it to between 0 and the maximum
     * damage.
     */
    public void method_7974(int damage) {
        this.damage = damage;
    }

    /** contains a component; an empty stack has none */
    public boolean method_57826(class_9331<?> type) {
        return !method_7960() && components.containsKey(type);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<T> type) {
        return method_7960() ? null : (T) components.get(type);
    }

    /**
     * A copy of an empty stack is a new stack here, while Minecraft's copy returns the shared
     * empty stack.
     */
    public class_1799 method_7972() {
        class_1799 copy = new class_1799(item, count);
        copy.damage = damage;
        copy.components.putAll(components);
        copy.enchantments.putAll(enchantments);
        return copy;
    }

    /** areEqual: same item, count, damage, components and enchantments */
    public static boolean method_7973(class_1799 a, class_1799 b) {
        if (a.method_7960() || b.method_7960()) {
            return a.method_7960() && b.method_7960();
        }
        return a.item == b.item && a.count == b.count && a.damage == b.damage
                && a.components.equals(b.components) && Objects.equals(a.enchantments, b.enchantments);
    }
}
