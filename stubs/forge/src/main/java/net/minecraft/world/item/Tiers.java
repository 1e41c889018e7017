// Stand-in for Minecraft's tool tiers: uses, mining speed, attack damage bonus.
package net.minecraft.world.item;

public enum Tiers {
    STONE(131, 4.0F, 1), IRON(250, 6.0F, 2), DIAMOND(1561, 8.0F, 3);

    public final int uses;
    public final float speed;
    public final float damage;

    Tiers(int uses, float speed, float damage) {
        this.uses = uses;
        this.speed = speed;
        this.damage = damage;
    }
}
