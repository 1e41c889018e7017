// Stand-in for Minecraft's Inventory: 36 slots, 0..8 the hotbar, and the selected slot.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    /** items */
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
    /** selected */
    public int f_35977_;

    /** isHotbarSlot */
    public static boolean m_36045_(int slot) {
        return slot >= 0 && slot < 9;
    }

    /** getItem */
    public ItemStack m_8020_(int slot) {
        // Slots from 36 throw here; Minecraft reads armour and offhand there.
        return f_35974_.get(slot);
    }

    /** getSelected */
    public ItemStack m_36056_() {
        return m_36045_(f_35977_) ? f_35974_.get(f_35977_) : ItemStack.f_41583_;
    }

    /** Host side (pickSlot): swaps a slot with the selected hotbar slot. */
    public void pickSlot(int slot) {
        ItemStack selected = f_35974_.get(f_35977_);
        f_35974_.set(f_35977_, f_35974_.get(slot));
        f_35974_.set(slot, selected);
    }
}
