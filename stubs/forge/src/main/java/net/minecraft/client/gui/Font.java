// Stand-in for Minecraft's Font; the host draws nothing.
package net.minecraft.client.gui;

public class Font {
}
