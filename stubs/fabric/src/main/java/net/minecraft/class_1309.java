// Stand-in for Minecraft's LivingEntity (intermediary class_1309): its hand swings.
package net.minecraft;

public class class_1309 extends class_1297 {
    public int swings;

    public class_1309(float width, float height, float eyeHeight) {
        super(width, height, eyeHeight);
    }

    /** swingHand */
    public void method_6104(class_1268 hand) {
        swings++;
    }
}
