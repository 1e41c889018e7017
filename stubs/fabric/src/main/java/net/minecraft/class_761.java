// Stand-in for Minecraft's WorldRenderer (intermediary class_761): the targeted block's outline step of
// a frame, where the mod's BlockRenderMixin hooks in; the stand-in draws no outline of its own.
package net.minecraft;

import net.fabricmc.loader.impl.MixinStep;

public class class_761 {
    private final class_310 field_4088;

    public class_761(class_310 client) {
        this.field_4088 = client;
    }

    /** renderTargetBlockOutline */
    public void method_62210(class_4597.class_4598 source, class_4587 stack, boolean drawOutline, class_11658 state) {
        MixinStep.inject(this, "method_62210", "HEAD", source, stack, drawOutline, state);
    }
}
