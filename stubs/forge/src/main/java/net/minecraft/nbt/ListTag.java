// Stand-in for Minecraft's ListTag.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
    @Override
    public String m_7916_() {
        // Unlike Minecraft, elements print by toString, not as SNBT.
        return toString();
    }
}
