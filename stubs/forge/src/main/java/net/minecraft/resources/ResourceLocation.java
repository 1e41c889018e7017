// Stand-in for Minecraft's ResourceLocation: an id by its path (every id here is in Minecraft's namespace).
package net.minecraft.resources;

public record ResourceLocation(String path) {
    /** getPath */
    public String m_135815_() {
        // Nothing is checked here; Minecraft throws on an invalid path.
        return path;
    }
}
