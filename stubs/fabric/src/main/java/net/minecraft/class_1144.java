// Stand-in for Minecraft's SoundManager (intermediary class_1144): sounds are not played.
package net.minecraft;

public class class_1144 {
    /** play */
    public void method_4873(class_2960 sound) {
    }
}
