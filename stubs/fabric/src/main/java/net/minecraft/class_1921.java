// Stand-in for Minecraft's RenderLayer (intermediary class_1921): a render layer by name.
package net.minecraft;

public record class_1921(String name) {
}
