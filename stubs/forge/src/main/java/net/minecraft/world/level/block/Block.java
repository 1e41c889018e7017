// Stand-in for Minecraft's Block: hardness (-1: unbreakable), tags, and whether it is a fluid or holds a block entity.
package net.minecraft.world.level.block;

import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    public final float hardness;
    public final Set<TagKey<Block>> tags;
    public boolean fluid;
    public boolean hasBlockEntity;
    private final BlockState defaultState = new BlockState(this);

    public Block(float hardness, String... tags) {
        this.hardness = hardness;
        this.tags = Stream.of(tags).map(BlockTags::create).collect(Collectors.toUnmodifiableSet());
    }

    /** defaultBlockState */
    public BlockState m_49966_() {
        return defaultState;
    }
}
