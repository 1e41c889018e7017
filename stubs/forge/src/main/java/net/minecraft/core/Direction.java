// Stand-in for Minecraft's Direction: the six faces with their steps.
package net.minecraft.core;

public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    public final int stepX;
    public final int stepY;
    public final int stepZ;

    Direction(int stepX, int stepY, int stepZ) {
        this.stepX = stepX;
        this.stepY = stepY;
        this.stepZ = stepZ;
    }

    /** getNormal */
    public Vec3i m_122436_() {
        return new Vec3i(stepX, stepY, stepZ);
    }

    /** Host side: the face whose step is (x, y, z), the first axis that is not 0 deciding. */
    public static Direction of(int x, int y, int z) {
        for (Direction d : values()) {
            if (x != 0 ? d.stepX == Integer.signum(x) : y != 0 ? d.stepY == Integer.signum(y) : d.stepZ == Integer.signum(z)) {
                return d;
            }
        }
        throw new IllegalArgumentException("no step");
    }
}
