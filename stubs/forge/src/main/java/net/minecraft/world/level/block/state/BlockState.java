// Stand-in for Minecraft's BlockState: the block's hardness, tags, fluid and use.
package net.minecraft.world.level.block.state;

import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState {
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    /** getBlock */
    public Block m_60734_() {
        return block;
    }

    /** isAir */
    public boolean m_60795_() {
        return block == Blocks.f_50016_;
    }

    /** getDestroySpeed: the hardness */
    public float m_60800_(BlockGetter level, BlockPos pos) {
        return block.hardness;
    }

    /** getTags */
    public Stream<TagKey<Block>> m_204343_() {
        return block.tags.stream();
    }

    /** is(tag) */
    public boolean m_204336_(TagKey<Block> tag) {
        return block.tags.contains(tag);
    }

    /** getShape: a full cube, nothing for air */
    public VoxelShape m_60651_(BlockGetter level, BlockPos pos, CollisionContext context) {
        // Water and the grass plant are full cubes here; in Minecraft water has no shape and the
        // plant a smaller box.
        return m_60795_() ? VoxelShape.empty() : VoxelShape.block();
    }

    /** getFluidState */
    public FluidState m_60819_() {
        return new FluidState(!block.fluid);
    }

    /** use: a block with a block entity opens it, others pass. */
    public InteractionResult m_60664_(Level level, Player player, InteractionHand hand, BlockHitResult hit) {
        return block.hasBlockEntity ? InteractionResult.SUCCESS : InteractionResult.PASS;
    }
}
