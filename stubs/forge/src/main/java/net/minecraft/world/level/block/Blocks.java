// Stand-in for Minecraft's Blocks: the ones the Forge parts name, and a few for building worlds.
package net.minecraft.world.level.block;

public class Blocks {
    /** AIR */
    public static final Block f_50016_ = new Block(0.0F);
    /** STONE */
    public static final Block f_50069_ = new Block(1.5F, "mineable/pickaxe");
    /** GRASS, the plant: no tool */
    public static final Block f_50034_ = new Block(0.0F);
    /** GRASS_BLOCK */
    public static final Block f_50440_ = new Block(0.6F, "mineable/shovel");
    /** GRAVEL */
    public static final Block f_49994_ = new Block(0.6F, "mineable/shovel");
    /** HAY_BLOCK */
    public static final Block f_50335_ = new Block(0.5F, "mineable/hoe");
    /** OAK_LOG */
    public static final Block f_49999_ = new Block(2.0F, "mineable/axe");
    /** BEDROCK */
    public static final Block f_50752_ = new Block(-1.0F);
    public static final Block GLASS = new Block(0.3F);
    public static final Block WATER = new Block(100.0F);
    public static final Block CHEST = new Block(2.5F, "mineable/axe");

    static {
        WATER.fluid = true;
        CHEST.hasBlockEntity = true;
    }
}
