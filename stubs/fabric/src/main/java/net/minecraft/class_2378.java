// Stand-in for Minecraft's Registry (intermediary class_2378): the keys registered in it.
package net.minecraft;

import java.util.Optional;
import java.util.Set;

public class class_2378<T> {
    private final Set<class_5321<T>> keys;

    @SafeVarargs
    public class_2378(class_5321<T>... keys) {
        this.keys = Set.of(keys);
    }

    /** getEntry: the reference of a registered key */
    public Optional<class_6880.class_6883<T>> method_46746(class_5321<T> key) {
        return keys.contains(key) ? Optional.of(new class_6880.class_6883<>(key)) : Optional.empty();
    }
}
