// Stand-in for Minecraft's StringTag.
package net.minecraft.nbt;

public class StringTag implements Tag {
    private final String data;

    private StringTag(String data) {
        this.data = data;
    }

    /** valueOf */
    public static StringTag m_129297_(String data) {
        // Null is kept here; Minecraft's throws on it.
        return new StringTag(data);
    }

    @Override
    public String m_7916_() {
        return data;
    }
}
