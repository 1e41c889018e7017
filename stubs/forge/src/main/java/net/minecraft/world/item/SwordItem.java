// Stand-in for Minecraft's SwordItem.
package net.minecraft.world.item;

/**
 * Speed is 1 on every block; Minecraft's sword mines cobwebs faster.
 */
public class SwordItem extends Item {
    private final float attackDamage;

    public SwordItem(Tiers tier) {
        super(new Properties().durability(tier.uses));
        this.attackDamage = 4.0F + tier.damage;
    }

    @Override
    public double attackSpeed() {
        return 1.6D;
    }

    @Override
    public float attackDamage() {
        return attackDamage;
    }
}
