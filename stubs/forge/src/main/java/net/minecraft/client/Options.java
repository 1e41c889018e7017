// Stand-in for Minecraft's Options: the key mappings.
package net.minecraft.client;

import org.lwjgl.glfw.GLFW;

public class Options {
    /** keyShift */
    public final KeyMapping f_92090_ = new KeyMapping("key.sneak", GLFW.GLFW_KEY_LEFT_SHIFT, "key.categories.movement");
    /** keyUse */
    public final KeyMapping f_92095_ = new KeyMapping("key.use", GLFW.GLFW_MOUSE_BUTTON_RIGHT, "key.categories.gameplay");
    /** keyMappings */
    public KeyMapping[] f_92059_ = {f_92090_, f_92095_};
}
