// Stand-in for Minecraft's BufferBuilder (host): keeps the vertices it is given, nothing is drawn.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public class BufferBuilder implements VertexConsumer {
    /** A finished vertex: its position after the pose and its colour. */
    public record Vertex(Vector3f pos, int red, int green, int blue) {
    }

    /** The finished vertices in order; for lines, each two make one line. */
    public final List<Vertex> vertices = new ArrayList<>();
    private Vector3f pos = new Vector3f();
    private int[] colour = {255, 255, 255};

    public VertexConsumer m_252986_(Matrix4f pose, float x, float y, float z) {
        pos = pose.transformPosition(new Vector3f(x, y, z));
        return this;
    }

    public VertexConsumer m_6122_(int red, int green, int blue, int alpha) {
        // Alpha is dropped; Minecraft's BufferBuilder keeps it with the vertex.
        colour = new int[]{red, green, blue};
        return this;
    }

    /** normal: lighting is not rebuilt */
    public VertexConsumer m_252939_(Matrix3f matrix, float x, float y, float z) {
        return this;
    }

    public void m_5752_() {
        vertices.add(new Vertex(pos, colour[0], colour[1], colour[2]));
    }
}
