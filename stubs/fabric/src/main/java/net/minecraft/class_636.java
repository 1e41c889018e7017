// Stand-in for Minecraft's ClientPlayerInteractionManager (intermediary class_636): block breaking
// progress and entity attacks of the client's player.
package net.minecraft;

public class class_636 {
    private final class_310 client;
    private class_2338 breakingPos;
    private float progress;

    public class_636(class_310 client) {
        this.client = client;
    }

    /** attackBlock: creative or a block whose progress reaches 1 in one tick breaks at once, else breaking starts */
    public boolean method_2910(class_2338 pos, class_2350 side) {
        class_2680 state = client.field_1687.method_8320(pos);
        if (state.method_26215() || pos.equals(breakingPos)) {
            return !state.method_26215();
        }
        // No packet tells the server of the hit here, unlike Minecraft.
        if (client.field_1724.method_68878() || state.method_26165(client.field_1724, client.field_1687, pos) >= 1) {
            breakBlock(pos);
        } else {
            breakingPos = pos;
            progress = 0;
        }
        return true;
    }

    /** updateBlockBreakingProgress: adds this tick's progress, breaking the block at 1; another block starts anew */
    public boolean method_2902(class_2338 pos, class_2350 side) {
        if (!pos.equals(breakingPos)) {
            return method_2910(pos, side);
        }
        class_2680 state = client.field_1687.method_8320(pos);
        progress += state.method_26165(client.field_1724, client.field_1687, pos);
        if (progress >= 1) {
            breakBlock(pos);
        }
        return true;
    }

    /** The block turns to air; outside creative the held tool loses a point and is gone at its maximum. */
    private void breakBlock(class_2338 pos) {
        breakingPos = null;
        client.field_1687.method_8501(pos, class_2246.field_10124.method_9564());
        damageHeld(client.field_1724, 1);
    }

    /** attackEntity: the cooldown starts over and the weapon pays its attack's durability; the target is not rebuilt */
    public void method_2918(class_1657 player, class_1297 target) {
        // No packet is sent and the target takes no harm, unlike Minecraft.
        player.ticksSinceAttack = 0;
        Integer cost = player.method_6047().method_58694(class_9334.field_55878);
        damageHeld(player, cost == null ? 0 : cost);
    }

    private static void damageHeld(class_1657 player, int amount) {
        class_1799 stack = player.method_6047();
        if (player.method_68878() || stack.method_7936() == 0 || amount == 0) {
            return;
        }
        stack.method_7974(stack.method_7919() + amount);
        if (stack.method_7919() >= stack.method_7936()) {
            stack.method_7934(stack.method_7947());
        }
    }
}
