// Stand-in for Minecraft 1.16's TieredItem (host): a tool of some material.
package net.minecraft.item;

public class TieredItem extends Item {
    public TieredItem(int maxDamage, float speed) {
        super(maxDamage, 0, speed);
    }
}
