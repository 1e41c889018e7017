// Stand-in for Minecraft's HoeItem.
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;

public class HoeItem extends DiggerItem {
    public HoeItem(Tiers tier) {
        // Damage and speed are the same for every tier, unlike Minecraft.
        super(0.0F, 2.0D, tier, BlockTags.MINEABLE_WITH_HOE);
    }
}
