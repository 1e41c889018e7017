// Stand-in for Minecraft 1.16's Screen (host).
package net.minecraft.client.gui.screen;

public class Screen {
}
