// Stand-in for Minecraft's translatable text: resolved through Language, %s filled with the arguments.
package net.minecraft.network.chat.contents;

import java.util.Arrays;
import java.util.IllegalFormatException;

import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentContents;

public class TranslatableContents implements ComponentContents {
    private final String key;
    private final Object[] args;

    public TranslatableContents(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    @Override
    public String text() {
        String pattern = Language.m_128107_().m_6834_(key);
        try {
            // Java accepts every format specifier here; Minecraft's own parser allows only %s,
            // %n$s and %%.
            return String.format(pattern, Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : String.valueOf(a)).toArray());
        } catch (IllegalFormatException e) {
            return pattern;
        }
    }
}
