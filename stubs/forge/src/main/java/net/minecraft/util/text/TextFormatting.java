// Stand-in for Minecraft 1.16's TextFormatting (host).
package net.minecraft.util.text;

public enum TextFormatting {
    DARK_GREEN, DARK_RED
}
