// Stand-in for Minecraft's PickaxeItem.
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;

public class PickaxeItem extends DiggerItem {
    public PickaxeItem(Tiers tier) {
        super(1.0F, 1.2D, tier, BlockTags.MINEABLE_WITH_PICKAXE);
    }
}
