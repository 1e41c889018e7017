// Stand-in for Minecraft's Item (intermediary class_1792): durability, attacks per second and the
// default components of its stacks.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1792 {
    final int maxDamage;
    final double attackSpeed;
    final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1792(int maxDamage, double attackSpeed) {
        this.maxDamage = maxDamage;
        this.attackSpeed = attackSpeed;
    }

    public <T> class_1792 with(class_9331<T> type, T value) {
        components.put(type, value);
        return this;
    }
}
