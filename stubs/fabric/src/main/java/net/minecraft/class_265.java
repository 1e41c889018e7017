// Stand-in for Minecraft's VoxelShape (intermediary class_265): a shape made of boxes (block units).
package net.minecraft;

import java.util.List;

public class class_265 {
    /** VoxelShapes' empty shape and full cube */
    public static final class_265 EMPTY = new class_265(List.of());
    public static final class_265 FULL_CUBE = new class_265(List.of(new class_238(0, 0, 0, 1, 1, 1)));
    private final List<class_238> boxes;

    public class_265(List<class_238> boxes) {
        this.boxes = boxes;
    }

    /** isEmpty */
    public boolean method_1110() {
        return boxes.isEmpty();
    }

    /** forEachEdge: the twelve edges of each box, from their lower to their upper corner */
    public void method_1104(EdgeConsumer consumer) {
        for (class_238 b : boxes) {
            double[] xs = {b.field_1323, b.field_1320}, ys = {b.field_1322, b.field_1325}, zs = {b.field_1321, b.field_1324};
            for (int i = 0; i < 4; i++) {
                int p = i & 1, q = i >> 1;
                consumer.consume(xs[0], ys[p], zs[q], xs[1], ys[p], zs[q]);
                consumer.consume(xs[p], ys[0], zs[q], xs[p], ys[1], zs[q]);
                consumer.consume(xs[p], ys[q], zs[0], xs[p], ys[q], zs[1]);
            }
        }
    }

    /** VoxelShapes.BoxConsumer */
    public interface EdgeConsumer {
        void consume(double minX, double minY, double minZ, double maxX, double maxY, double maxZ);
    }
}
