// Stand-in for Minecraft's DiggerItem: a tool fast on, and correct for, the blocks of its tag.
package net.minecraft.world.item;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class DiggerItem extends Item {
    private final TagKey<Block> blocks;
    private final float speed;
    private final double attackSpeed;
    private final float attackDamage;

    public DiggerItem(float attackDamage, double attackSpeed, Tiers tier, TagKey<Block> blocks) {
        super(new Properties().durability(tier.uses));
        this.blocks = blocks;
        this.speed = tier.speed;
        this.attackSpeed = attackSpeed;
        this.attackDamage = attackDamage + tier.damage + 1.0F;
    }

    @Override
    public float m_8102_(ItemStack stack, BlockState state) {
        return state.m_204336_(blocks) ? speed : 1.0F;
    }

    /**
     * Only the tag is checked; Minecraft's also checks the tier against the block's needs-tool
     * tags.
     */
    public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) {
        return state.m_204336_(blocks);
    }

    @Override
    public double attackSpeed() {
        return attackSpeed;
    }

    @Override
    public float attackDamage() {
        return attackDamage;
    }
}
