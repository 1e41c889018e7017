// Stand-in for Minecraft's Player: inventory, food, creative flag, attack timer and dig speed.
package net.minecraft.world.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ForgeMod;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    private final FoodData foodData = new FoodData();
    public boolean creative;
    /** Ticks since the last attack. */
    public int attackStrengthTicker;

    public Player(Level level) {
        super(level);
    }

    /** getInventory */
    public Inventory m_150109_() {
        return inventory;
    }

    /** getFoodData */
    public FoodData m_36324_() {
        return foodData;
    }

    /** isCreative */
    public boolean m_7500_() {
        return creative;
    }

    /** getMainHandItem */
    public ItemStack m_21205_() {
        return inventory.m_36056_();
    }

    /** The reach for blocks: the reach attribute, less 0.5 outside creative. */
    public double getBlockReach() {
        return m_21133_(ForgeMod.REACH_DISTANCE.get()) - (m_7500_() ? 0 : 0.5D);
    }

    /** getAttackStrengthScale: 1 once the held item's attack delay has passed. */
    public float m_36403_(float partialTick) {
        float delay = (float) (20.0D / m_21205_().m_41720_().attackSpeed());
        return Math.max(0.0F, Math.min(1.0F, (attackStrengthTicker + partialTick) / delay));
    }

    /** resetAttackStrengthTicker */
    public void m_36334_() {
        attackStrengthTicker = 0;
    }

    /** The held stack's speed on the block, raised by efficiency where the tool fits. */
    public float getDigSpeed(BlockState state, BlockPos pos) {
        ItemStack tool = m_21205_();
        float speed = tool.m_41691_(state);
        int efficiency = tool.enchantmentLevel("efficiency");
        if (speed > 1.0F && efficiency > 0) {
            speed += efficiency * efficiency + 1;
        }
        // No haste, fatigue, water or airborne slowdown here, unlike Minecraft.
        return speed;
    }
}
