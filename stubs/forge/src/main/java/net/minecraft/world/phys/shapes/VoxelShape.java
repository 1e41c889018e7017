// Stand-in for Minecraft's VoxelShape (host): a block's shape as boxes in block-local coordinates.
package net.minecraft.world.phys.shapes;

import java.util.List;

import net.minecraft.world.phys.AABB;

public class VoxelShape {
    public interface DoubleLineConsumer {
        void consume(double minX, double minY, double minZ, double maxX, double maxY, double maxZ);
    }

    private final List<AABB> boxes;

    public VoxelShape(List<AABB> boxes) {
        this.boxes = boxes;
    }

    public static VoxelShape block() {
        return new VoxelShape(List.of(new AABB(0, 0, 0, 1, 1, 1)));
    }

    public static VoxelShape empty() {
        return new VoxelShape(List.of());
    }

    /** Hands every edge of every box to the consumer, twelve per box. */
    public void m_83224_(DoubleLineConsumer consumer) {
        // Edges that boxes share come twice here; Minecraft's shape merges them.
        for (AABB b : boxes) {
            double[] xs = {b.f_82288_, b.f_82291_}, ys = {b.f_82289_, b.f_82292_}, zs = {b.f_82290_, b.f_82293_};
            for (double u : ys) for (double v : zs) consumer.consume(xs[0], u, v, xs[1], u, v);
            for (double u : xs) for (double v : zs) consumer.consume(u, ys[0], v, u, ys[1], v);
            for (double u : xs) for (double v : ys) consumer.consume(u, v, zs[0], u, v, zs[1]);
        }
    }
}
