// Stand-in for Minecraft's DrawContext (intermediary class_332): the draw calls are recorded as lines
// of text, not drawn.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class class_332 {
    public final List<String> drawn = new ArrayList<>();

    /** drawGuiTexture */
    public void method_52707(String pipeline, class_2960 sprite, int x, int y, int width, int height, int color) {
        drawn.add("sprite " + sprite + " " + x + " " + y + " " + width + " " + height + " " + Integer.toHexString(color));
    }

    /** fill: a width by height rectangle */
    public void method_73198(int x, int y, int width, int height, int color) {
        drawn.add("fill " + x + " " + y + " " + width + " " + height + " " + Integer.toHexString(color));
    }

    /** drawCenteredTextWithShadow */
    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        // Position and colour are dropped here; Minecraft draws the text there.
        drawn.add("text " + text.getString());
    }

    /** the text output for a widget's label */
    public Consumer<class_2561> method_75787(class_339 widget, class_12228 hover) {
        return text -> drawn.add("text " + text.getString());
    }

    /** how a label reacts to the mouse */
    public enum class_12228 {
        field_63850
    }
}
