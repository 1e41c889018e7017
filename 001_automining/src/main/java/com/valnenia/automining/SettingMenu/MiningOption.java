package com.valnenia.automining.SettingMenu;

import com.valnenia.automining.ClientProxy;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public abstract class MiningOption {

    /**
     * All three sliders ignore the miningOptions argument and use ClientProxy.miningOptions, so
     * they need the client setup event to have run first.
     */
    public static final SliderOption MINING_RANGE = new SliderOption("automining.options.range", 0.0D, 8.0D, 1.0F, (miningOptions) -> {
        return ClientProxy.miningOptions.getMiningRange();
    }, (miningOptions, value) -> {
        ClientProxy.miningOptions.setMiningRange(value);
    }, (miningOptions, option) -> {
        double value = option.get(miningOptions);
        // Only an exact stored value of -1 shows this label. Other values are cut to an int, so
        // 2.7 shows "2".
        if (value == -1.0D) {
            return option.genericLabel("Speedmining");
        } else {
            return option.genericLabel(Integer.toString((int) value));
        }
    });
    public static final SliderOption KEEP_FOOD = new SliderOption("automining.options.food", 0.0D, 9.0D, 1.0F, (miningOptions) -> {
        return ClientProxy.miningOptions.getKeepFood();
    }, (miningOptions, value) -> {
        ClientProxy.miningOptions.setKeepFood(value);
    }, (miningOptions, option) -> {
        double value = option.get(miningOptions);
        return option.genericLabel(Integer.toString((int) value));


    });
    public static final SliderOption MINING_SPEED = new SliderOption("automining.options.speed", 0.0D, 4.0D, 1.0F, (miningOptions) -> {
        return ClientProxy.miningOptions.getSpeed();
    }, (miningOptions, value) -> {
        ClientProxy.miningOptions.setSpeed(value);
    }, (miningOptions, option) -> {
        // Rounded, so 2.5 selects speed3. Anything outside 0–4, such as a hand-edited config value
        // of 7, shows the "error" key.
        int min = (int) Math.round(option.get(miningOptions));
        Component component;
        switch (min) {
            case 0:
                component = Component.m_237115_("automining.speed0");
                break;
            case 1:
                component = Component.m_237115_("automining.speed1");
                break;
            case 2:
                component = Component.m_237115_("automining.speed2");
                break;
            case 3:
                component = Component.m_237115_("automining.speed3");
                break;
            case 4:
                component = Component.m_237115_("automining.speed4");
                break;
            default:
                component = Component.m_237115_("error");
        }
        return option.genericValueLabel(component);


    });
    private final Component caption;

    public MiningOption(String captionKey) {
        this.caption = Component.m_237115_(captionKey);
    }

    public abstract AbstractWidget createButton(MiningOptions options, int x, int y, int width);

    protected Component getCaption() {
        return this.caption;
    }

    protected Component pixelValueLabel(int pixels) {
        return Component.m_237110_("options.pixel_value", this.getCaption(), pixels);
    }

    protected Component percentValueLabel(double percent) {
        // The fraction is scaled, then truncated: 0.375 gives 37.
        return Component.m_237110_("options.percent_value", this.getCaption(), (int) (percent * 100.0D));
    }

    protected Component percentAddValueLabel(int percent) {
        return Component.m_237110_("options.percent_add_value", this.getCaption(), percent);
    }

    protected Component genericValueLabel(Component value) {
        return Component.m_237110_("options.generic_value", this.getCaption(), value);
    }

    /**
     * Wraps the number as literal text, so it is never looked up as a translation key.
     */
    protected Component genericValueLabel(int value) {
        return genericValueLabel(Component.m_237113_(Integer.toString(value)));
    }
}
