// Stand-in for Minecraft's FoodData: the food level, 0..20.
package net.minecraft.world.food;

public class FoodData {
    private int foodLevel = 20;

    /** getFoodLevel */
    public int m_38702_() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    public void eat(FoodProperties food) {
        // Saturation is left out here; Minecraft raises it too.
        foodLevel = Math.min(20, foodLevel + food.m_38744_());
    }
}
