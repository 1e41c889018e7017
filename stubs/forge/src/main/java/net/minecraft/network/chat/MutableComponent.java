// Stand-in for Minecraft's MutableComponent: contents and appended siblings; the style is for drawing, which is not rebuilt.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

public class MutableComponent implements Component {
    private final ComponentContents contents;
    private final List<Component> siblings = new ArrayList<>();

    private MutableComponent(ComponentContents contents) {
        this.contents = contents;
    }

    /** create */
    public static MutableComponent m_237204_(ComponentContents contents) {
        return new MutableComponent(contents);
    }

    /** setStyle */
    public MutableComponent m_6270_(Style style) {
        return this;
    }

    /** append */
    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override
    public String getString() {
        StringBuilder text = new StringBuilder(contents.text());
        siblings.forEach(s -> text.append(s.getString()));
        return text.toString();
    }
}
