// Stand-in for Minecraft's EntityRenderState (intermediary class_10042): an entity as a frame renders it.
package net.minecraft;

public class class_10042 {
}
