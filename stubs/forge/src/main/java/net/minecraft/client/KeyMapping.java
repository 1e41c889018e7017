// Stand-in for Minecraft's KeyMapping: click counts and down state, found by key.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
    /**
     * Each key keeps a list of all its mappings in this stub, so click and set reach every one of
     * them; Minecraft's own map holds one mapping per key, the last one constructed.
     */
    private static final Map<InputConstants.Key, List<KeyMapping>> MAP = new HashMap<>();
    private final String name;
    private final String category;
    private final InputConstants.Key key;
    private boolean isDown;
    private int clickCount;

    public KeyMapping(String name, int keyCode, String category) {
        this.name = name;
        this.key = new InputConstants.Key(keyCode);
        this.category = category;
        MAP.computeIfAbsent(key, k -> new ArrayList<>()).add(this);
    }

    /** click */
    public static void m_90835_(InputConstants.Key key) {
        MAP.getOrDefault(key, List.of()).forEach(k -> k.clickCount++);
    }

    /** set */
    public static void m_90837_(InputConstants.Key key, boolean down) {
        MAP.getOrDefault(key, List.of()).forEach(k -> k.isDown = down);
    }

    /** Host side: forgets every mapping, for a fresh load. */
    public static void resetAll() {
        MAP.clear();
    }

    /** consumeClick */
    public boolean m_90857_() {
        if (clickCount == 0) {
            return false;
        }
        clickCount--;
        return true;
    }

    public boolean isDown() {
        return isDown;
    }

    public InputConstants.Key getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }
}
