// Stand-in for Minecraft's MinecraftClient (intermediary class_310): the player, world, interaction
// manager, options and crosshair target, and the client tick. Screens are added with the GUI stand-ins.
package net.minecraft;

import java.util.Optional;

public class class_310 {
    private static class_310 instance;
    public class_746 field_1724;
    public class_638 field_1687;
    public class_636 field_1761;
    public class_239 field_1765;
    public final class_315 field_1690 = new class_315();
    public class_437 field_1755;
    private final class_1144 soundManager = new class_1144();
    private final class_4599 bufferBuilders = new class_4599();
    public final class_757 field_1773 = new class_757(this);
    public boolean paused;

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    /** setScreen: the open screen is removed, the new one opened at the scaled window size (480 by 270); a screen pauses the single-player game */
    public void method_1507(class_437 screen) {
        if (field_1755 != null) {
            field_1755.method_25432();
        }
        field_1755 = screen;
        // Any screen pauses here; Minecraft pauses only for a screen whose shouldPause is true.
        paused = screen != null;
        if (screen != null) {
            // The size is fixed here, not the window's scaled size as in Minecraft.
            screen.method_25423(this, 480, 270);
        }
    }

    public class_1144 method_1483() {
        return soundManager;
    }

    /** getBufferBuilders */
    public class_4599 method_22940() {
        return bufferBuilders;
    }

    /** isIntegratedServerRunning: the stand-in is a single-player game */
    public boolean method_1542() {
        // Always true here; Minecraft answers false when connected to a remote server.
        return true;
    }

    public boolean method_1493() {
        return paused;
    }

    /** tick: the player's tick, then the crosshair target is found anew */
    public void method_1574() {
        if (field_1724 == null || field_1687 == null) {
            return;
        }
        field_1724.method_5773();
        updateCrosshairTarget();
    }

    /** The first block along the player's look within reach, or an entity (within 3) before it, else a miss. */
    public void updateCrosshairTarget() {
        class_243 eye = field_1724.method_33571();
        class_243 look = field_1724.method_5828(1);
        double reach = field_1724.method_55754();
        class_243 end = eye.method_1019(look.method_1021(reach));
        class_2338 prev = floor(eye);
        field_1765 = new class_3965(end, class_2350.field_11036, floor(end), true);
        double blockDistance = reach;
        for (double t = 0; t <= reach; t += 0.005) {
            class_243 p = eye.method_1019(look.method_1021(t));
            class_2338 pos = floor(p);
            if (pos.equals(prev)) {
                continue;
            }
            if (!field_1687.method_22347(pos)) {
                field_1765 = new class_3965(p, enteredFace(prev, pos), pos, false);
                blockDistance = t;
                break;
            }
            prev = pos;
        }
        class_243 entityEnd = eye.method_1019(look.method_1021(Math.min(3, blockDistance)));
        for (class_1297 entity : field_1687.entities) {
            Optional<class_243> hit = entity.method_5829().method_992(eye, entityEnd);
            if (entity != field_1724 && hit.isPresent()) {
                field_1765 = new class_3966(entity, hit.get());
                entityEnd = hit.get();
            }
        }
    }

    private static class_2338 floor(class_243 v) {
        return new class_2338((int) Math.floor(v.field_1352), (int) Math.floor(v.field_1351), (int) Math.floor(v.field_1350));
    }

    private static class_2350 enteredFace(class_2338 from, class_2338 to) {
        if (to.method_10263() != from.method_10263()) {
            return to.method_10263() > from.method_10263() ? class_2350.field_11039 : class_2350.field_11034;
        }
        if (to.method_10264() != from.method_10264()) {
            return to.method_10264() > from.method_10264() ? class_2350.field_11033 : class_2350.field_11036;
        }
        return to.method_10260() > from.method_10260() ? class_2350.field_11043 : class_2350.field_11035;
    }
}
