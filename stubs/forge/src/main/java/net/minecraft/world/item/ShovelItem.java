// Stand-in for Minecraft's ShovelItem.
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;

public class ShovelItem extends DiggerItem {
    public ShovelItem(Tiers tier) {
        super(1.5F, 1.0D, tier, BlockTags.MINEABLE_WITH_SHOVEL);
    }
}
