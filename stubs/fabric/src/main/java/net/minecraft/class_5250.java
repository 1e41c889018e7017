// Stand-in for Minecraft's MutableText (intermediary class_5250): a literal or translated text with a
// colour and appended siblings; LANG is the loaded language (key to text).
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_5250 implements class_2561 {
    public static final Map<String, String> LANG = new HashMap<>();
    private final String content;
    private final boolean translate;
    private final List<class_2561> siblings = new ArrayList<>();
    public class_124 color;

    class_5250(String content, boolean translate) {
        this.content = content;
        this.translate = translate;
    }

    /** append */
    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    /** formatted */
    public class_5250 method_27692(class_124 formatting) {
        this.color = formatting;
        return this;
    }

    @Override
    public String getString() {
        StringBuilder text = new StringBuilder(translate ? LANG.getOrDefault(content, content) : content);
        siblings.forEach(sibling -> text.append(sibling.getString()));
        return text.toString();
    }

    @Override
    public String toString() {
        return getString();
    }
}
