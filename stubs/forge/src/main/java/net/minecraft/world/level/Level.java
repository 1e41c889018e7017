// Stand-in for Minecraft's Level: a block map (air where unset), block entities and entities.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Level implements BlockGetter {
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();

    /** getBlockState */
    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    /** getBlockEntity */
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    /** isEmptyBlock */
    public boolean m_46859_(BlockPos pos) {
        return m_8055_(pos).m_60795_();
    }

    /**
     * Unlike Minecraft's, this takes no flags, sends no updates, and replaces the block entity
     * even when the state is unchanged.
     */
    public void setBlock(BlockPos pos, BlockState state) {
        blockEntities.remove(pos);
        if (state.m_60795_()) {
            blocks.remove(pos);
            return;
        }
        blocks.put(pos, state);
        if (state.m_60734_().hasBlockEntity) {
            blockEntities.put(pos, new BlockEntity());
        }
    }
}
