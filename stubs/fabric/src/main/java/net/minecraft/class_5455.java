// Stand-in for Minecraft's DynamicRegistryManager (intermediary class_5455): the world's registries.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class class_5455 {
    private final Map<class_5321<?>, class_2378<?>> registries = new HashMap<>();

    public <E> class_5455 add(class_5321<class_2378<E>> key, class_2378<E> registry) {
        registries.put(key, registry);
        return this;
    }

    /** getOptional */
    @SuppressWarnings("unchecked")
    public <E> Optional<class_2378<E>> method_46759(class_5321<? extends class_2378<? extends E>> key) {
        return Optional.ofNullable((class_2378<E>) registries.get(key));
    }
}
