// Stand-in for Minecraft's AbstractInput (intermediary class_11907): a key or mouse-button input.
package net.minecraft;

public interface class_11907 {
    /** the key or button code */
    int method_74239();

    /** the first flag: the left (primary) mouse button */
    boolean method_74232();

    /** the second flag: the right mouse button */
    boolean method_74233();
}
