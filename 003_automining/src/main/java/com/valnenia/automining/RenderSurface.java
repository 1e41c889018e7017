/*
 * Draws client-side outlines while the options' render-target flag is on. For a targeted block, it
 * walks a box of offsets spanning the two axes of the hit face and keeps the offsets the selected
 * shape allows. It outlines each kept block red when the offset hit point is beyond block reach
 * and green otherwise, with all red outlines emitted before all green ones. For a targeted entity,
 * it draws the entity box, any part boxes, a thin band for living entities and a short line along
 * a direction vector. Both handlers read ClientProxy.miningOptions.
 */
package com.valnenia.automining;

import com.valnenia.automining.SettingMenu.Icon;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Vec3i;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.client.event.RenderHighlightEvent;
import net.minecraftforge.entity.PartEntity;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class RenderSurface {

    ///Mining area Rendering
    @SubscribeEvent(priority = EventPriority.NORMAL, receiveCanceled = true)
    public void onEvent(RenderHighlightEvent.Block event) {

        // Returns before anything is pushed on the pose stack, so no pop is owed.
        if (!ClientProxy.miningOptions.isRenderTarget()) {
            return;
        }

        final BlockHitResult target = event.getTarget();
        final Minecraft mc = Minecraft.m_91087_();
        final Player player = mc.f_91074_;

        final BlockState targetState = mc.f_91073_.m_8055_(target.m_82425_());

        if (targetState.m_60795_()) {
            return;
        }

        Entity entity = event.getCamera().m_90592_();
        PoseStack stack = event.getPoseStack();
        BlockPos pos = target.m_82425_();
        Vec3 loc = target.m_82450_();
        MultiBufferSource source = event.getMultiBufferSource();
        // Cast because renderBlockOutline takes a BufferBuilder rather than a VertexConsumer.
        BufferBuilder buffer = (BufferBuilder) source.m_6299_(RenderType.m_110504_());

        // Pushed here and popped at the end of the method, so the outlines leave the event's pose
        // stack as they found it.
        stack.m_85836_();

        // Vertices are written relative to this camera position, so each block position is shifted
        // by it in renderBlockOutline.
        Vec3 vec3 = event.getCamera().m_90583_();
        double cameraX = vec3.m_7096_();
        double cameraY = vec3.m_7098_();
        double cameraZ = vec3.m_7094_();

        // The area spreads over the two axes of the hit face
        Direction dir = target.m_82434_();
        // The face vector is made non-negative and subtracted from (1,1,1). For an upward face,
        // (0,1,0) gives multVector (1,0,1), so the area spreads over X and Z only.
        Vec3i axis = dir.m_122436_();
        axis = new Vec3i(Math.abs(axis.m_123341_()), Math.abs(axis.m_123342_()), Math.abs(axis.m_123343_()));
        Vec3i multVector = new Vec3i(1, 1, 1).m_121996_(axis);

        // Rounded to whole blocks, e.g. 2.5 becomes 3, so the loops cover -3..3 on each spread
        // axis, a 7 by 7 layer; the face axis gets range 0 and runs once.
        int range = (int) Math.round(ClientProxy.miningOptions.getMiningRange().doubleValue());

        int xRange = range*multVector.m_123341_();
        int yRange = range*multVector.m_123342_();
        int zRange = range*multVector.m_123343_();
        // Compared as reach*reach against squared distances below, so no square root is taken.
        double reach = player.getBlockReach();


        // Out of reach
        for (int x = -xRange; x <= xRange; x++) {
            for (int y = -yRange; y <= yRange; y++) {
                for (int z = -zRange; z <= zRange; z++) {
                    // Distance is measured from the hit point shifted by the offset, while the
                    // outline is drawn at the block position shifted by the same offset.
                    Vec3 clonePos = new Vec3(loc.f_82479_ + x, loc.f_82480_ + y, loc.f_82481_ + z);
                    if (checkShape(x, y, z) && player.m_20299_(1.0F).m_82557_(clonePos) > reach*reach) {
                        renderBlockOutline(mc, entity, stack, new BlockPos(pos.m_123341_() + x, pos.m_123342_() + y, pos.m_123343_() + z), buffer, cameraX, cameraY, cameraZ,
                                Color.RED);
                    }
                }
            }
        }

        // In reach
        for (int x = -xRange; x <= xRange; x++) {
            for (int y = -yRange; y <= yRange; y++) {
                for (int z = -zRange; z <= zRange; z++) {
                    Vec3 clonePos = new Vec3(loc.f_82479_ + x, loc.f_82480_ + y, loc.f_82481_ + z);
                    if (checkShape(x, y, z) && player.m_20299_(1.0F).m_82557_(clonePos) <= reach*reach) {
                        renderBlockOutline(mc, entity, stack, new BlockPos(pos.m_123341_() + x, pos.m_123342_() + y, pos.m_123343_() + z), buffer, cameraX, cameraY, cameraZ,
                                Color.GREEN);
                    }
                }
            }
        }

        // Matches the push above.
        stack.m_85849_();
    }



    //RENDER ENTITY HITBOX
    @SubscribeEvent(priority = EventPriority.NORMAL, receiveCanceled = true)
    public void onEvent(RenderHighlightEvent.Entity event) {

        if (!ClientProxy.miningOptions.isRenderTarget()) {
            return;
        }

        final EntityHitResult target = event.getTarget();


        PoseStack stack = event.getPoseStack();
        MultiBufferSource source = event.getMultiBufferSource();
        Entity targetEntity = target.m_82443_();

        VertexConsumer buffer = source.m_6299_(RenderType.m_110504_());
        stack.m_85836_();
        Vec3 vec3 = event.getCamera().m_90583_();
        // Partial tick 0 is passed here; renderHitbox uses it for the part boxes and the direction
        // line, while the main box uses the client's own partial tick.
        renderHitbox(stack, buffer, targetEntity, vec3, 0F);
        stack.m_85849_();
    }

    /**
     * Tests only the offset, not the hit face. On an upward face y is always 0, so Cross becomes a
     * plus shape, Hline the whole layer and Vline only the centre block.
     */
    private boolean checkShape(int x, int y, int z){
        Icon shape = ClientProxy.miningOptions.getShape();
        switch (shape) {
        case Square -> {
            return true;
        }
        case Cross -> {return x == 0 && y == 0 || x == 0 && z == 0 || y == 0 && z == 0;
        }
        case Hline -> {return y == 0;
        }
        case Vline -> {return x == 0 && z == 0;
        }
        // The squared offset is compared strictly to the unrounded range squared. With range 2,
        // offset (2,0,0) gives 4 and is excluded, while (1,1,0) gives 2 and is kept.
        case Circle -> {return x*x + y*y + z*z < ClientProxy.miningOptions.getMiningRange()*ClientProxy.miningOptions.getMiningRange();
        }
        // Any shape without its own case outlines nothing.
        default -> {return false;
        }
        }
    }


    /**
     * Outlines one block by writing each edge of its shape as a two-vertex line, with the edge's
     * unit direction as the vertex normal.
     */
    private void renderBlockOutline(Minecraft mc, Entity entity, PoseStack stack, BlockPos pos, BufferBuilder buffer,
        double cameraX, double cameraY, double cameraZ, Color color) {
        double x = pos.m_123341_() - cameraX;
        double y = pos.m_123342_() - cameraY;
        double z = pos.m_123343_() - cameraZ;
        PoseStack.Pose pose = stack.m_85850_();
        BlockState targetState = mc.f_91073_.m_8055_(pos);
        VoxelShape shape = targetState.m_60651_(mc.f_91073_, pos, CollisionContext.m_82750_(entity));
        shape.m_83224_((minX, minY, minZ, maxX, maxY, maxZ) -> {
            float dx = (float) (maxX - minX);
            float dy = (float) (maxY - minY);
            float dz = (float) (maxZ - minZ);
            // Normalised by the edge length, e.g. an edge from (0,0,0) to (1,0,0) has length 1 and
            // gives the normal (1,0,0).
            float length = Mth.m_14116_(dx * dx + dy * dy + dz * dz);
            dx = dx / length;
            dy = dy / length;
            dz = dz / length;
            // Start and end vertices of the edge, each moved by the camera-relative block offset
            // computed above.
            buffer
            .m_252986_(pose.m_252922_(), (float) (minX + x), (float) (minY + y), (float) (minZ + z))
            .m_6122_(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha())
            .m_252939_(pose.m_252943_(), dx, dy, dz)
            .m_5752_();
            buffer
            .m_252986_(pose.m_252922_(), (float) (maxX + x), (float) (maxY + y), (float) (maxZ + z))
            .m_6122_(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha())
            .m_252939_(pose.m_252943_(), dx, dy, dz)
            .m_5752_();
        });
    }


    private static void renderHitbox(PoseStack stack, VertexConsumer buffer, Entity entity, Vec3 vec, float partialTicks) {
        Minecraft mc = Minecraft.m_91087_();
        // Blends the previous and current coordinates by the client's partial tick, so the box
        // follows the entity smoothly between ticks.
        double posx = Mth.m_14139_(mc.getPartialTick(), entity.f_19790_, entity.m_20185_());
        double posy = Mth.m_14139_(mc.getPartialTick(), entity.f_19791_, entity.m_20186_());
        double posz = Mth.m_14139_(mc.getPartialTick(), entity.f_19792_, entity.m_20189_());
        double x = posx - vec.f_82479_;
        double y = posy - vec.f_82480_;
        double z = posz - vec.f_82481_;

        // The stack is moved to the entity, and the box is shifted back by the entity's current
        // position so it is drawn around the translated origin.
        stack.m_85837_(x, y, z);
        AABB aabb = entity.m_20191_().m_82386_(-entity.m_20185_(), -entity.m_20186_(), -entity.m_20189_());
        LevelRenderer.m_109646_(stack, buffer, aabb, 1.0F, 1.0F, 1.0F, 1.0F);



        // Each part is placed by its offset from the parent inside its own push and pop, so the
        // translations don't add up across parts.
        if (entity.isMultipartEntity()) {
            double entityOffsetX = -Mth.m_14139_(partialTicks, entity.f_19790_, entity.m_20185_());
            double entityOffsetY = -Mth.m_14139_(partialTicks, entity.f_19791_, entity.m_20186_());
            double entityOffsetZ = -Mth.m_14139_(partialTicks, entity.f_19792_, entity.m_20189_());


            for (PartEntity<?> part : entity.getParts()) {
                stack.m_85836_();
                double partX = entityOffsetX + Mth.m_14139_(partialTicks, part.f_19790_, part.m_20185_());
                double partY = entityOffsetY + Mth.m_14139_(partialTicks, part.f_19791_, part.m_20186_());
                double partZ = entityOffsetZ + Mth.m_14139_(partialTicks, part.f_19792_, part.m_20189_());
                stack.m_85837_(partX, partY, partZ);
                LevelRenderer.m_109646_(stack, buffer, part.m_20191_().m_82386_(-part.m_20185_(), -part.m_20186_(), -part.m_20189_()), 0.25F, 1.0F, 0.0F, 1.0F);
                stack.m_85849_();
            }
        }

        // A box 0.02 tall, centred on the entity's m_20192_() height and spanning the main box in
        // X and Z.
        if (entity instanceof LivingEntity) {
            float margin = 0.01F;
            LevelRenderer.m_109608_(
                    stack, buffer, aabb.f_82288_, entity.m_20192_() - margin, aabb.f_82290_, aabb.f_82291_, entity.m_20192_() + margin, aabb.f_82293_, 1.0F, 0.0F, 0.0F, 1.0F
            );
        }

        // The line starts at height m_20192_() above the origin and runs to twice the vector, e.g.
        // (0,0,1) ends at (0, h+0, 2).
        Vec3 vec3 = entity.m_20252_(partialTicks);
        Matrix4f matrix4f = stack.m_85850_().m_252922_();
        Matrix3f matrix3f = stack.m_85850_().m_252943_();
        buffer.m_252986_(matrix4f, 0.0F, entity.m_20192_(), 0.0F).m_6122_(0, 0, 255, 255).m_252939_(matrix3f, (float)vec3.f_82479_, (float)vec3.f_82480_, (float)vec3.f_82481_).m_5752_();
        buffer.m_252986_(matrix4f, (float)(vec3.f_82479_ *2 ), (float)(entity.m_20192_() + vec3.f_82480_ * 2.0D), (float)(vec3.f_82481_ * 2.0D)).m_6122_(0, 0, 255, 255).m_252939_(matrix3f, (float)vec3.f_82479_, (float)vec3.f_82480_, (float)vec3.f_82481_).m_5752_();
    }

}
