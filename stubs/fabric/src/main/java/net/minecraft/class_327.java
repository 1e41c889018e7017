// Stand-in for Minecraft's TextRenderer (intermediary class_327): passed to the draw calls only.
package net.minecraft;

public class class_327 {
}
