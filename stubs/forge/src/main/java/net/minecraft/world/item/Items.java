// Stand-in for Minecraft's Items: the ones the Forge parts name.
package net.minecraft.world.item;

import net.minecraft.world.food.FoodProperties;

public class Items {
    /** AIR */
    public static final Item f_41852_ = new Item(new Item.Properties());
    /** GOLDEN_APPLE */
    public static final Item f_42436_ = new Item(new Item.Properties().food(new FoodProperties(4)));
    /** ENCHANTED_GOLDEN_APPLE */
    public static final Item f_42437_ = new Item(new Item.Properties().food(new FoodProperties(4)));
}
