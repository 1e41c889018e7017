/*
 * A settings screen whose widgets each read their value from AutoMining.options when they are
 * built and write straight back into it when used. The file on disk is written only when the
 * screen is removed. Widgets sit on a grid of three columns with rows 24 pixels apart, and which
 * ones appear depends on the mode. A mode change therefore rebuilds the screen. Sliders convert
 * between their 0–1 position and the setting through min, max and step. Enum buttons step through
 * their values with wraparound.
 */
package com.valnenia.automining.SettingMenu;

import com.valnenia.automining.AutoMining;
import com.valnenia.automining.SettingMenu.widgets.CircleButton;
import com.valnenia.automining.SettingMenu.widgets.ShapeButton;
import com.valnenia.automining.SettingMenu.widgets.enums.KeyInput;
import com.valnenia.automining.SettingMenu.widgets.enums.Modes;
import com.valnenia.automining.util.Util;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.DoubleConsumer;
import java.util.function.DoubleSupplier;
import java.util.function.Supplier;

import net.minecraft.class_10799;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5244;
import net.minecraft.class_9848;

/**
 * Sliders in the left column, toggles in the middle one and the cycling buttons in the right one;
 * the mode button sits alone on the first row.
 */
public class SettingScreen extends class_437 {
    /**
     * Every grid widget shares CircleButton's width, so the three columns line up.
     */
    private static final int WIDGET_WIDTH = CircleButton.DEFAULT_WIDTH;

    public SettingScreen() {
        super(class_2561.method_43471("automining.menu"));
    }

    @Override
    protected void method_25426() {
        // The mode and Done buttons use this wider width, centred on the screen.
        int widgetwidth = 200;
        this.method_37063(CircleButton.builder(enumLabel("automining.options.mode", AutoMining.options.mode()), (button, isRightclick) -> {
            // With isRightclick, step goes backwards, so a right click walks the modes in reverse.
            AutoMining.options.setMode(step(Modes.values(), AutoMining.options.mode(), isRightclick));
            // rebuild the screen so the settings of the new mode appear or disappear
            this.method_41843();
        }).bounds((this.field_22789 - widgetwidth) / 2, rowY(0), widgetwidth, 20).build(CycleButton::new));

        // With simple mode on, only the mode button and the done button are added.
        if (AutoMining.options.mode() != Modes.simple) {
            // Column 0, rows 1–6. A step of 1 keeps range, food and speed whole numbers.
            slider(1, "automining.options.range", 0, 8, 1, () -> AutoMining.options.getMiningRange(), value -> AutoMining.options.setMiningRange(value));
            slider(2, "automining.options.food", 0, 9, 1, () -> AutoMining.options.getKeepFood(), value -> AutoMining.options.setKeepFood(value));
            slider(3, "automining.options.speed", 0, 4, 1, () -> AutoMining.options.getSpeed(), value -> AutoMining.options.setSpeed(value));
            // value() already rounds to whole steps from a whole min, so this int cast drops
            // nothing.
            slider(4, "automining.options.attackSpeed", 0, 20, 1, () -> AutoMining.options.getAttackSpeed(), value -> AutoMining.options.setAttackSpeed((int) value));
            // A step of 0.5 makes the label print a decimal, such as 3.5.
            slider(5, "automining.options.maxDistance", 0, 8, 0.5, () -> AutoMining.options.getMaxDistance(), value -> AutoMining.options.setMaxDistance(value));
            slider(6, "automining.options.blocksPerTick", 1, 20, 1, () -> AutoMining.options.getBlocks_per_tick(), value -> AutoMining.options.setBlocks_per_tick((int) value));

            // Column 1, rows 1–6.
            toggle(1, 1, "automining.options.savetool", () -> AutoMining.options.isSaveTool(), value -> AutoMining.options.setSaveTool(value));
            toggle(1, 2, "automining.options.switchTool", () -> AutoMining.options.isSwitchTool(), value -> AutoMining.options.setSwitchTool(value));
            toggle(1, 3, "automining.options.swingTools", () -> AutoMining.options.isSwingTools(), value -> AutoMining.options.setSwingTools(value));
            toggle(1, 4, "automining.options.notoolBlocks", () -> AutoMining.options.isBreakNonToolBlocks(), value -> AutoMining.options.setBreakNonToolBlocks(value));
            toggle(1, 5, "automining.options.epicFood", () -> AutoMining.options.isEpicFood(), value -> AutoMining.options.setEpicFood(value));
            toggle(1, 6, "automining.options.renderTarget", () -> AutoMining.options.isRenderTarget(), value -> AutoMining.options.setRenderTarget(value));

            // Row 1 of column 2 cycles OFF, SINGLE and CONTINUOUS; the shape button takes row 2
            // below it.
            cycle(1, "automining.options.saveMining", SaveMiningModes.values(), () -> AutoMining.options.isSaveMining(), value -> AutoMining.options.setSaveMining(value));
            ShapeButton shapeButton = new ShapeButton(WIDGET_WIDTH, CircleButton.DEFAULT_HEIGHT, AutoMining.options.getShape());
            shapeButton.method_48229(columnX(2), rowY(2));
            this.method_37063(shapeButton);

            // Cheat mode adds row 7 of column 0, row 3 of column 2, and rows 4–6 of column 2.
            if (AutoMining.options.mode() == Modes.cheat) {
                slider(7, "automining.options.walkSpeed", 0, 10, 0.5, () -> AutoMining.options.getWalkSpeed(), value -> AutoMining.options.setWalkSpeed(value));
                cycle(3, "automining.options.walkDirection", KeyInput.values(), () -> AutoMining.options.getWalkDirection(), value -> AutoMining.options.setWalkDirection(value));
                toggle(2, 4, "automining.options.autoWalk", () -> AutoMining.options.isAutoWalk(), value -> AutoMining.options.setAutoWalk(value));
                toggle(2, 5, "automining.options.walk", () -> AutoMining.options.isDoWalk(), value -> AutoMining.options.setDoWalk(value));
                toggle(2, 6, "automining.options.nuker", () -> AutoMining.options.isNuker(), value -> AutoMining.options.setNuker(value));
            }
        }

        // Fixed on row 8, below the lowest possible row (7), so its position does not depend on
        // the mode.
        this.method_37063(class_4185.method_46430(class_5244.field_24334, button -> this.method_25419())
                .method_46434((this.field_22789 - widgetwidth) / 2, rowY(8), widgetwidth, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);
        guiGraphics.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 15, 16777215);
    }

    /**
     * Runs whenever the screen goes, by Done, by closing or by another screen replacing it, so
     * every way out keeps the changes.
     */
    @Override
    public void method_25432() {
        // Writes the whole Config each time, even when nothing was changed.
        AutoMining.options.save();
    }

    private int columnX(int column) {
        // Centres three columns with 5-pixel gaps, a total width of 3w + 10, and starts column c
        // at c·(w + 5) from the left edge. With w = 100 on a 400-wide screen, the block starts at
        // 200 − 155 = 45, and the columns sit at 45, 150 and 255.
        return this.field_22789 / 2 - (3 * WIDGET_WIDTH + 10) / 2 + column * (WIDGET_WIDTH + 5);
    }

    private int rowY(int row) {
        // Rows start a sixth of the way down and are 24 apart, which leaves 4 pixels between
        // 20-high widgets. On a 240-high screen, row 8 is at 40 + 192 = 232.
        return this.field_22790 / 6 + 24 * row;
    }

    private void slider(int row, String key, double min, double max, double step, DoubleSupplier getter, DoubleConsumer setter) {
        this.method_37063(new Slider(columnX(0), rowY(row), key, min, max, step, getter, setter));
    }

    private void toggle(int column, int row, String key, BooleanSupplier getter, Consumer<Boolean> setter) {
        // The click flips the value read fresh from the getter. The label is then rebuilt from the
        // getter again, so it shows whatever the setter actually stored.
        this.method_37063(class_4185.method_46430(class_2561.method_43471(key).method_10852(Util.booleanTextComponent(getter.getAsBoolean())), button -> {
            setter.accept(!getter.getAsBoolean());
            button.method_25355(class_2561.method_43471(key).method_10852(Util.booleanTextComponent(getter.getAsBoolean())));
        }).method_46434(columnX(column), rowY(row), WIDGET_WIDTH, 20).method_46431());
    }

    /**
     * A button in the right column that steps through the values on left click and back on right
     * click.
     */
    private <T extends Enum<T>> void cycle(int row, String key, T[] values, Supplier<T> getter, Consumer<T> setter) {
        this.method_37063(CircleButton.builder(enumLabel(key, getter.get()), (button, isRightclick) -> {
            // Reads the current value on each click instead of one captured when the button was
            // built, so repeated clicks keep stepping.
            setter.accept(step(values, getter.get(), isRightclick));
            button.method_25355(enumLabel(key, getter.get()));
        }).bounds(columnX(2), rowY(row), WIDGET_WIDTH, 20).build(CycleButton::new));
    }

    /**
     * The value's text is the translated "automining." + value, as ShapeButton does for the shape.
     */
    private static class_2561 enumLabel(String key, Enum<?> value) {
        return class_2561.method_43471(key).method_10852(class_2561.method_43471("automining." + value));
    }

    /**
     * The next value, or the previous one going back; both wrap around.
     */
    private static <T extends Enum<T>> T step(T[] values, T current, boolean back) {
        // Going back adds length − 1 instead of subtracting 1, which keeps the index non-negative.
        // With three values, back from ordinal 0 gives (0 + 2) % 3 = 2, and forward from 2 gives
        // (2 + 1) % 3 = 0.
        return values[(current.ordinal() + (back ? values.length - 1 : 1)) % values.length];
    }

    /**
     * A cycling button drawn as ShapeButton draws itself, less the shape cells: sprite, then
     * message.
     */
    private static class CycleButton extends CircleButton {
        CycleButton(CircleButton.Builder builder) {
            super(builder);
        }

        @Override
        protected void method_75752(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
            guiGraphics.method_52707(class_10799.field_56883, SPRITES.method_52729(this.field_22763, this.method_25367()), this.method_46426(), this.method_46427(), this.method_25368(), this.method_25364(), class_9848.method_61317(this.field_22765));
            this.method_75793(guiGraphics.method_75787(this, class_332.class_12228.field_63850));
        }
    }

    /**
     * A slider over min..max in whole steps; every move writes the value to the settings.
     */
    private static class Slider extends class_357 {
        private final String key;
        private final double min;
        private final double max;
        private final double step;
        private final DoubleConsumer setter;

        Slider(int x, int y, String key, double min, double max, double step, DoubleSupplier getter, DoubleConsumer setter) {
            // The start position is the stored value as a fraction of min..max, cut to 0..1 so
            // that an out-of-range value puts the handle at an end.
            super(x, y, WIDGET_WIDTH, 20, class_2561.method_43470(""), Math.min(1, Math.max(0, (getter.getAsDouble() - min) / (max - min))));
            this.key = key;
            this.min = min;
            this.max = max;
            this.step = step;
            this.setter = setter;
            // called once here so the label shows the current value before any move
            this.method_25346();
        }

        private double value() {
            // Scales the position to the range, rounds to a count of steps from min, then adds min
            // back. For 0..8 with step 0.5 at position 0.44: 3.52 / 0.5 = 7.04, which rounds to 7
            // steps, giving 3.5.
            return this.min + Math.round(this.field_22753 * (this.max - this.min) / this.step) * this.step;
        }

        @Override
        protected void method_25346() {
            // With whole steps the label prints an integer, 3 rather than 3.0. A fractional step
            // prints the double.
            String text = this.step < 1 ? Double.toString(this.value()) : Integer.toString((int) this.value());
            this.method_25355(class_2561.method_43471(this.key).method_10852(class_2561.method_43470(text)));
        }

        @Override
        protected void method_25344() {
            // Writes into the settings on every move, so a value changes while the slider is
            // dragged, well before the screen saves the file.
            this.setter.accept(this.value());
        }
    }
}
