// Stand-in for Minecraft's ButtonTextures (intermediary class_8666): a button's sprite per state.
package net.minecraft;

public record class_8666(class_2960 enabled, class_2960 disabled, class_2960 enabledFocused) {
    /** get */
    public class_2960 method_52729(boolean isEnabled, boolean focused) {
        // Disabled gives the disabled sprite even when focused; Minecraft's ButtonTextures also
        // has a separate disabled-focused sprite.
        return !isEnabled ? disabled : focused ? enabledFocused : enabled;
    }
}
