// Stand-in for Minecraft's VertexConsumerProvider (intermediary class_4597): a buffer per render layer.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public interface class_4597 {
    /** getBuffer */
    class_4588 method_73477(class_1921 layer);

    /** Immediate: keeps its buffers until the next frame clears them, so what was drawn can be read */
    class class_4598 implements class_4597 {
        private final Map<class_1921, class_4588> buffers = new HashMap<>();

        @Override
        public class_4588 method_73477(class_1921 layer) {
            return buffers.computeIfAbsent(layer, key -> new class_4588());
        }

        public void clear() {
            buffers.clear();
        }
    }
}
