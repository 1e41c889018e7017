// Stand-in for Minecraft's PoseStack: the current pose (position and normal matrices); the host draws nothing.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class PoseStack {
    private final Pose pose = new Pose(new Matrix4f(), new Matrix3f());

    /** last */
    public Pose m_85850_() {
        return pose;
    }

    /** m_252922_: pose matrix, m_252943_: normal matrix */
    public record Pose(Matrix4f m_252922_, Matrix3f m_252943_) {
    }
}
