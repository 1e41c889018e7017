/*
 * Base for a settings widget that carries its translated caption and builds its own widget through
 * createButton. Four static SliderOption instances each bind a range, a step, a getter, a setter
 * and a label function to one MiningOptions field. SettingScreen lays these out as rows, and each
 * slider writes through its setter as it moves, so the options object is already up to date when
 * it is saved.
 */
package com.valnenia.automining.SettingMenu;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public abstract class MiningOption {

    /**
     * Range runs from 0 to 8 in whole steps; the getter and setter read and write the options
     * object directly.
     */
    public static final SliderOption MINING_RANGE = new SliderOption("automining.options.range", 0.0D, 8.0D, 1.0F, (miningOptions) -> {
        return miningOptions.getMiningRange();
    }, (miningOptions, value) -> {
        miningOptions.setMiningRange(value);
    }, (miningOptions, option) -> {
        double value = option.get(miningOptions);
        // Values are cut to an int, so 2.7 shows "2".
        return option.genericLabel(Integer.toString((int) value));
    });
    /**
     * Keep food runs from 0 to 9 in whole steps; like the range slider, its label cuts the value
     * to an int.
     */
    public static final SliderOption KEEP_FOOD = new SliderOption("automining.options.food", 0.0D, 9.0D, 1.0F, (miningOptions) -> {
        return miningOptions.getKeepFood();
    }, (miningOptions, value) -> {
        miningOptions.setKeepFood(value);
    }, (miningOptions, option) -> {
        double value = option.get(miningOptions);
        return option.genericLabel(Integer.toString((int) value));
    });
    /**
     * The speed slider spans 0 to 4, one label key for each whole step.
     */
    public static final SliderOption MINING_SPEED = new SliderOption("automining.options.speed", 0.0D, 4.0D, 1.0F, (miningOptions) -> {
        return miningOptions.getSpeed();
    }, (miningOptions, value) -> {
        miningOptions.setSpeed(value);
    }, (miningOptions, option) -> {
        // Rounded, so 2.5 selects speed3. Anything outside 0-4, such as a hand-edited config value
        // of 7, shows the "error" key.
        int min = (int) Math.round(option.get(miningOptions));
        Component component = min >= 0 && min <= 4 ? Component.m_237115_("automining.speed" + min)
                : Component.m_237115_("error");
        return option.genericValueLabel(component);
    });
    // Half-block steps; a value at or above the reach leaves the distance to the reach.
    public static final SliderOption MAX_DISTANCE = new SliderOption("automining.options.maxDistance", 1.0D, 8.0D, 0.5F, (miningOptions) -> {
        return miningOptions.getMaxDistance();
    }, (miningOptions, value) -> {
        miningOptions.setMaxDistance(value);
    }, (miningOptions, option) -> {
        // The raw double is shown, so half steps read as, for example, "6.5".
        return option.genericLabel(Double.toString(option.get(miningOptions)));
    });
    private final Component caption;

    public MiningOption(String captionKey) {
        this.caption = Component.m_237115_(captionKey);
    }

    /**
     * Each subclass builds its widget at the given position and width, bound to the passed options
     * object.
     */
    public abstract AbstractWidget createButton(MiningOptions options, int x, int y, int width);

    protected Component getCaption() {
        return this.caption;
    }

    protected Component genericValueLabel(Component value) {
        // Combines the caption with the given value using the shared "options.generic_value"
        // translation pattern.
        return Component.m_237110_("options.generic_value", this.getCaption(), value);
    }
}
