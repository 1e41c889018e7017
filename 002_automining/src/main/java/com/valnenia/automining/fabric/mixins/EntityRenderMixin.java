/*
 * Hooks the end of class_863's method_23099 to show the hitbox of the entity currently looked at,
 * behind the same options gate as the block outlines in RenderSurface.
 */
package com.valnenia.automining.fabric.mixins;

import com.valnenia.automining.AutoMining;
import com.valnenia.automining.SettingMenu.widgets.enums.Modes;
import com.valnenia.automining.util.RenderUtils;

import net.minecraft.class_10042;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_239;
import net.minecraft.class_310;
import net.minecraft.class_3966;
import net.minecraft.class_4604;
import net.minecraft.class_863;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_863.class)
public abstract class EntityRenderMixin<T extends class_1309, S extends class_10042> {

    @Inject(method =  "method_23099(Lnet/minecraft/class_4604;DDDF)V", at = @At("TAIL"))
    public void applyBlockOutline(class_4604 frustum, double cameraX, double cameraY, double cameraZ, float partialTick, CallbackInfo ci) {
        // The frustum and camera arguments are unused; the hit result comes from the global client
        // instance instead of a shadowed field.
        class_239 hitResult = class_310.method_1551().field_1765;
        if (!AutoMining.options.isRenderTarget() || AutoMining.options.mode() == Modes.simple) {
            return;
        }
        // Only class_3966 hits are handled, so block hits and misses draw nothing here; the false
        // flag is passed unchanged to RenderUtils.showHitboxes.
        if(hitResult instanceof class_3966 target) {
            class_1297 targetEntity = target.method_17782();
            RenderUtils.showHitboxes(targetEntity, partialTick, false);
        }
    }
}
