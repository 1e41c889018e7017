// Stand-in for Minecraft 1.16's PickaxeItem (host).
package net.minecraft.item;

public class PickaxeItem extends TieredItem {
    public PickaxeItem(int maxDamage, float speed) {
        super(maxDamage, speed);
    }
}
