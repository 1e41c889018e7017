/*
 * A pressable button that reports which mouse button was used. method_25306 acts only when the
 * field_22763 and field_22764 flags are both set; it then plays a sound and passes the right-click
 * flag to buttonClick, which forwards it with the button to the OnPress callback. Narration goes
 * through a CreateNarration hook that receives the parent's default message as a supplier. A
 * Builder collects position, size, tooltip and narration and hands itself to a constructor. The
 * base drawing method draws nothing, so subclasses such as ShapeButton supply the visuals.
 */
package com.valnenia.automining.SettingMenu.widgets;

import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.class_11907;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4264;
import net.minecraft.class_5250;
import net.minecraft.class_6382;
import net.minecraft.class_7919;
import net.minecraft.class_8666;

import org.jetbrains.annotations.NotNull;

public class CircleButton extends class_4264{
    public static final int SMALL_WIDTH = 120;
    public static final int DEFAULT_WIDTH = 150;
    public static final int DEFAULT_HEIGHT = 20;
    /**
     * Passes the default narration through unchanged by invoking the supplier it receives.
     */
    protected static final CreateNarration DEFAULT_NARRATION = Supplier::get;
    protected static final class_8666 SPRITES = new class_8666(
            class_2960.method_60656("widget/button"),
            class_2960.method_60656("widget/button_disabled"),
            class_2960.method_60656("widget/button_highlighted")
    );
    protected final CircleButton.OnPress onPress;
    protected final CircleButton.CreateNarration createNarration;

    protected CircleButton(int x, int y, int width, int height, class_2561 message, CircleButton.OnPress onPress, CreateNarration createNarration) {
        super(x, y, width, height, message);
        this.onPress = onPress;
        this.createNarration = createNarration;
    }

    /**
     * Position is left at 0,0 for the caller to set through the parent.
     */
    protected CircleButton(int width, int height, class_2561 message, CircleButton.OnPress onPress, CreateNarration createNarration){
        super(0, 0, width, height, message);
        this.onPress = onPress;
        this.createNarration = createNarration;
    }

    protected CircleButton(CircleButton.Builder builder) {
        this(builder.x, builder.y, builder.width, builder.height, builder.message, builder.onPress, builder.createNarration);
        // The tooltip is applied after the main constructor runs, so a Builder without a tooltip
        // passes null to method_47400.
        this.method_47400(builder.tooltip);
    }

    public static CircleButton.Builder builder(class_2561 message, CircleButton.OnPress onPress) {
        return new CircleButton.Builder(message, onPress);
    }

    public void method_25306(class_11907 input) {
        input.method_74239();
        // the second input flag marks a right click
        if (this.field_22763 && this.field_22764 && (input.method_74232() || input.method_74233())) {
            this.method_25354(class_310.method_1551().method_1483());
            this.buttonClick(input.method_74233());
        }
    }

    protected void method_75752(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {

    }

    /**
     * Subclasses can override this to bypass onPress, as ShapeButton does.
     */
    public void buttonClick(boolean isRightclick) {
        this.onPress.onPress(this, isRightclick);
    }

    @Override
    @NotNull
    protected class_5250 method_25360() {
        // The parent's message is passed as a supplier, so a custom CreateNarration can wrap it,
        // replace it or never compute it.
        return this.createNarration.createNarrationMessage(super::method_25360);
    }

    public void method_47399(class_6382 narrationOutput) {
        this.method_37021(narrationOutput);
    }

    public interface OnPress {
        void onPress(CircleButton button, boolean isRightclick);
    }

    public interface CreateNarration {
        class_5250 createNarrationMessage(Supplier<class_5250> defaultMessageSupplier);
    }

    public static class Builder {
        private final class_2561 message;
        private final CircleButton.OnPress onPress;
        private class_7919 tooltip;
        private int x;
        private int y;
        /**
         * Width and height default to 150 by 20 unless width, size or bounds changes them; x and y
         * default to 0.
         */
        private int width = DEFAULT_WIDTH;
        private int height = DEFAULT_HEIGHT;
        private CircleButton.CreateNarration createNarration;

        public Builder(class_2561 message, CircleButton.OnPress onPress) {
            this.createNarration = CircleButton.DEFAULT_NARRATION;
            this.message = message;
            this.onPress = onPress;
        }

        public CircleButton.Builder pos(int x, int y) {
            this.x = x;
            this.y = y;
            return this;
        }

        public CircleButton.Builder width(int width) {
            this.width = width;
            return this;
        }

        public CircleButton.Builder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public CircleButton.Builder bounds(int x, int y, int width, int height) {
            // Chains pos and size, so it overrides any earlier width call.
            return this.pos(x, y).size(width, height);
        }

        public CircleButton.Builder tooltip(class_7919 tooltip) {
            this.tooltip = tooltip;
            return this;
        }

        public CircleButton.Builder createNarration(CircleButton.CreateNarration createNarration) {
            this.createNarration = createNarration;
            return this;
        }

        public CircleButton build() {
            return this.build(CircleButton::new);
        }

        /**
         * Accepts any constructor reference taking a Builder, letting subclasses reuse this
         * Builder; build() uses CircleButton's own.
         */
        public CircleButton build(Function<CircleButton.Builder, CircleButton> builder) {
            return builder.apply(this);
        }
    }
}
