// Stand-in for Minecraft's CompoundTag: named tags.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    /** get */
    public Tag m_128423_(String key) {
        return tags.get(key);
    }

    /** put */
    public Tag m_128365_(String key, Tag tag) {
        return tags.put(key, tag);
    }

    @Override
    public String m_7916_() {
        // Gives Map.toString's form, not Minecraft's SNBT text.
        return tags.toString();
    }
}
