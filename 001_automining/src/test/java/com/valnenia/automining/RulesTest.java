/*
 * Narrower tests of single rules: which blocks may be broken, the tool-tag check in Util, slider
 * snapping, and how the sword and food searches pick a slot. The utilHasTool and slider tests call
 * Util and MiningOption directly. The others run the job through the same key and tick helpers as
 * the job tests.
 */
package com.valnenia.automining;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valnenia.automining.SettingMenu.MiningOption;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.ShortTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.ForgeHost;
import org.junit.jupiter.api.Test;

class RulesTest extends GameTest {
    @Test
    void shouldBreakPassesNonToolBlocksOnlyWhenAllowedAndAnythingInCreative() {
        advanced();
        put(Blocks.GLASS, FRONT);
        give(0, new PickaxeItem(Tiers.IRON));
        // Glass fails hasTool in the test below, so with the option off it still stands after 20
        // ticks, and it falls once the option is on.
        ClientProxy.miningOptions.setBreakNonToolBlocks(false);
        key(M);
        ForgeHost.tick(20);
        assertFalse(air(FRONT));
        ClientProxy.miningOptions.setBreakNonToolBlocks(true);
        ForgeHost.tick(10);
        assertTrue(air(FRONT));
        key(M);
        put(Blocks.f_49999_, FRONT);
        // In creative the block is broken on the first tick, whatever the held tool.
        player.creative = true;
        key(M);
        ForgeHost.tick();
        assertTrue(air(FRONT), "creative passes a block the pickaxe cannot harvest");
    }

    @Test
    void utilHasToolNeedsAMineableTag() {
        assertTrue(Util.hasTool(Blocks.f_50069_.m_49966_()));
        assertTrue(Util.hasTool(Blocks.f_50335_.m_49966_()));
        assertFalse(Util.hasTool(Blocks.GLASS.m_49966_()));
    }

    @Test
    void sliderSnapsToTheStepWithinItsRange() {
        // 0.55 of 0..8 is 4.4, which snaps to 4. The fractions 1.3 and -0.2 are cut to 1 and 0
        // before scaling.
        assertEquals(4.0, MiningOption.MINING_RANGE.toValue(0.55));
        assertEquals(8.0, MiningOption.MINING_RANGE.toValue(1.3));
        assertEquals(0.0, MiningOption.MINING_RANGE.toValue(-0.2));
        // 3.2 snaps to 3, and 3 / 8 gives 0.375.
        assertEquals(0.375, MiningOption.MINING_RANGE.toPct(3.2));
        // 12 is clamped to the top of the range before the division, so it gives 1.
        assertEquals(1.0, MiningOption.KEEP_FOOD.toPct(12));
    }

    @Test
    void swordSearchReadsIntAndShortLevelsUnderBothIdForms() {
        LivingEntity target = new LivingEntity(level);
        target.setPos(0.5, 64, -1.5);
        level.entities.add(target);
        advanced();
        // Slot 2 gets sharpness 2 through enchant. Slot 4 gets a bare id with an int level of 3.
        // Slot 6 gets a namespaced id with a short level.
        give(2, new SwordItem(Tiers.IRON)).enchant("sharpness", 2);
        ItemStack bare = give(4, new SwordItem(Tiers.IRON));
        CompoundTag enchantment = new CompoundTag();
        enchantment.m_128365_("id", StringTag.m_129297_("sharpness"));
        enchantment.m_128365_("lvl", IntTag.m_128679_(3));
        bare.m_41785_().add(enchantment);
        CompoundTag other = new CompoundTag();
        other.m_128365_("id", StringTag.m_129297_("minecraft:smite"));
        other.m_128365_("lvl", ShortTag.m_129258_((short) 5));
        give(6, new SwordItem(Tiers.DIAMOND)).m_41785_().add(other);
        sneakKey(M);
        ForgeHost.tick();
        // Slot 4 wins, which shows the int level 3 under the bare id is read.
        assertEquals(4, player.m_150109_().f_35977_);
    }

    @Test
    void foodSearchSkipsGoldenApplesUnlessEpicFoodIsOn() {
        advanced();
        player.m_36324_().setFoodLevel(4);
        give(0, new PickaxeItem(Tiers.IRON));
        give(3, food(2));
        give(5, Items.f_42437_);
        give(7, Items.f_42436_);
        key(M);
        ForgeHost.tick();
        // With epic food off, only food(2) in slot 3 counts as food.
        assertEquals(3, player.m_150109_().f_35977_);
        // Moves the selection away and empties slot 3, leaving only the two skipped items.
        player.m_150109_().f_35977_ = 0;
        player.m_150109_().f_35974_.set(3, ItemStack.f_41583_);
        ForgeHost.tick(10);
        assertEquals("No food left", lastMessage());
        ClientProxy.miningOptions.setEpicFood(true);
        key(M);
        ForgeHost.tick(10);
        assertEquals(5, player.m_150109_().f_35977_, "the first of the two, as neither is more nourishing");
    }
}
