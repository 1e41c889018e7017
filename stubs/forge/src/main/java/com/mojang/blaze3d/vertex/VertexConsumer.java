// Stand-in for Minecraft's VertexConsumer (host): takes vertices one attribute at a time.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public interface VertexConsumer {
    /** Starts a vertex at the position moved by the pose matrix. */
    VertexConsumer m_252986_(Matrix4f pose, float x, float y, float z);

    VertexConsumer m_6122_(int red, int green, int blue, int alpha);

    VertexConsumer m_252939_(Matrix3f normal, float x, float y, float z);

    /** Ends the vertex. */
    void m_5752_();
}
