// Stand-in for Minecraft 1.16's BlockPos (host).
package net.minecraft.util.math;

public record BlockPos(int x, int y, int z) {
    /** add */
    public BlockPos func_177982_a(int dx, int dy, int dz) {
        return new BlockPos(x + dx, y + dy, z + dz);
    }

    /** getX */
    public int func_177958_n() {
        return x;
    }

    /** getY */
    public int func_177956_o() {
        return y;
    }

    /** getZ */
    public int func_177952_p() {
        return z;
    }
}
