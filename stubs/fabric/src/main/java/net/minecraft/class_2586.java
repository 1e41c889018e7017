// Stand-in for Minecraft's BlockEntity (intermediary class_2586): marks a block that holds one.
package net.minecraft;

/**
 * Empty here, unlike Minecraft's BlockEntity, which holds a position and a state.
 */
public class class_2586 {
}
