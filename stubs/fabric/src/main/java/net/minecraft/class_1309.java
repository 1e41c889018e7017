// Stand-in for Minecraft's LivingEntity (intermediary class_1309): health, the held stack, hand swings.
package net.minecraft;

public class class_1309 extends class_1297 {
    public float health = 20;
    public class_1799 mainHand = class_1799.field_8037;
    public int swings;

    public class_1309(float width, float height, float eyeHeight) {
        super(width, height, eyeHeight);
    }

    public class_1799 method_6047() {
        return mainHand;
    }

    /** swingHand */
    public void method_6104(class_1268 hand) {
        swings++;
    }
}
