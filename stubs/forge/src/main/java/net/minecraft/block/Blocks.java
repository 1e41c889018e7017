// Stand-in for Minecraft 1.16's Blocks (host): air, stone and bedrock.
package net.minecraft.block;

import net.minecraft.item.PickaxeItem;

public class Blocks {
    public static final Block field_150350_a = new Block(0, null);
    public static final Block field_150348_b = new Block(1.5f, PickaxeItem.class);
    public static final Block field_150357_h = new Block(-1, null);
}
