// Stand-in for Minecraft's text Style: the colour only.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class Style {
    /** EMPTY */
    public static final Style f_131099_ = new Style(null);
    public final ChatFormatting color;

    private Style(ChatFormatting color) {
        this.color = color;
    }

    /** applyFormat */
    public Style m_131157_(ChatFormatting format) {
        // Any format becomes the colour here; Minecraft keeps the rest of the style.
        return new Style(format);
    }
}
