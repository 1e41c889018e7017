// Stand-in for Minecraft's Block (intermediary class_2248): hardness, whether it needs a correct tool
// for drops, whether it takes the use key, and its tags; one block state per block.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_2248 {
    final float hardness;
    final boolean toolRequired;
    final boolean usable;
    final Set<class_6862<class_2248>> tags = new HashSet<>();
    private final class_2680 defaultState = new class_2680(this);

    /** Tags are paths in the minecraft namespace, e.g. "mineable/pickaxe"; hardness -1 is unbreakable. */
    public class_2248(float hardness, boolean toolRequired, boolean usable, String... tags) {
        this.hardness = hardness;
        this.toolRequired = toolRequired;
        this.usable = usable;
        for (String tag : tags) {
            this.tags.add(new class_6862<>(class_2960.method_60656(tag)));
        }
    }

    /** getDefaultState */
    public class_2680 method_9564() {
        return defaultState;
    }
}
