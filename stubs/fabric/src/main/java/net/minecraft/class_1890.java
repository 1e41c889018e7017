// Stand-in for Minecraft's EnchantmentHelper (intermediary class_1890).
package net.minecraft;

public class class_1890 {
    /** getLevel: the stack's level of the enchantment, 0 without it */
    public static int method_8225(class_6880<class_1887> enchantment, class_1799 stack) {
        return stack.enchantments.getOrDefault(enchantment.key(), 0);
    }
}
