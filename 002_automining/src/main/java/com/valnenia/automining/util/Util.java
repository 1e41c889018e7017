/*
 * Static helpers that pick an on/off text component for a boolean, round floats or doubles to a
 * step set by a multiplier, check a block state's tags for a "mineable" path, and map coordinates
 * to whole block cells by flooring; no state is shared.
 */
package com.valnenia.automining.util;

import java.util.HashSet;

import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_5250;

public class Util {
    public static class_5250 booleanTextComponent(boolean value) {
        return value ? StandardComponents.on : StandardComponents.off;
    }

    /**
     * Rounds to the nearest 1/multi: value 3.14159 with multi 100 gives round(314.159) = 314, then
     * 3.14.
     */
    public static float roundDigits(float value, float multi) {
        return Math.round(value * multi) / multi;
    }

    public static double roundDigits(double value, double multi) {
        return Math.round(value * multi) / multi;
    }

    public static boolean blockRequiresTool(class_2680 blockState) {
        // Tag ids go into a set first, so duplicates are checked only once.
        HashSet<class_2960> tool = new HashSet<>();
        blockState.method_40144().forEach(tag -> {
            tool.add(tag.comp_327());
        });
        // Any "mineable/..." tag means the block is meant to be broken with a tool
        for (class_2960 id : tool) {
            String path = id.method_12832();
            if (path.contains("mineable"))
                return true;
        }
        return false;
    }

    public static class_2338 doubleBlockPos(double x, double y, double z) {
        // Flooring rather than casting keeps negative coordinates in the right cell: -0.5 floors
        // to -1, while an int cast gives 0.
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public static boolean isSameBlock(class_243 vec1, class_243 vec2) {
        // Two points share a block only if every floored axis matches; x values 1.1 and 1.9 both
        // floor to 1.
        double dx = Math.floor(vec1.field_1352) - Math.floor(vec2.field_1352);
        double dy = Math.floor(vec1.field_1351) - Math.floor(vec2.field_1351);
        double dz = Math.floor(vec1.field_1350) - Math.floor(vec2.field_1350);

        return dx == 0 && dy == 0 && dz == 0;
    }
}
