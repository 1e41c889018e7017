// Stand-in for Minecraft's text Component.
package net.minecraft.network.chat;

import net.minecraft.network.chat.contents.LiteralContents;
import net.minecraft.network.chat.contents.TranslatableContents;

public interface Component {
    /** translatable */
    static MutableComponent m_237115_(String key) {
        return MutableComponent.m_237204_(new TranslatableContents(key));
    }

    /** translatable with arguments */
    static MutableComponent m_237110_(String key, Object... args) {
        return MutableComponent.m_237204_(new TranslatableContents(key, args));
    }

    /** literal */
    static MutableComponent m_237113_(String text) {
        return MutableComponent.m_237204_(new LiteralContents(text));
    }

    /** empty */
    static MutableComponent m_237119_() {
        return m_237113_("");
    }

    String getString();
}
