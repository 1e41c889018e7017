// Stand-in for Minecraft's TagKey (intermediary class_6862): the id of a tag.
package net.minecraft;

public record class_6862<T>(class_2960 comp_327) {
}
