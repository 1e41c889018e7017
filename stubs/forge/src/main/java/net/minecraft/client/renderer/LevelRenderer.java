// Stand-in for Minecraft's LevelRenderer (host): line boxes into a buffer, and a frame's target highlight.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.client.event.RenderHighlightEvent;
import net.minecraftforge.common.MinecraftForge;

public class LevelRenderer {
    public static void m_109646_(PoseStack stack, VertexConsumer buffer, AABB box, float red, float green, float blue, float alpha) {
        m_109608_(stack, buffer, box.f_82288_, box.f_82289_, box.f_82290_, box.f_82291_, box.f_82292_, box.f_82293_, red, green, blue, alpha);
    }

    /** Puts the twelve edges of the box into the buffer as lines. */
    public static void m_109608_(PoseStack stack, VertexConsumer buffer, double minX, double minY, double minZ,
            double maxX, double maxY, double maxZ, float red, float green, float blue, float alpha) {
        PoseStack.Pose pose = stack.m_85850_();
        int r = Math.round(red * 255), g = Math.round(green * 255), b = Math.round(blue * 255), a = Math.round(alpha * 255);
        new VoxelShape(List.of(new AABB(minX, minY, minZ, maxX, maxY, maxZ))).m_83224_((x0, y0, z0, x1, y1, z1) -> {
            // No normal is put per vertex, unlike Minecraft's line boxes, which give each vertex
            // one.
            buffer.m_252986_(pose.m_252922_(), (float) x0, (float) y0, (float) z0).m_6122_(r, g, b, a).m_5752_();
            buffer.m_252986_(pose.m_252922_(), (float) x1, (float) y1, (float) z1).m_6122_(r, g, b, a).m_5752_();
        });
    }

    /**
     * The host's part of rendering a frame: it picks the crosshair's target and, with the camera at the player's eyes, posts the block
     * highlight event when the crosshair is on a block, the entity one when it is on an entity.
     * Returns the frame's buffers.
     */
    public static MultiBufferSource.BufferSource renderHighlight(Minecraft mc, float partialTick) {
        mc.partialTick = partialTick;
        mc.pick();
        MultiBufferSource.BufferSource source = new MultiBufferSource.BufferSource();
        Camera camera = new Camera(mc.f_91074_, mc.f_91074_.m_20299_(partialTick));
        HitResult hit = mc.f_91077_;
        if (hit != null && hit.m_6662_() == HitResult.Type.BLOCK) {
            MinecraftForge.EVENT_BUS.post(new RenderHighlightEvent.Block((BlockHitResult) hit, camera, new PoseStack(), source));
        } else if (hit != null && hit.m_6662_() == HitResult.Type.ENTITY) {
            MinecraftForge.EVENT_BUS.post(new RenderHighlightEvent.Entity((EntityHitResult) hit, camera, new PoseStack(), source));
        }
        return source;
    }
}
