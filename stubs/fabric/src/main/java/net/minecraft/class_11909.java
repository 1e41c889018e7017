// Stand-in for Minecraft's Click (intermediary class_11909): a mouse click at a point of the screen.
package net.minecraft;

public record class_11909(double x, double y, int button) implements class_11907 {
    @Override
    public int method_74239() {
        return button;
    }

    @Override
    public boolean method_74232() {
        return button == 0;
    }

    @Override
    public boolean method_74233() {
        return button == 1;
    }
}
