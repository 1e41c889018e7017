// Stand-in for Minecraft's ShortTag.
package net.minecraft.nbt;

public class ShortTag implements Tag {
    private final short data;

    private ShortTag(short data) {
        this.data = data;
    }

    /** valueOf */
    public static ShortTag m_129258_(short data) {
        // Always a new tag; Minecraft caches small values.
        return new ShortTag(data);
    }

    /** getAsInt */
    public int m_7047_() {
        return data;
    }

    @Override
    public String m_7916_() {
        return data + "s";
    }
}
