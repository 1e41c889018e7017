// Stand-in for Minecraft's Enchantment (intermediary class_1887); levels live on the stacks.
package net.minecraft;

public class class_1887 {
}
