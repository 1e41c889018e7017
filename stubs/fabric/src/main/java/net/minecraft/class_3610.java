// Stand-in for Minecraft's FluidState (intermediary class_3610).
package net.minecraft;

public record class_3610(boolean empty) {
    /** isEmpty */
    public boolean method_15769() {
        return empty;
    }
}
