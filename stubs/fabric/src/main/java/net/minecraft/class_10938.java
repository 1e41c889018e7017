// Stand-in for Minecraft's HashedStack (intermediary class_10938): a stack as a click packet tells it.
package net.minecraft;

import java.util.List;

public interface class_10938 {
    /** whether the stack matches */
    boolean method_68850(class_1799 stack, class_10936.class_10937 hasher);

    /** hash a stack: empty, or its item, count and a hash of the rest */
    static class_10938 method_68853(class_1799 stack, class_10936.class_10937 hasher) {
        if (stack.method_7960()) {
            return (other, h) -> other.method_7960();
        }
        return new Hashed(stack.method_7909(), stack.method_7947(), hashRest(stack, hasher));
    }

    private static int hashRest(class_1799 stack, class_10936.class_10937 hasher) {
        return hasher.hash(List.of(stack.components, stack.method_7919(), stack.enchantments));
    }

    record Hashed(class_1792 item, int count, int rest) implements class_10938 {
        @Override
        public boolean method_68850(class_1799 stack, class_10936.class_10937 hasher) {
            return stack.method_7909() == item && stack.method_7947() == count && hashRest(stack, hasher) == rest;
        }
    }
}
