/*
 * Slider widget that edits one SliderOption of a MiningOptions. It opens at the option's current
 * value as a fraction, writes each new position back through toValue and set, and takes its text
 * from the option's label function.
 */
package com.valnenia.automining.SettingMenu;

import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class SliderButton extends AbstractSliderButton {
    private final SliderOption option;
    private final MiningOptions options;

    public SliderButton(MiningOptions options, int x, int y, int width, int hight, SliderOption sliderOption) {

        // Starts at toPct of the current value.
        super(x, y, width, hight, Component.m_237119_(), sliderOption.toPct(sliderOption.get(options)));
        this.option = sliderOption;
        this.options = options;
        // Called here so the widget carries the option's label from construction on, not only
        // after the first move.
        this.m_5695_();
    }

    protected void m_5697_() {
        // toValue snaps to the step and clamps to min..max before the setter sees the value, so
        // the stored setting stays on the option's grid.
        this.option.set(this.options, this.option.toValue(this.f_93577_));
    }

    protected void m_5695_() {
        this.m_93666_(this.option.getMessage(this.options));
    }
}
