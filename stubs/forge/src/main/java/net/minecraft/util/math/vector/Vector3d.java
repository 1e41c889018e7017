// Stand-in for Minecraft 1.16's Vector3d (host).
package net.minecraft.util.math.vector;

public record Vector3d(double x, double y, double z) {
    /** subtract */
    public Vector3d func_178786_a(double dx, double dy, double dz) {
        return new Vector3d(x - dx, y - dy, z - dz);
    }

    /** length */
    public double func_72433_c() {
        return Math.sqrt(x * x + y * y + z * z);
    }
}
