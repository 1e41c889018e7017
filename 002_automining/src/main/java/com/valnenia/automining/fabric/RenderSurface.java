/*
 * Draws an outline around each non-empty block in the mining area around the looked-at block:
 * green within the player's reach, red beyond it. Drawing is skipped when target rendering is off,
 * the mode is simple, there is no hit, the hit isn't a class_3965, the targeted state passes
 * method_26215, or source is null. The area is a box of the rounded mining range, narrowed to the
 * hit face's axis unless the nuker is on, and each offset must also pass
 * ClientProcesses.checkShape. Every path returns true.
 */
package com.valnenia.automining.fabric;

import com.valnenia.automining.AutoMining;
import com.valnenia.automining.ClientProcesses;
import com.valnenia.automining.SettingMenu.widgets.enums.Modes;
import com.valnenia.automining.util.RenderUtils;
import com.valnenia.automining.util.Util;

import java.awt.Color;

import net.minecraft.class_11658;
import net.minecraft.class_12249;
import net.minecraft.class_1657;
import net.minecraft.class_2350;
import net.minecraft.class_2382;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;

public class RenderSurface {

    public boolean beforeBlockOutline(class_4597.class_4598 source, class_4587 stack, boolean drawOutline, class_11658 levelRenderState, class_239 hitResult){

        if(!AutoMining.options.isRenderTarget() || AutoMining.options.mode() == Modes.simple){
            return true;
        }
        if(hitResult == null){
            return true;
        }

        if (hitResult instanceof class_3965 target) {
            class_310 mc = class_310.method_1551();
            assert mc.field_1724 != null;
            class_1657 player = mc.field_1724;
            assert mc.field_1687 != null;
            class_2680 targetState = mc.field_1687.method_8320(target.method_17777());

            if (targetState.method_26215()) {
                return true;
            }
            // with the nuker the area is centred on the player's eyes instead of the targeted block
            class_243 loc = target.method_17777().method_46558();
            if (AutoMining.options.shouldUseNuker()){
                loc = player.method_33571();
            }

            if(source == null){
                return true;
            }
            class_4588 buffer = source.method_73477(class_12249.method_76015());
            // The push comes only after the null-source return, so every push is matched by the
            // pop after the loops.
            stack.method_22903();

            class_243 vec3 = levelRenderState.field_63082.field_63078;

            // without the nuker only the axis of the hit face is expanded
            class_2350 dir = target.method_17780();
            class_2382 axis = dir.method_62675();
            // Absolute values turn the face normal into an axis mask, so an up or down face gives
            // 0,1,0.
            axis = new class_2382(Math.abs(axis.method_10263()), Math.abs(axis.method_10264()), Math.abs(axis.method_10260()));
            class_2382 multVector = new class_2382(1, 1, 1);
            if(!AutoMining.options.shouldUseNuker()){
                multVector = multVector.method_35852(axis);
            }

            // The range is rounded to a whole block count; for example, 2.6 gives 3.
            int range = (int) Math.round(AutoMining.options.getMiningRange().doubleValue());

            // With range 2, the nuker off and an up face, only y spans -2..2, giving 5 candidates;
            // with the nuker on, all three axes span it, giving 125.
            int xRange = (range * multVector.method_10263());
            int yRange = (range * multVector.method_10264());
            int zRange = (range * multVector.method_10260());

            double reach = mc.field_1724.method_55754();

            for (int x = -xRange; x <= xRange; x++) {
                for (int y = -yRange; y <= yRange; y++) {
                    for (int z = -zRange; z <= zRange; z++) {

                        class_243 clonePos = new class_243(loc.field_1352 + x, loc.field_1351 + y, loc.field_1350 + z);
                        if (ClientProcesses.checkShape(x, y, z)) {

                            // The state is re-read at each offset, from the same block position
                            // that gets outlined.
                            targetState = mc.field_1687.method_8320(Util.doubleBlockPos(loc.field_1352 + x, loc.field_1351 + y, loc.field_1350 + z));
                            if (!targetState.method_26215()) {
                                // Comparing squared distances avoids a square root; a reach of 4.5
                                // is compared against 20.25.
                                if (player.method_5836(1f).method_1025(clonePos) <= reach * reach) {
                                    RenderUtils.renderBlockOutline(mc, stack, Util.doubleBlockPos(loc.field_1352 + x, loc.field_1351 + y, loc.field_1350 + z), buffer, vec3, Color.GREEN);
                                } else {
                                    RenderUtils.renderBlockOutline(mc, stack, Util.doubleBlockPos(loc.field_1352 + x, loc.field_1351 + y, loc.field_1350 + z), buffer, vec3, Color.RED);
                                }
                            }
                        }
                    }
                }
            }
            stack.method_22909();
        }else{
            return true;
        }
        return true;
    }
}
