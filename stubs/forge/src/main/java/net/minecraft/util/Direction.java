// Stand-in for Minecraft 1.16's Direction (host): the faces of a block that the handlers name.
package net.minecraft.util;

public enum Direction {
    DOWN, UP, NORTH, SOUTH
}
