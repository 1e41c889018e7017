// Stand-in for Minecraft 1.16's RayTraceResult (host): what the crosshair points at.
package net.minecraft.util.math;

public class RayTraceResult {
    public enum Type {
        MISS, BLOCK, ENTITY
    }

    private final Type type;

    public RayTraceResult(Type type) {
        this.type = type;
    }

    /** getType */
    public Type func_216346_c() {
        return type;
    }
}
