/*
 * Injects at the start of class_761's method_62210, so the mining-area outlines are drawn each
 * time that method runs, using the hit result held in the shadowed client field.
 */
package com.valnenia.automining.fabric.mixins;

import com.valnenia.automining.fabric.RenderSurface;

import net.minecraft.class_11658;
import net.minecraft.class_239;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_761;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_761.class)
public class BlockRenderMixin {

    @Shadow @Final private class_310 field_4088;

    @Inject(method = "method_62210(Lnet/minecraft/class_4597$class_4598;Lnet/minecraft/class_4587;ZLnet/minecraft/class_11658;)V", at = @At("HEAD"))
    public void applyBlockOutline(class_4597.class_4598 bufferSource, class_4587 poseStack, boolean drawOutline, class_11658 levelRenderState, CallbackInfo ci) {
        class_239 hitResult = this.field_4088.field_1765;
        RenderSurface renderSurface = new RenderSurface();
        // The boolean result is ignored and ci is never cancelled, so the original method always
        // runs afterwards; creating a new RenderSurface per call works because it holds no fields.
        renderSurface.beforeBlockOutline(bufferSource, poseStack, drawOutline, levelRenderState, hitResult);
    }
}
