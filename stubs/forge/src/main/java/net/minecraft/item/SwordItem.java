// Stand-in for Minecraft 1.16's SwordItem (host): slower attacks that deal its damage.
package net.minecraft.item;

public class SwordItem extends TieredItem {
    private final float damage;

    public SwordItem(int maxDamage, float damage) {
        super(maxDamage, 1.5f);
        this.damage = damage;
    }

    @Override
    public float attackSpeed() {
        return 1.6f;
    }

    @Override
    public float attackDamage() {
        return damage;
    }
}
