// Stand-in for Forge's RenderHighlightEvent (host): posted on the Forge bus as a frame outlines the crosshair's target.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Camera;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.eventbus.api.Event;

/**
 * Forge's RenderHighlightEvent can be canceled and also carries the level renderer and partial
 * tick, while this stub has no cancel state and neither value.
 */
public abstract class RenderHighlightEvent extends Event {
    private final HitResult target;
    private final Camera camera;
    private final PoseStack poseStack;
    private final MultiBufferSource source;

    protected RenderHighlightEvent(HitResult target, Camera camera, PoseStack poseStack, MultiBufferSource source) {
        this.target = target;
        this.camera = camera;
        this.poseStack = poseStack;
        this.source = source;
    }

    public HitResult getTarget() {
        return target;
    }

    public Camera getCamera() {
        return camera;
    }

    public PoseStack getPoseStack() {
        return poseStack;
    }

    public MultiBufferSource getMultiBufferSource() {
        return source;
    }

    public static class Block extends RenderHighlightEvent {
        public Block(BlockHitResult target, Camera camera, PoseStack poseStack, MultiBufferSource source) {
            super(target, camera, poseStack, source);
        }

        @Override
        public BlockHitResult getTarget() {
            return (BlockHitResult) super.getTarget();
        }
    }

    public static class Entity extends RenderHighlightEvent {
        public Entity(EntityHitResult target, Camera camera, PoseStack poseStack, MultiBufferSource source) {
            super(target, camera, poseStack, source);
        }

        @Override
        public EntityHitResult getTarget() {
            return (EntityHitResult) super.getTarget();
        }
    }
}
