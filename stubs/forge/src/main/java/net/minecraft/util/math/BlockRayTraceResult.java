// Stand-in for Minecraft 1.16's BlockRayTraceResult (host): the block and the face hit.
package net.minecraft.util.math;

import net.minecraft.util.Direction;

public class BlockRayTraceResult extends RayTraceResult {
    private final BlockPos pos;
    private final Direction face;

    public BlockRayTraceResult(BlockPos pos, Direction face) {
        super(Type.BLOCK);
        this.pos = pos;
        this.face = face;
    }

    /** getPos */
    public BlockPos func_216350_a() {
        return pos;
    }

    /** getFace */
    public Direction func_216354_b() {
        return face;
    }
}
