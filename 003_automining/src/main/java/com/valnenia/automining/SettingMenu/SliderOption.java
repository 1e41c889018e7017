/*
 * Describes a numeric mining setting edited by a slider. Getter and setter lambdas reach into
 * MiningOptions, snap puts values onto the step grid within min..max, and toPct and toValue
 * convert between a value and the 0..1 fraction a SliderButton holds. createButton builds that
 * 20-high button. The button reads through get and toPct when built, writes through toValue and
 * set when moved, and asks getMessage, which defers to the label function, for its text.
 */
package com.valnenia.automining.SettingMenu;

import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

/**
 * A setting shown as a slider between min and max, moving in steps of step.
 */
public class SliderOption extends MiningOption {
    private final double min;
    private final double max;
    private final float step;
    private final Function<MiningOptions, Double> getter;
    private final BiConsumer<MiningOptions, Double> setter;
    /**
     * Gets this option as well as the settings, so one lambda shape can build the text for any
     * slider.
     */
    private final BiFunction<MiningOptions, SliderOption, Component> label;

    public SliderOption(String captionKey, double min, double max, float step, Function<MiningOptions, Double> getter,
            BiConsumer<MiningOptions, Double> setter, BiFunction<MiningOptions, SliderOption, Component> label) {
        super(captionKey);
        this.min = min;
        this.max = max;
        this.step = step;
        this.getter = getter;
        this.setter = setter;
        this.label = label;
    }

    public AbstractWidget createButton(MiningOptions options, int x, int y, int width) {
        return new SliderButton(options, x, y, width, 20, this);
    }

    public double get(MiningOptions options) {
        return getter.apply(options);
    }

    public void set(MiningOptions options, double value) {
        setter.accept(options, value);
    }

    /**
     * The slider's fraction, 0 at min and 1 at max.
     */
    public double toPct(double value) {
        // With min 0, max 8 and step 1, value 3.4 snaps to 3, giving 3 / 8 = 0.375.
        return (snap(value) - min) / (max - min);
    }

    /**
     * The value at a slider fraction, snapped to the step and kept within min..max.
     */
    public double toValue(double pct) {
        // With min 0, max 8 and step 1, pct 0.45 gives 3.6, which rounds to 4.
        return snap(min + (max - min) * pct);
    }

    private double snap(double value) {
        if (step > 0.0F) {
            // Rounds to the nearest multiple of step counted from zero, not from min: with step
            // 0.5, 4.3 / 0.5 = 8.6 rounds to 9, giving 4.5.
            value = step * Math.round(value / step);
        }
        // Clamps after rounding, so a value rounded past an end comes back to it; with a step of 0
        // or less only this clamp applies.
        return Math.max(min, Math.min(max, value));
    }

    public Component getMessage(MiningOptions options) {
        return label.apply(options, this);
    }

    protected Component genericLabel(String value) {
        return genericValueLabel(Component.m_237113_(value));
    }
}
