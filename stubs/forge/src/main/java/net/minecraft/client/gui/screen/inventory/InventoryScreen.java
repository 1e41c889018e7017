// Stand-in for Minecraft 1.16's InventoryScreen (host).
package net.minecraft.client.gui.screen.inventory;

import net.minecraft.client.gui.screen.Screen;

public class InventoryScreen extends Screen {
}
