// Stand-in for Minecraft's DebugRenderer (intermediary class_863): the debug step of a frame, where the
// mod's EntityRenderMixin hooks in; the stand-in draws no debug shapes of its own.
package net.minecraft;

import net.fabricmc.loader.impl.MixinStep;

public class class_863 {
    /** render */
    public void method_23099(class_4604 frustum, double cameraX, double cameraY, double cameraZ, float partialTick) {
        MixinStep.inject(this, "method_23099", "TAIL", frustum, cameraX, cameraY, cameraZ, partialTick);
    }
}
