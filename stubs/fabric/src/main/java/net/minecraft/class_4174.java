// Stand-in for Minecraft's FoodComponent (intermediary class_4174): the hunger points food restores.
package net.minecraft;

public class class_4174 {
    private final int nutrition;

    public class_4174(int nutrition) {
        this.nutrition = nutrition;
    }

    public int comp_2491() {
        return nutrition;
    }
}
