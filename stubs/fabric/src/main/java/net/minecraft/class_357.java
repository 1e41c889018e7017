// Stand-in for Minecraft's SliderWidget (intermediary class_357): a value from 0 to 1 that a click
// sets from where it lands across the slider.
package net.minecraft;

public abstract class class_357 extends class_339 {
    protected double field_22753;

    public class_357(int x, int y, int width, int height, class_2561 message, double value) {
        super(x, y, width, height, message);
        this.field_22753 = value;
    }

    /** updateMessage */
    protected abstract void method_25346();

    /** applyValue */
    protected abstract void method_25344();

    /** The value follows the click, 4 px in from each end; a changed value is applied. */
    @Override
    public void method_25348(class_11909 click, boolean doubled) {
        double value = Math.clamp((click.x() - (method_46426() + 4)) / (field_22758 - 8), 0.0, 1.0);
        if (value != field_22753) {
            field_22753 = value;
            method_25344();
        }
        method_25346();
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float partialTick) {
        // Only the message is drawn; Minecraft also draws the track and handle.
        context.method_75787(this, class_332.class_12228.field_63850).accept(method_25369());
    }
}
