// Stand-in for Minecraft 1.16's FoodStats (host): the food level, 0 to 20.
package net.minecraft.util;

public class FoodStats {
    private int level = 20;

    /** getFoodLevel */
    public int func_75116_a() {
        return level;
    }

    /** setFoodLevel */
    public void func_75114_a(int level) {
        this.level = level;
    }

    /** addStats: eating raises the level by the food's nutrition. */
    public void func_75122_a(int nutrition, float saturation) {
        // Saturation is ignored here; Minecraft raises it as well.
        level = Math.min(20, level + nutrition);
    }
}
