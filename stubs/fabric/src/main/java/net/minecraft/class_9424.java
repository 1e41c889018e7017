// Stand-in for Minecraft's ToolComponent (intermediary class_9424): the blocks (by tag) a tool is correct
// for, its speed on them (1 elsewhere), and whether it may break blocks in creative (false for swords).
package net.minecraft;

public class class_9424 {
    private final class_6862<class_2248> correctFor;
    private final float speed;
    private final boolean breaksInCreative;

    public class_9424(String correctForTag, float speed, boolean breaksInCreative) {
        this.correctFor = new class_6862<>(class_2960.method_60656(correctForTag));
        this.speed = speed;
        this.breaksInCreative = breaksInCreative;
    }

    /** isCorrectForDrops */
    public boolean method_58426(class_2680 state) {
        return state.method_40144().anyMatch(correctFor::equals);
    }

    /** getSpeed */
    public float method_58425(class_2680 state) {
        return method_58426(state) ? speed : 1;
    }

    public boolean comp_3480() {
        return breaksInCreative;
    }
}
