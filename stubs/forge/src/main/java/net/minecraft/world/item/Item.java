// Stand-in for Minecraft's Item: food, durability, attack speed and damage.
package net.minecraft.world.item;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.block.state.BlockState;

public class Item {
    final FoodProperties food;
    final int maxDamage;

    public Item(Properties properties) {
        this.food = properties.food;
        this.maxDamage = properties.durability;
    }

    /** isEdible */
    public boolean m_41472_() {
        return food != null;
    }

    /** getDestroySpeed */
    public float m_8102_(ItemStack stack, BlockState state) {
        return 1.0F;
    }

    /** Host side: attacks per second. */
    public double attackSpeed() {
        return 4.0D;
    }

    /** Host side: damage of one hit. */
    public float attackDamage() {
        return 1.0F;
    }

    public static class Properties {
        private FoodProperties food;
        private int durability;

        public Properties food(FoodProperties food) {
            this.food = food;
            return this;
        }

        public Properties durability(int durability) {
            // Minecraft also sets the stack limit to 1 here.
            this.durability = durability;
            return this;
        }
    }
}
