/*
 * Converts a numeric setting between the 0–1 fraction a slider works on and a value in
 * minValue..maxValue, snapped to the step. The getter and setter functions read and write that
 * value on a MiningOptions. The label function builds the shown text from the options and this
 * option. createButton hands this option itself to a SliderButton.
 */
package com.valnenia.automining.SettingMenu;

import java.util.Collections;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

/**
 * A numeric option shown as a SliderButton. The slider works on a 0–1 fraction; toValue maps it
 * back onto min..max, snapped to the step.
 */
public class SliderOption extends MiningOption {
    protected final float step;
    protected final double minValue;
    protected final double maxValue;
    private final Function<MiningOptions, Double> getter;
    private final BiConsumer<MiningOptions, Double> setter;
    private final BiFunction<MiningOptions, SliderOption, Component> label;

    public SliderOption(String captionKey, double minValue, double maxValue, float step, Function<MiningOptions, Double> getter, BiConsumer<MiningOptions, Double> setter, BiFunction<MiningOptions, SliderOption, Component> label) {
        super(captionKey);
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.step = step;
        this.getter = getter;
        this.setter = setter;
        this.label = label;
    }

    public AbstractWidget createButton(MiningOptions options, int x, int y, int width) {
        return new SliderButton(options, x, y, width, 20, this, Collections.emptyList());
    }

    public double toPct(double value) {
        // The value is snapped and clamped before it is scaled: with 0..8 and step 1, 3.2 snaps to
        // 3, and 3 / 8 gives 0.375.
        return (this.clamp(value) - this.minValue) / (this.maxValue - this.minValue);
    }

    public double toValue(double pct) {
        // pct is first cut to 0..1 and the scaled result is then snapped. With 0..8 and step 1,
        // 0.55 gives 4.4, which rounds to 4. A pct of 1.3 is cut to 1 and gives 8.
        return this.clamp(this.minValue + (this.maxValue - this.minValue) * Math.max(0.0D, Math.min(1.0D, pct)));
    }

    private double clamp(double value) {
        if (this.step > 0.0F) {
            // Rounds to the nearest multiple of step counted from zero, not from minValue. A step
            // of zero or less leaves the value unsnapped.
            value = this.step * Math.round(value / this.step);
        }
        // Clamping after snapping keeps a rounded value from landing outside the range.
        return Math.max(this.minValue, Math.min(this.maxValue, value));
    }

    public double get(MiningOptions options) {
        return this.getter.apply(options);
    }

    public void set(MiningOptions options, double value) {
        this.setter.accept(options, value);
    }

    public Component getMessage(MiningOptions options) {
        return this.label.apply(options, this);
    }

    protected Component genericLabel(String value) {
        return this.genericValueLabel(Component.m_237113_(value));
    }
}
