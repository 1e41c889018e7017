// Stand-in for Minecraft's Frustum (intermediary class_4604): the view volume; nothing is culled.
package net.minecraft;

public class class_4604 {
}
