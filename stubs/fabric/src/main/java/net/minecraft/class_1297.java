// Stand-in for Minecraft's Entity (intermediary class_1297): position (feet), size, look and motion.
package net.minecraft;

public class class_1297 {
    public class_243 pos = class_243.field_1353;
    public float yaw;
    public float pitch;
    public final float width;
    public final float height;
    public final float eyeHeight;
    private class_243 velocity = class_243.field_1353;
    private boolean onGround;
    private class_243 lastPos;

    public class_1297(float width, float height, float eyeHeight) {
        this.width = width;
        this.height = height;
        this.eyeHeight = eyeHeight;
    }

    /** one tick of the entity: it moves by its motion, each axis stopped by a block; on the ground when a block is just below, where friction slows it */
    public void method_5773() {
        lastPos = pos;
        class_1937 world = method_37908();
        if (world == null) {
            return;
        }
        class_243[] steps = {new class_243(velocity.field_1352, 0, 0), new class_243(0, velocity.field_1351, 0), new class_243(0, 0, velocity.field_1350)};
        for (class_243 step : steps) {
            if (world.method_8587(this, method_5829().method_989(step.field_1352, step.field_1351, step.field_1350))) {
                pos = pos.method_1019(step);
            }
        }
        class_238 box = method_5829();
        onGround = !world.method_8587(this, new class_238(box.field_1323, box.field_1322 - 1.0E-3, box.field_1321, box.field_1320, box.field_1322, box.field_1324));
        if (onGround) {
            // the ground's friction (slipperiness 0.6 times 0.91) slows the horizontal motion after the move
            velocity = velocity.method_18805(0.546, 1, 0.546);
        }
    }

    /** getWorld: the client's world */
    public class_1937 method_37908() {
        // Every entity gets the client's world here, unlike Minecraft, where each entity holds its
        // own.
        return class_310.method_1551().field_1687;
    }

    /** isOnGround, as of the last tick */
    public boolean method_24828() {
        return onGround;
    }

    /** getStepHeight */
    public float method_49476() {
        return 0.6F;
    }

    /** getStandingEyeHeight */
    public float method_5751() {
        return eyeHeight;
    }

    public class_243 method_33571() {
        return pos.method_1019(new class_243(0, eyeHeight, 0));
    }

    /** the position at partialTick between the start of this tick (0) and now (1); before any tick, the position */
    public class_243 method_30950(float partialTick) {
        return lastPos == null ? pos : lastPos.method_1019(pos.method_1023(lastPos.field_1352, lastPos.field_1351, lastPos.field_1350).method_1021(partialTick));
    }

    /** the camera position: the eyes at partialTick */
    public class_243 method_5836(float partialTick) {
        return method_30950(partialTick).method_1019(new class_243(0, eyeHeight, 0));
    }

    /** the unit vector the entity looks along, from yaw and pitch in degrees */
    public class_243 method_5828(float partialTick) {
        // partialTick is ignored: the current yaw and pitch are used, where Minecraft interpolates
        // them from the previous tick.
        double p = Math.toRadians(pitch), y = Math.toRadians(-yaw);
        return new class_243(Math.sin(y) * Math.cos(p), -Math.sin(p), Math.cos(y) * Math.cos(p));
    }

    /** the horizontal direction of the yaw: 0 south, 90 west, 180 north, 270 east */
    public class_2350 method_5735() {
        class_2350[] facings = {class_2350.field_11035, class_2350.field_11039, class_2350.field_11043, class_2350.field_11034};
        return facings[(int) Math.floor(yaw / 90.0 + 0.5) & 3];
    }

    /** getBoundingBox: width by width around the feet, height up */
    public class_238 method_5829() {
        double r = width / 2.0;
        return new class_238(pos.field_1352 - r, pos.field_1351, pos.field_1350 - r, pos.field_1352 + r, pos.field_1351 + height, pos.field_1350 + r);
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }
}
