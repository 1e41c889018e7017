// Stand-in for Minecraft's MultiPlayerGameMode: breaking blocks, attacking, picking inventory slots.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class MultiPlayerGameMode {
    private final Minecraft minecraft;
    private BlockPos destroyBlockPos;
    private float destroyProgress;

    public MultiPlayerGameMode(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    /** getPickRange: the player's block reach */
    public float m_105286_() {
        return (float) minecraft.f_91074_.getBlockReach();
    }

    /** startDestroyBlock: begins anew on the block, with this call's progress. */
    public boolean m_105269_(BlockPos pos, Direction face) {
        destroyBlockPos = null;
        return m_105283_(pos, face);
    }

    /** continueDestroyBlock: adds dig speed / hardness / 30; at 1 the block breaks. Another block starts anew. */
    public boolean m_105283_(BlockPos pos, Direction face) {
        ClientLevel level = minecraft.f_91073_;
        Player player = minecraft.f_91074_;
        BlockState state = level.m_8055_(pos);
        float hardness = state.m_60800_(level, pos);
        if (state.m_60795_() || hardness < 0 && !player.m_7500_()) {
            return false;
        }
        if (!pos.equals(destroyBlockPos)) {
            destroyBlockPos = pos;
            destroyProgress = 0;
        }
        // Always /30; Minecraft uses /100 when the block needs a tool the player lacks.
        destroyProgress += player.m_7500_() || hardness == 0 ? 1 : player.getDigSpeed(state, pos) / hardness / 30.0F;
        if (destroyProgress >= 1) {
            destroyBlockPos = null;
            level.setBlock(pos, Blocks.f_50016_.m_49966_());
            if (!player.m_7500_() && hardness != 0) {
                player.m_21205_().hurt(1);
            }
        }
        return true;
    }

    /** attack: hits a living target with the held item and resets the attack timer. */
    public void m_105223_(Player player, Entity target) {
        if (target instanceof LivingEntity living) {
            // Unlike Minecraft, damage is not scaled by attack strength.
            living.hurt(player.m_21205_().m_41720_().attackDamage());
            player.m_21205_().hurt(1);
        }
        player.m_36334_();
    }

    /** handlePickItem: the slot trades places with the selected hotbar slot. */
    public void m_105206_(int slot) {
        minecraft.f_91074_.m_150109_().pickSlot(slot);
    }
}
