// Stand-in for Minecraft's ChatFormatting.
package net.minecraft;

public enum ChatFormatting {
    /**
     * Only two formatting codes exist here; Minecraft's enum has the rest.
     */
    DARK_GREEN, DARK_RED
}
