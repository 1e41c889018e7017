// Stand-in for Minecraft 1.16's Style (host): its colour.
package net.minecraft.util.text;

public record Style(TextFormatting color) {
    /** EMPTY */
    public static final Style field_240709_b_ = new Style(null);

    /** applyFormatting */
    public Style func_240712_a_(TextFormatting formatting) {
        // Any formatting becomes the colour here; Minecraft keeps the rest of the style.
        return new Style(formatting);
    }
}
