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

    public class_1297(float width, float height, float eyeHeight) {
        this.width = width;
        this.height = height;
        this.eyeHeight = eyeHeight;
    }

    /** one tick of the entity */
    public void method_5773() {
    }

    public class_243 method_33571() {
        return pos.method_1019(new class_243(0, eyeHeight, 0));
    }

    /** the position between the last tick and this one; the stand-in has no frames, so the position */
    public class_243 method_30950(float partialTick) {
        return pos;
    }

    /** the camera position: the eyes */
    public class_243 method_5836(float partialTick) {
        return method_33571();
    }

    /** the unit vector the entity looks along, from yaw and pitch in degrees */
    public class_243 method_5828(float partialTick) {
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
