package com.valnenia.automining.SettingMenu.cheatMode;

import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_746;

/**
 * Cuts the cheat-mode walking motion back the way sneaking does, so the player stops at an edge
 * instead of walking off it.
 */
public class FakeSneakHelper {
    /**
     * The motion is shortened by this much per try until the player would still stand on
     * something.
     */
    private static final double STEP = 0.05;

    /**
     * Only the horizontal motion is cut, and only while the player is on the ground; the vertical
     * part is returned unchanged.
     */
    public static class_243 maybeBackOffFromEdge(class_746 player, class_243 delta) {
        if (!player.method_24828()) {
            return delta;
        }
        double x = delta.field_1352;
        double z = delta.field_1350;
        // Each axis is cut first on its own, with the other held at 0, so motion along an axis
        // that is safe by itself is kept whole.
        while (x != 0 && isOverEdge(player, x, 0)) {
            x = backOff(x);
        }
        while (z != 0 && isOverEdge(player, 0, z)) {
            z = backOff(z);
        }
        // each axis alone may be safe while the diagonal still steps off a corner
        while (x != 0 && z != 0 && isOverEdge(player, x, z)) {
            x = backOff(x);
            z = backOff(z);
        }
        return new class_243(x, delta.field_1351, z);
    }

    private static double backOff(double value) {
        // Moves toward zero by STEP and snaps to 0 once at or under STEP, which is what ends the
        // loops: 0.12 becomes 0.07, then 0.02, then 0.
        return Math.abs(value) <= STEP ? 0 : value - Math.signum(value) * STEP;
    }

    /**
     * True when, moved by x and z, nothing lies under the player's feet within one step down.
     */
    private static boolean isOverEdge(class_746 player, double x, double z) {
        class_238 box = player.method_5829();
        // The box reaches from the feet down by the step height plus 1.0E-5, so ground exactly one
        // step lower still counts as something underfoot.
        class_238 below = new class_238(box.field_1323 + x, box.field_1322 - player.method_49476() - 1.0E-5, box.field_1321 + z,
                box.field_1320 + x, box.field_1322, box.field_1324 + z);
        return player.method_37908().method_8587(player, below);
    }
}
