// Stand-in for Minecraft 1.16's PlayerController (host): block breaking progress and attacks.
package net.minecraft.client.multiplayer;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;

public class PlayerController {
    private BlockPos current;
    private float progress;

    /**
     * onPlayerDamageBlock: each call adds dig speed / hardness / 30 of progress on the block (a new
     * block starts from 0, an instant one goes at once); a finished block turns to air and costs the
     * held tool a point.
     */
    public boolean func_180512_c(BlockPos pos, Direction face) {
        Minecraft mc = Minecraft.func_71410_x();
        Block block = mc.field_71441_e.func_180495_p(pos).func_177230_c();
        if (block.hardness < 0 || block == Blocks.field_150350_a)
            return false;
        if (!pos.equals(current)) {
            current = pos;
            progress = 0;
        }
        ItemStack tool = mc.field_71439_g.func_184614_ca();
        // Creative mode is not checked and the divisor is always 30, unlike Minecraft's 100 for
        // unharvestable blocks.
        progress += block.hardness == 0 ? 1 : tool.func_77973_b().func_150893_a(tool, block.func_176223_P()) / block.hardness / 30;
        if (progress >= 1) {
            mc.field_71441_e.func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
            tool.wear(1);
            current = null;
        }
        return true;
    }

    /** attackEntity: hits with the held item's damage times the attack strength, then restarts the attack timer. */
    public void func_78764_a(ClientPlayerEntity player, Entity target) {
        ItemStack stack = player.func_184614_ca();
        target.health -= stack.func_77973_b().attackDamage() * player.func_184825_o(0.5f);
        player.ticksSinceLastSwing = 0;
        stack.wear(1);
    }
}
