// Stand-in for Minecraft's BlockGetter: what a block state is asked about (the level).
package net.minecraft.world.level;

public interface BlockGetter {
}
