// Stand-in for Minecraft's ScreenTexts (intermediary class_5244): the common button texts.
package net.minecraft;

public class class_5244 {
    /** DONE */
    public static final class_2561 field_24334 = class_2561.method_43471("gui.done");
}
