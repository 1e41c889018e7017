// Stand-in for Minecraft's Tooltip (intermediary class_7919): a widget's tooltip text.
package net.minecraft;

public record class_7919(class_2561 text) {
}
