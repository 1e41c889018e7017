package com.valnenia.automining.util;

import java.awt.Color;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_12249;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_265;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4588;

public class RenderUtils {

    /**
     * Draws every edge of the block's outline shape as a two-vertex line, made relative to the
     * camera, with the normal set to the edge's unit direction.
     */
    public static void renderBlockOutline(class_310 mc, class_4587 stack, class_2338 pos, class_4588 buffer, class_243 camera, Color color) {
        // Offsets from the camera keep the float vertices small: block x 1000 with the camera at
        // 999.5 gives 0.5.
        double x = pos.method_10263() - camera.field_1352;
        double y = pos.method_10264() - camera.field_1351;
        double z = pos.method_10260() - camera.field_1350;
        class_4587.class_4665 pose = stack.method_23760();
        // The shape's box edges come in block-local coordinates, so the block offset is added to
        // both ends of each edge.
        class_265 shape = mc.field_1687.method_8320(pos).method_26218(mc.field_1687, pos);
        shape.method_1104((minX, minY, minZ, maxX, maxY, maxZ) ->
                line(pose, buffer, minX + x, minY + y, minZ + z, maxX + x, maxY + y, maxZ + z, color));
    }

    /**
     * Draws the entity's hitbox into the client's lines buffer: the box, a thin red band at eye
     * height for a living entity, and the blue line along its view. Parts of multipart entities
     * are not drawn, so the last flag changes nothing; the one caller passes false.
     */
    public static void showHitboxes(class_1297 entity, float partialTick, boolean parts) {
        class_310 mc = class_310.method_1551();
        class_4588 buffer = mc.method_22940().method_23000().method_73477(class_12249.method_76015());
        class_243 camera = mc.field_1773.method_19418().method_19326();
        class_243 pos = entity.method_30950(partialTick);
        // the current position, at which the box is kept
        class_243 now = entity.method_30950(1.0F);
        class_4587 stack = new class_4587();
        // After this translation the stack origin sits at the entity, so the box is moved to
        // entity-local coordinates.
        stack.method_22904(pos.field_1352 - camera.field_1352, pos.field_1351 - camera.field_1351, pos.field_1350 - camera.field_1350);
        class_4587.class_4665 pose = stack.method_23760();
        // The box sits at the current position while the stack sits at the partial-tick one, so
        // the drawn box follows the interpolated position between ticks.
        class_238 box = entity.method_5829().method_989(-now.field_1352, -now.field_1351, -now.field_1350);
        box(pose, buffer, box.field_1323, box.field_1322, box.field_1321, box.field_1320, box.field_1325, box.field_1324, Color.WHITE);

        float eye = entity.method_5751();
        if (entity instanceof class_1309) {
            // a band 0.02 high across the box at eye height
            box(pose, buffer, box.field_1323, eye - 0.01F, box.field_1321, box.field_1320, eye + 0.01F, box.field_1324, Color.RED);
        }
        // The blue line starts at eye height and is the view vector scaled by two.
        class_243 view = entity.method_5828(partialTick);
        // With view (0, 0, -1) the line ends at (0, eye, -2).
        line(pose, buffer, 0, eye, 0, view.field_1352 * 2, eye + view.field_1351 * 2, view.field_1350 * 2, Color.BLUE);
    }

    private static void box(class_4587.class_4665 pose, class_4588 buffer, double x1, double y1, double z1, double x2, double y2, double z2, Color color) {
        double[] xs = {x1, x2};
        double[] ys = {y1, y2};
        double[] zs = {z1, z2};
        // four edges along each axis, one per corner of the other two
        for (int i = 0; i < 4; i++) {
            // a is the low bit and b the high bit: i = 2 gives a = 0, b = 1; four corners times
            // three axes give all 12 edges.
            int a = i & 1;
            int b = i >> 1;
            line(pose, buffer, x1, ys[a], zs[b], x2, ys[a], zs[b], color);
            line(pose, buffer, xs[a], y1, zs[b], xs[a], y2, zs[b], color);
            line(pose, buffer, xs[a], ys[b], z1, xs[a], ys[b], z2, color);
        }
    }

    private static void line(class_4587.class_4665 pose, class_4588 buffer, double x1, double y1, double z1, double x2, double y2, double z2, Color color) {
        float dx = (float) (x2 - x1);
        float dy = (float) (y2 - y1);
        float dz = (float) (z2 - z1);
        // Dividing by this length makes the normal one unit long whatever the edge's size.
        float length = class_3532.method_15355(dx * dx + dy * dy + dz * dz);
        buffer.method_56824(pose, (float) x1, (float) y1, (float) z1).method_1336(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha())
                .method_60831(pose, dx / length, dy / length, dz / length);
        buffer.method_56824(pose, (float) x2, (float) y2, (float) z2).method_1336(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha())
                .method_60831(pose, dx / length, dy / length, dz / length);
    }
}
