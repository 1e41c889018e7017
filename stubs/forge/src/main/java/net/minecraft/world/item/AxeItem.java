// Stand-in for Minecraft's AxeItem.
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;

public class AxeItem extends DiggerItem {
    public AxeItem(Tiers tier) {
        // Damage and speed are the same for every tier, unlike Minecraft.
        super(6.0F, 0.9D, tier, BlockTags.MINEABLE_WITH_AXE);
    }
}
