// Stand-in for Minecraft's BlockState (intermediary class_2680): the state of one block.
package net.minecraft;

import java.util.stream.Stream;

public class class_2680 {
    private final class_2248 block;

    class_2680(class_2248 block) {
        this.block = block;
    }

    public class_2248 method_26204() {
        return block;
    }

    public boolean method_26215() {
        return block == class_2246.field_10124;
    }

    /** getOutlineShape: a full cube; none for air and fluids */
    public class_265 method_26218(class_1937 world, class_2338 pos) {
        // Every other block is a full cube here; in Minecraft the shape depends on the block, as
        // for a slab.
        return method_26215() || block instanceof class_2404 ? class_265.EMPTY : class_265.FULL_CUBE;
    }

    /** getHardness */
    public float method_26214(class_1937 world, class_2338 pos) {
        return block.hardness;
    }

    /** isToolRequired */
    public boolean method_29291() {
        return block.toolRequired;
    }

    public Stream<class_6862<class_2248>> method_40144() {
        return block.tags.stream();
    }

    public class_3610 method_26227() {
        return new class_3610(!(block instanceof class_2404));
    }

    /** Breaking progress per tick: the player's speed over the hardness, /30 when it drops, else /100. */
    public float method_26165(class_1657 player, class_1937 world, class_2338 pos) {
        if (block.hardness == -1) {
            return 0;
        }
        class_9424 tool = player.method_6047().method_58694(class_9334.field_50077);
        boolean drops = !block.toolRequired || tool != null && tool.method_58426(this);
        return player.method_7351(this) / block.hardness / (drops ? 30 : 100);
    }

    /** use with an item in hand: only a block that takes the use key acts */
    public class_1269 method_55780(class_1799 stack, class_1937 world, class_1657 player, class_1268 hand, class_3965 hit) {
        return block.usable ? class_1269.field_5812 : class_1269.field_5811;
    }

    /** use with an empty hand */
    public class_1269 method_55781(class_1937 world, class_1657 player, class_3965 hit) {
        return block.usable ? class_1269.field_5812 : class_1269.field_5811;
    }
}
