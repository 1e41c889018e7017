// Stand-in for Minecraft 1.16's KeyboardListener (host): a key press or release reaches the key bindings, then Forge's KeyInputEvent.
package net.minecraft.client;

import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;

public class KeyboardListener {
    /** onKeyEvent: action 1 presses the key, 0 releases it. */
    public void func_197961_a(long window, int key, int scanCode, int action, int modifiers) {
        if (action == 1)
            KeyBinding.func_197981_a(key);
        KeyBinding.func_197980_a(key, action != 0);
        MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent(key));
    }
}
