// Stand-in for Minecraft 1.16's Item (host): durability, nutrition for food, dig speed on the blocks its kind mines.
package net.minecraft.item;

import net.minecraft.block.BlockState;

public class Item {
    final int maxDamage;
    final int nutrition;
    final float speed;

    /** maxDamage 0: not damageable; nutrition above 0: food; speed: dig speed on the blocks this kind mines. */
    public Item(int maxDamage, int nutrition, float speed) {
        this.maxDamage = maxDamage;
        this.nutrition = nutrition;
        this.speed = speed;
    }

    /** isFood */
    public boolean func_219971_r() {
        return nutrition > 0;
    }

    public int nutrition() {
        return nutrition;
    }

    /** getDestroySpeed */
    public float func_150893_a(ItemStack stack, BlockState state) {
        Class<? extends Item> tool = state.func_177230_c().tool;
        return tool != null && tool.isInstance(this) ? speed : 1;
    }

    /** Attacks per second; the attack strength fills up in 20 / this ticks. */
    public float attackSpeed() {
        return 4;
    }

    public float attackDamage() {
        return 1;
    }
}
