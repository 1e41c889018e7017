// Stand-in for Minecraft's ItemStack: item, count, damage and enchantment tags.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.ShortTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.block.state.BlockState;

public final class ItemStack {
    /** EMPTY */
    public static final ItemStack f_41583_ = new ItemStack(Items.f_41852_, 0);
    private final Item item;
    private final ListTag enchantments = new ListTag();
    private int count;
    private int damage;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    /** getItem */
    public Item m_41720_() {
        return m_41619_() ? Items.f_41852_ : item;
    }

    /** isEmpty */
    public boolean m_41619_() {
        return item == Items.f_41852_ || count <= 0;
    }

    public int getCount() {
        return count;
    }

    public void shrink(int amount) {
        count -= amount;
    }

    /** getMaxDamage */
    public int m_41776_() {
        return item.maxDamage;
    }

    /** getDamageValue */
    public int m_41773_() {
        return damage;
    }

    public void setDamage(int damage) {
        // Negative damage is kept here; Minecraft clamps it to 0.
        this.damage = damage;
    }

    /** Host side: a damageable item takes wear and breaks at its max damage. */
    public void hurt(int amount) {
        if (item.maxDamage > 0 && (damage += amount) >= item.maxDamage) {
            shrink(1);
            damage = 0;
        }
    }

    /** getEnchantmentTags: the live list of {id, lvl} compounds. */
    public ListTag m_41785_() {
        return enchantments;
    }

    /** Host side: adds {id:"minecraft:ID", lvl:LEVELs}. */
    public ItemStack enchant(String id, int level) {
        CompoundTag tag = new CompoundTag();
        tag.m_128365_("id", StringTag.m_129297_("minecraft:" + id));
        tag.m_128365_("lvl", ShortTag.m_129258_((short) level));
        enchantments.add(tag);
        return this;
    }

    /** Host side: the level the game reads for one enchantment. */
    public int enchantmentLevel(String id) {
        for (Tag t : enchantments) {
            if (t instanceof CompoundTag c && c.m_128423_("id") != null && c.m_128423_("id").m_7916_().equals("minecraft:" + id)
                    && c.m_128423_("lvl") instanceof ShortTag lvl) {
                // Unlike Minecraft, the level is not clamped to 0..255 and must be a short tag.
                return lvl.m_7047_();
            }
        }
        return 0;
    }

    /** isEdible */
    public boolean m_41614_() {
        return m_41720_().m_41472_();
    }

    public FoodProperties getFoodProperties(LivingEntity entity) {
        return m_41720_().food;
    }

    /** getDestroySpeed */
    public float m_41691_(BlockState state) {
        return m_41720_().m_8102_(this, state);
    }
}
