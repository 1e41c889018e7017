// Stand-in for Minecraft 1.16's KeyBinding (host): counts presses and keeps the held state of its key.
package net.minecraft.client.settings;

import net.minecraft.client.Minecraft;

public class KeyBinding {
    private final String name;
    private final int key;
    private final String category;
    private boolean down;
    private int presses;

    public KeyBinding(String name, int key, String category) {
        this.name = name;
        this.key = key;
        this.category = category;
    }

    /** isPressed: uses up one counted press. */
    public boolean func_151468_f() {
        if (presses == 0)
            return false;
        presses--;
        return true;
    }

    /** isKeyDown */
    public boolean func_151470_d() {
        return down;
    }

    public int getKey() {
        return key;
    }

    /** getKeyDescription */
    public String func_151464_g() {
        return name;
    }

    /** getKeyCategory */
    public String func_151466_e() {
        return category;
    }

    /** setKeyBindState: every binding of the game settings on this key goes down or up. */
    public static void func_197980_a(int key, boolean held) {
        for (KeyBinding k : Minecraft.func_71410_x().field_71474_y.field_74324_K)
            if (k.key == key)
                k.down = held;
    }

    /** onTick: counts a press for every binding of the game settings on this key. */
    public static void func_197981_a(int key) {
        for (KeyBinding k : Minecraft.func_71410_x().field_71474_y.field_74324_K)
            if (k.key == key)
                k.presses++;
    }
}
