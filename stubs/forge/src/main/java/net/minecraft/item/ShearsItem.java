// Stand-in for Minecraft 1.16's ShearsItem (host).
package net.minecraft.item;

public class ShearsItem extends Item {
    public ShearsItem() {
        super(238, 0, 15);
    }
}
