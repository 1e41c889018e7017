/*
 * Checks finer rules of the mining run on the same host setup: the cells each shape takes from a
 * range-2 layer, when a save-mining layer counts as finished, where max distance applies, and how
 * the wear margin on a tool grows with range.
 */
package com.valnenia.automining;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valnenia.automining.SettingMenu.Icon;
import com.valnenia.automining.SettingMenu.SaveMiningModes;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.ForgeHost;
import org.junit.jupiter.api.Test;

class RulesTest extends GameTest {
    @Test
    void eachShapeTakesItsCellsOfTheAreaButNotTheColumnBelow() throws Exception {
        // Range 2 on the south face: the plane x, y; (0, -2) lies in the column below the centre.
        String[] expected = {"Square 23", "Cross 7", "Hline 4", "Vline 3", "Circle 8"};
        // load() runs again for each shape, so every pass starts from a fresh world and default
        // settings.
        for (Icon shape : Icon.values()) {
            load();
            advanced();
            options.setMiningRange(2D);
            options.setShape(shape);
            // Creative, so every stone in the shape breaks in the first tick and one tick shows
            // the whole pattern.
            player.creative = true;
            wall(Blocks.f_50069_, 2, -1);
            key(N);
            ForgeHost.tick();
            int broken = 0;
            for (int x = -2; x <= 2; x++) {
                for (int y = 63; y <= 67; y++) {
                    broken += air(new BlockPos(x, y, -1)) ? 1 : 0;
                }
            }
            // Square 23 is the 25 cells of the 5 by 5 face without the centre and the cell below
            // it, both checked next as still standing.
            assertEquals(expected[shape.ordinal()], shape + " " + broken);
            assertFalse(air(FRONT) || air(new BlockPos(0, 63, -1)), shape.toString());
        }
    }

    @Test
    void layerIsFinishedWithSkippedCellsButNotWithAnUnbrokenOne() {
        advanced();
        options.setMiningRange(1D);
        options.setSaveMining(SaveMiningModes.SINGLE);
        options.setSwitchTool(false);
        wall(Blocks.f_50034_, 1, -1);
        put(Blocks.f_50752_, new BlockPos(-1, 64, -1));
        // Bedrock and water are skipped and do not hold the layer open, but the log, which the
        // pickaxe cannot take with switching off, does.
        put(Blocks.WATER, new BlockPos(1, 64, -1));
        BlockPos log = new BlockPos(1, 66, -1);
        put(Blocks.f_49999_, log);
        give(0, new PickaxeItem(Tiers.DIAMOND));
        key(N);
        ForgeHost.tick(5);
        assertTrue(air(FRONT));
        assertEquals("Auto mining: on", lastMessage(), "the pickaxe cannot take the log");
        // Once the log is replaced, the next tick reports the layer finished.
        put(Blocks.f_50016_, log);
        ForgeHost.tick();
        assertEquals("Finished the layer", lastMessage());
    }

    @Test
    void maxDistanceLimitsOnlyWithinReachAndWithoutSaveMining() {
        advanced();
        BlockPos far = new BlockPos(0, 65, -4);
        put(Blocks.f_50069_, far);
        give(0, new PickaxeItem(Tiers.DIAMOND));
        // The block's nearest corner is 4.57 away, just past 4.5, while 4.52 already exceeds the
        // reach of 4.5, where the limit stops applying.
        options.setMaxDistance(4.5);
        key(N);
        ForgeHost.tick(10);
        assertFalse(air(far), "its corner is 4.57 away");
        options.setMaxDistance(4.52);
        ForgeHost.tick(10);
        assertTrue(air(far), "beyond the reach of 4.5 it limits nothing");
        put(Blocks.f_50069_, far);
        options.setMaxDistance(4.5);
        // Off, then on with SINGLE, captures the block as the target, and a saved target is mined
        // whatever the max distance.
        key(N);
        options.setSaveMining(SaveMiningModes.SINGLE);
        key(N);
        ForgeHost.tick(10);
        assertTrue(air(far));
    }

    @Test
    void wearMarginGrowsWithTheRange() {
        advanced();
        options.setMiningRange(1D);
        put(Blocks.f_50069_, FRONT);
        ItemStack tool = give(0, new PickaxeItem(Tiers.IRON));
        give(20, new PickaxeItem(Tiers.IRON));
        // 15 uses left is enough for a range-1 layer but 14 is not, so the next tick swaps in the
        // spare from slot 20.
        tool.setDamage(tool.m_41776_() - 15);
        key(N);
        ForgeHost.tick();
        assertEquals(tool, player.m_21205_());
        tool.setDamage(tool.m_41776_() - 14);
        ForgeHost.tick();
        assertEquals(tool, player.m_150109_().f_35974_.get(20), "5 + 3 x 3 left is too little for a layer of range 1");
    }
}
