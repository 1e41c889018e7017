// Stand-in for Minecraft's Camera (intermediary class_4184): where the frame is seen from.
package net.minecraft;

public class class_4184 {
    class_243 pos = class_243.field_1353;

    /** getPos */
    public class_243 method_19326() {
        return pos;
    }
}
