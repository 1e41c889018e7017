// Stand-in for Minecraft's PoseStack: the current pose (position and normal matrices); the host draws nothing.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>(List.of(new Pose(new Matrix4f(), new Matrix3f())));

    /** last */
    public Pose m_85850_() {
        return poses.getLast();
    }

    /** pushPose: a copy of the current pose goes on top */
    public void m_85836_() {
        poses.addLast(new Pose(new Matrix4f(m_85850_().m_252922_()), new Matrix3f(m_85850_().m_252943_())));
    }

    /** popPose */
    public void m_85849_() {
        poses.removeLast();
    }

    /** translate */
    public void m_85837_(double x, double y, double z) {
        m_85850_().m_252922_().translate((float) x, (float) y, (float) z);
    }

    /** m_252922_: pose matrix, m_252943_: normal matrix */
    public record Pose(Matrix4f m_252922_, Matrix3f m_252943_) {
    }
}
