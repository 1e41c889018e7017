// Stand-in for Minecraft's World (intermediary class_1937): block states by position (air elsewhere),
// block entities, entities and the registries.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1937 {
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    public final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    public final List<class_1297> entities = new ArrayList<>();
    private final class_5455 registries = new class_5455()
            .add(class_7924.field_41265, new class_2378<>(class_1893.field_9131, class_1893.field_9118));

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    /** setBlockState; air removes the block and its block entity */
    public boolean method_8501(class_2338 pos, class_2680 state) {
        if (state.method_26215()) {
            blocks.remove(pos);
            blockEntities.remove(pos);
        } else {
            blocks.put(pos, state);
        }
        // Always true here; Minecraft returns false when nothing changed.
        return true;
    }

    public boolean method_22347(class_2338 pos) {
        return method_8320(pos).method_26215();
    }

    /** isSpaceEmpty: no block's shape overlaps the box (touching is not overlapping); entities are not counted */
    public boolean method_8587(class_1297 entity, class_238 box) {
        for (int x = (int) Math.floor(box.field_1323); x < box.field_1320; x++) {
            for (int y = (int) Math.floor(box.field_1322); y < box.field_1325; y++) {
                for (int z = (int) Math.floor(box.field_1321); z < box.field_1324; z++) {
                    class_2338 pos = new class_2338(x, y, z);
                    // Any non-empty shape fills its whole cell here, unlike Minecraft.
                    if (!method_8320(pos).method_26218(this, pos).method_1110()) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    public class_5455 method_30349() {
        return registries;
    }
}
