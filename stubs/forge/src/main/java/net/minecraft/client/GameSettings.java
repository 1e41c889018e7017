// Stand-in for Minecraft 1.16's GameSettings (host): the use and sneak bindings and the list of all bindings.
package net.minecraft.client;

import net.minecraft.client.settings.KeyBinding;

public class GameSettings {
    /** keyBindUseItem, on the right mouse button */
    public final KeyBinding field_74313_G = new KeyBinding("key.use", 1, "key.categories.gameplay");
    /** keyBindSneak, on left shift */
    public final KeyBinding field_228046_af_ = new KeyBinding("key.sneak", 340, "key.categories.movement");
    /** keyBindings */
    public KeyBinding[] field_74324_K = {field_74313_G, field_228046_af_};
}
