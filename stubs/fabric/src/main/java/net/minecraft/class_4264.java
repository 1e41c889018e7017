// Stand-in for Minecraft's PressableWidget (intermediary class_4264): a widget that a click presses.
package net.minecraft;

import java.util.function.Consumer;

public abstract class class_4264 extends class_339 {
    public class_4264(int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    /** onPress */
    public abstract void method_25306(class_11907 input);

    @Override
    public void method_25348(class_11909 click, boolean doubled) {
        method_25306(click);
    }

    @Override
    protected final void method_48579(class_332 context, int mouseX, int mouseY, float partialTick) {
        method_75752(context, mouseX, mouseY, partialTick);
    }

    /** draws the widget */
    protected abstract void method_75752(class_332 context, int mouseX, int mouseY, float partialTick);

    /** draws the message through the text output */
    protected void method_75793(Consumer<class_2561> text) {
        text.accept(method_25369());
    }
}
