// Stand-in for Minecraft's FoodProperties: the nutrition a food gives.
package net.minecraft.world.food;

public class FoodProperties {
    private final int nutrition;

    public FoodProperties(int nutrition) {
        this.nutrition = nutrition;
    }

    /** getNutrition */
    public int m_38744_() {
        return nutrition;
    }
}
