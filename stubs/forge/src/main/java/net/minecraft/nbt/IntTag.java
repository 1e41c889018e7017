// Stand-in for Minecraft's IntTag.
package net.minecraft.nbt;

public class IntTag implements Tag {
    private final int data;

    private IntTag(int data) {
        this.data = data;
    }

    /** valueOf */
    public static IntTag m_128679_(int data) {
        // Always a new tag; Minecraft caches small values.
        return new IntTag(data);
    }

    /** getAsInt */
    public int m_7047_() {
        return data;
    }

    @Override
    public String m_7916_() {
        return String.valueOf(data);
    }
}
