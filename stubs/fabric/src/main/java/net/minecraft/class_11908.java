// Stand-in for Minecraft's KeyInput (intermediary class_11908): a key pressed while a screen is open.
package net.minecraft;

public record class_11908(int key) {
}
