// Stand-in for Minecraft's ColorHelper (intermediary class_9848): ARGB colours.
package net.minecraft;

public class class_9848 {
    /** getWhite: white with the alpha from 0 to 1 in the top byte */
    public static int method_61317(float alpha) {
        return class_3532.method_15386(alpha * 255.0F) << 24 | 0xFFFFFF;
    }
}
