// Stand-in for Minecraft's GameOptions (intermediary class_315): the sneak and use keys.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_315 {
    private static final class_304.class_11900 MOVEMENT = class_304.class_11900.method_74698(class_2960.method_60656("movement"));
    private static final class_304.class_11900 GAMEPLAY = class_304.class_11900.method_74698(class_2960.method_60656("gameplay"));
    public final class_304 field_1832 = new class_304("key.sneak", GLFW.GLFW_KEY_LEFT_SHIFT, MOVEMENT);
    /**
     * Unlike Minecraft, no input type marks this code as a mouse button.
     */
    public final class_304 field_1904 = new class_304("key.use", GLFW.GLFW_MOUSE_BUTTON_RIGHT, GAMEPLAY);
}
