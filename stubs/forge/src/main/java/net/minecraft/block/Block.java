// Stand-in for Minecraft 1.16's Block (host): its hardness (-1 unbreakable) and the kind of tool that mines it fast.
package net.minecraft.block;

import net.minecraft.item.Item;

public class Block {
    public final float hardness;
    public final Class<? extends Item> tool;
    private final BlockState state = new BlockState(this);

    public Block(float hardness, Class<? extends Item> tool) {
        this.hardness = hardness;
        this.tool = tool;
    }

    /** getDefaultState */
    public BlockState func_176223_P() {
        return state;
    }
}
