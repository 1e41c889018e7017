// Stand-in for Minecraft 1.16's TranslationTextComponent (host): a key and the parts appended to it; the style is for drawing, which is not rebuilt.
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.locale.Language;

public class TranslationTextComponent {
    private final String key;
    private final List<Object> siblings = new ArrayList<>();

    public TranslationTextComponent(String key) {
        this.key = key;
    }

    /** setStyle */
    public TranslationTextComponent func_240703_c_(Style style) {
        return this;
    }

    /** append */
    public TranslationTextComponent func_230529_a_(TranslationTextComponent sibling) {
        siblings.add(sibling);
        return this;
    }

    /** appendString */
    public TranslationTextComponent func_240702_b_(String text) {
        siblings.add(text);
        return this;
    }

    /** The translated text with what was appended. */
    public String getString() {
        StringBuilder text = new StringBuilder(Language.m_128107_().m_6834_(key));
        for (Object sibling : siblings)
            text.append(sibling instanceof TranslationTextComponent c ? c.getString() : sibling);
        return text.toString();
    }
}
