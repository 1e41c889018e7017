// Stand-in for Minecraft's VertexConsumer (intermediary class_4588): keeps the vertices it is given,
// moved by the pose, each with its colour; two in a row make a line. Nothing is drawn.
package net.minecraft;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import org.joml.Vector3f;

public class class_4588 {
    public final List<Vector3f> vertices = new ArrayList<>();
    public final List<Color> colors = new ArrayList<>();

    /** vertex */
    public class_4588 method_56824(class_4587.class_4665 pose, float x, float y, float z) {
        vertices.add(pose.method_23761().transformPosition(x, y, z, new Vector3f()));
        return this;
    }

    /** color of the last vertex */
    public class_4588 method_1336(int red, int green, int blue, int alpha) {
        colors.add(new Color(red, green, blue, alpha));
        return this;
    }

    /** normal: lines are not lit, so it is not kept */
    public class_4588 method_60831(class_4587.class_4665 pose, float x, float y, float z) {
        return this;
    }
}
