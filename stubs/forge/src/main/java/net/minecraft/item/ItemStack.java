// Stand-in for Minecraft 1.16's ItemStack (host): item, count and damage; an empty stack holds air.
package net.minecraft.item;

public class ItemStack {
    private static final Item AIR = new Item(0, 0, 1);
    /** EMPTY */
    public static final ItemStack field_190927_a = new ItemStack(AIR, 0);
    private final Item item;
    private int count;
    private int damage;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    /** getItem */
    public Item func_77973_b() {
        return count > 0 ? item : AIR;
    }

    /** getMaxDamage */
    public int func_77958_k() {
        return func_77973_b().maxDamage;
    }

    /** getDamage */
    public int func_77952_i() {
        return damage;
    }

    /** setDamage */
    public void func_196085_b(int damage) {
        // Negative damage is kept here; Minecraft stores at least 0.
        this.damage = damage;
    }

    /** getCount */
    public int func_190916_E() {
        return count;
    }

    /** shrink */
    public void func_190918_g(int amount) {
        count -= amount;
    }

    /** Wear by use: a damageable stack worn through breaks. */
    public void wear(int amount) {
        if (func_77958_k() > 0 && (damage += amount) >= func_77958_k()) {
            count--;
            damage = 0;
        }
    }
}
