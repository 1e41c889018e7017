// Stand-in for Minecraft's ClientPlayerEntity (intermediary class_746): the player with its network handler.
package net.minecraft;

public class class_746 extends class_1657 {
    public final class_634 field_3944 = new class_634();
}
