// Stand-in for Minecraft 1.16's ClientWorld (host): a block map (air where unset) and its tile entities.
package net.minecraft.client.world;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

public class ClientWorld {
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, TileEntity> tiles = new HashMap<>();

    /** getBlockState */
    public BlockState func_180495_p(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.field_150350_a.func_176223_P());
    }

    /** isAirBlock */
    public boolean func_175623_d(BlockPos pos) {
        return func_180495_p(pos).func_177230_c() == Blocks.field_150350_a;
    }

    /** setBlockState: whether the block changed */
    public boolean func_175656_a(BlockPos pos, BlockState state) {
        // No height check here, unlike Minecraft, which refuses positions outside the world.
        return blocks.put(pos, state) != state;
    }

    /** getTileEntity */
    public TileEntity func_175625_s(BlockPos pos) {
        return tiles.get(pos);
    }

    /** setTileEntity */
    public void func_175690_a(BlockPos pos, TileEntity tile) {
        tiles.put(pos, tile);
    }
}
