package com.valnenia.automining.SettingMenu.widgets.enums;

/**
 * The mining shapes. getPos() gives the cells of the 3x3 grid that ShapeButton draws: column =
 * value / 3, row = value % 3.
 */
public enum Icon {
    /**
     * Cell 4 is the centre; Hline runs along row 1, e.g. 7 is column 2, row 1, and Vline runs down
     * column 1.
     */
    Square(0, 1, 2, 3, 4, 5, 6, 7, 8),
    Cross(1, 3, 4, 5, 7),
    Hline(1, 4, 7),
    Vline(3, 4, 5),
    Circle(1, 3, 5, 7);

    private final int[] pos;

    Icon(int... pos) {
        this.pos = pos;
    }

    public int[] getPos() {
        return pos;
    }

    /**
     * Wraps from the last shape to the first.
     */
    public Icon next() {
        return values()[(ordinal() + 1) % values().length];
    }

    /**
     * Wraps from the first shape to the last.
     */
    public Icon previous() {
        // Adding the length first keeps the left operand non-negative: Square gives (0 + 5 - 1) %
        // 5 = 4, which is Circle.
        return values()[(ordinal() + values().length - 1) % values().length];
    }
}
