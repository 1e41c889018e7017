// Stand-in for Minecraft's ListTag.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
    @Override
    public String m_7916_() {
        StringBuilder s = new StringBuilder("[");
        forEach(t -> s.append(s.length() > 1 ? "," : "").append(t.m_7916_()));
        return s.append(']').toString();
    }
}
