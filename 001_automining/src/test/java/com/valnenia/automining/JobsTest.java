/*
 * End-to-end tests that drive the loaded mod with key presses and game ticks, then check the
 * world, the inventory, the chat and the config file. Each test gets a fresh game and config
 * folder from GameTest's per-test load. Several tests call advanced() first to leave simple mode
 * and drop the delay, so that timings come down to single ticks. The ones that skip it check
 * simple mode's own behaviour.
 */
package com.valnenia.automining;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.Arrays;

import com.valnenia.automining.SettingMenu.SettingScreen;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.ForgeHost;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class JobsTest extends GameTest {
    /**
     * Reads the file the mod writes under this test's temporary game folder.
     */
    String configText() throws Exception {
        return Files.readString(gameDir.resolve("config/automining-client.toml"));
    }

    @Test
    void loadingWritesDefaultsReadsThemBackAndRegistersKeys() throws Exception {
        // No setting has been written yet, so these lines can only come from the defaults written
        // by the first load.
        assertTrue(configText().contains("simpleMode = true"));
        assertTrue(configText().contains("showTag = 3.0"));
        // Leaves the file with a single key, so the reload has to read it and also write back the
        // keys that are missing.
        Files.writeString(gameDir.resolve("config/automining-client.toml"), "[General]\nshowLeftCount = 2.0\n");
        load();
        // The file key showLeftCount feeds the mining range.
        assertEquals(2.0, ClientProxy.miningOptions.getMiningRange());
        assertTrue(configText().contains("useTags = true"));
        // Keeps only the mod's own key mappings, in the order they were registered.
        KeyMapping[] keys = Arrays.stream(mc.f_91066_.f_92059_).filter(k -> k.getCategory().equals("key.automining.category")).toArray(KeyMapping[]::new);
        // 77 and 80 are the GLFW codes of the M and P constants.
        assertEquals("key.automining.toggleautoclick 77 key.automining.settings 80",
                keys[0].getName() + " " + keys[0].getKey().value() + " " + keys[1].getName() + " " + keys[1].getKey().value());
        put(Blocks.f_50069_, FRONT);
        give(0, new PickaxeItem(Tiers.IRON));
        key(M);
        ForgeHost.tick(20);
        // Proves the key also reaches a working tick handler after the reload, not only the
        // config.
        assertTrue(air(FRONT), "the tick handler mines");
    }

    @Test
    void settingsScreenShowsTheOptionsAndSavesThem() throws Exception {
        key(P);
        assertTrue(mc.f_91080_ instanceof SettingScreen);
        // In simple mode the screen holds just the mode button and Done.
        assertEquals(2, mc.f_91080_.m_6702_().size());
        ForgeHost.click(ForgeHost.widget("Simple mode: ON"));
        // Leaving simple mode rebuilds the screen with seven more widgets: three sliders and four
        // toggles.
        assertEquals(9, mc.f_91080_.m_6702_().size());
        assertEquals("Range: 0", ForgeHost.widget("Range").m_6035_().getString());
        ForgeHost.click(ForgeHost.widget("Range"), 1.0);
        ForgeHost.click(ForgeHost.widget("Keep food"), 0.45);
        ForgeHost.click(ForgeHost.widget("Speed"), 0.0);
        // The labels read back show the snapped values the slider clicks produced.
        assertEquals("Range: 8", ForgeHost.widget("Range").m_6035_().getString());
        assertEquals("Keep food: 4", ForgeHost.widget("Keep food").m_6035_().getString());
        assertEquals("Speed: Fastest", ForgeHost.widget("Speed").m_6035_().getString());
        // Each label names the state before the click, so every click flips that setting.
        for (String toggle : new String[]{"Save tool: ON", "Non-tool blocks: ON", "Save mining: OFF", "Epic food: OFF"}) {
            ForgeHost.click(ForgeHost.widget(toggle));
        }
        ForgeHost.click(ForgeHost.widget("Done"));
        assertNull(mc.f_91080_);
        // The config file's key names differ from the labels: Range is stored as showLeftCount,
        // Keep food as showTag and Speed as delay.
        for (String saved : new String[]{"simpleMode = false", "delay = 0.0", "showLeftCount = 8.0", "useDifferentTiers = false",
                "useTags = false", "showTag = 4.0", "saveMining = true", "epicFood = true"}) {
            assertTrue(configText().contains(saved), saved);
        }
        // Reopens the screen and leaves by Escape instead of Done, to check that this way out
        // saves as well.
        key(P);
        ForgeHost.click(ForgeHost.widget("Epic food: ON"));
        key(GLFW.GLFW_KEY_ESCAPE);
        assertNull(mc.f_91080_);
        assertTrue(configText().contains("epicFood = false"), "closing saves too");
    }

    @Test
    void toggleShowsOnOffAndStartsAttackOrCapturesTarget() {
        // A sneak pressed and already released before M must not count as held.
        ForgeHost.press(SNEAK);
        ForgeHost.release(SNEAK);
        key(M);
        assertEquals("Auto mining: ON", lastMessage(), "a sneak let go before is not held");
        key(M);
        assertEquals("Auto mining: OFF", lastMessage());
        // Sneak plus M with no sword in hand only brings a hint.
        sneakKey(M);
        assertEquals("Hold a sword to auto attack", lastMessage());
        give(0, new SwordItem(Tiers.IRON));
        sneakKey(M);
        assertEquals("Auto attacking: ON", lastMessage());
        key(M);
        assertEquals("Auto attacking: OFF", lastMessage());
        advanced();
        // With save mining on and no block in front, M only asks for a block.
        ClientProxy.miningOptions.setSaveMining(true);
        key(M);
        assertEquals("Look at a block to start save mining", lastMessage());
        sneakKey(M);
        // The sneak must be read afresh on this press and still start attacking.
        assertEquals("Auto attacking: ON", lastMessage(), "sneak is read once");
        key(M);
        put(Blocks.f_50069_, FRONT);
        // Once a block is in front, the same toggle starts mining.
        key(M);
        assertEquals("Auto mining: ON", lastMessage());
    }

    @Test
    void miningStartsThenContinuesWithTheDelayBetweenPasses() {
        put(Blocks.f_50069_, FRONT);
        give(0, new PickaxeItem(Tiers.IRON));
        key(M);
        // Iron on stone: 6 / 1.5 / 30 per pass, 8 passes; delay 1 puts a pass on every other tick.
        ForgeHost.tick(14);
        // With passes on ticks 1, 3, …, 15, the eighth pass falls on tick 15, so the block still
        // stands after 14 ticks and is gone after one more.
        assertFalse(air(FRONT));
        ForgeHost.tick();
        assertTrue(air(FRONT));
    }

    @Test
    void areaMiningTakesTheSquareOneByOneThenTheCentre() {
        advanced();
        // Range 2 makes a 5 by 5 square in the plane z = -1, rows 63 to 67 around the eye row 65.
        ClientProxy.miningOptions.setMiningRange(2D);
        for (int x = -2; x <= 2; x++) {
            for (int y = 63; y <= 67; y++) {
                put(Blocks.f_50069_, new BlockPos(x, y, -1));
            }
        }
        BlockPos bedrock = new BlockPos(2, 67, -1), chest = new BlockPos(-2, 63, -1), water = new BlockPos(2, 63, -1);
        BlockPos below = new BlockPos(0, 63, -1);
        put(Blocks.f_50752_, bedrock);
        put(Blocks.CHEST, chest);
        put(Blocks.WATER, water);
        put(Blocks.f_50016_, new BlockPos(1, 67, -1));
        give(0, new PickaxeItem(Tiers.DIAMOND));
        key(M);
        int broken = 0;
        // Ticks until the centre is air, capped at 1000 ticks so that a stalled job fails the
        // asserts instead of looping forever.
        for (int i = 0; i < 1000 && !air(FRONT); i++) {
            ForgeHost.tick();
        }
        for (int x = -2; x <= 2; x++) {
            for (int y = 63; y <= 67; y++) {
                BlockPos pos = new BlockPos(x, y, -1);
                broken += air(pos) ? 1 : 0;
            }
        }
        assertTrue(air(FRONT));
        // Of the 25 cells, 21 must end as air; the four named in the message are left standing.
        assertEquals(21, broken, "all but bedrock, chest, water and the block two below the centre");
        assertFalse(air(bedrock) || air(chest) || air(water) || air(below));
    }

    @Test
    void wornToolIsSwappedOrMiningStops() {
        advanced();
        put(Blocks.f_50069_, FRONT);
        ItemStack worn = give(0, new PickaxeItem(Tiers.IRON));
        // Leaves the tool 6 points short of full damage; the next asserts expect it to be traded
        // with the spare in slot 20.
        worn.setDamage(worn.m_41776_() - 6);
        ItemStack spare = give(20, new PickaxeItem(Tiers.IRON));
        key(M);
        ForgeHost.tick();
        assertEquals(spare, player.m_21205_());
        assertEquals(worn, player.m_150109_().f_35974_.get(20));
        // Empties slot 20 and puts the worn tool back in slot 0, so no usable tool remains.
        player.m_150109_().f_35974_.set(20, ItemStack.f_41583_);
        player.m_150109_().f_35974_.set(0, worn);
        ForgeHost.tick(40);
        assertEquals("No usable tool left", lastMessage());
        assertFalse(air(FRONT));
    }

    @Test
    void wrongToolSwitchesToTheBestCorrectOne() {
        advanced();
        put(Blocks.f_50069_, FRONT);
        give(0, new ShovelItem(Tiers.DIAMOND));
        give(3, new PickaxeItem(Tiers.IRON));
        // enchant returns the same stack, so the slot holds the enchanted pickaxe.
        give(4, new PickaxeItem(Tiers.STONE)).enchant("efficiency", 3);
        give(5, new PickaxeItem(Tiers.DIAMOND));
        key(M);
        ForgeHost.tick();
        assertEquals(5, player.m_150109_().f_35977_, "faster and no less efficient than iron; stone is slower");
        ForgeHost.tick(10);
        assertTrue(air(FRONT));
    }

    @Test
    void autoEatHoldsUseUntilFedSwitchesFoodOrStops() {
        advanced();
        // Starts the player hungry enough for auto eat to begin.
        player.m_36324_().setFoodLevel(5);
        give(0, new PickaxeItem(Tiers.IRON));
        give(2, food(5));
        ItemStack beef = give(6, food(8));
        key(M);
        ForgeHost.tick();
        // food(8) in slot 6 is chosen over food(5) in slot 2.
        assertEquals(6, player.m_150109_().f_35977_, "the most nourishing food");
        ForgeHost.tick(11);
        assertTrue(mc.f_91066_.f_92095_.isDown());
        ForgeHost.tick(32);
        // 5 + 8 = 13 after eating one item from slot 6, leaving 7 of the 8.
        assertEquals(13, player.m_36324_().m_38702_());
        assertEquals(7, beef.getCount());
        assertFalse(mc.f_91066_.f_92095_.isDown());
        // Drops the level to 2 and empties both food slots, so the search finds nothing.
        player.m_36324_().setFoodLevel(2);
        player.m_150109_().f_35974_.set(2, ItemStack.f_41583_);
        player.m_150109_().f_35974_.set(6, ItemStack.f_41583_);
        ForgeHost.tick(10);
        assertEquals("No food left", lastMessage());
        key(M);
        // A new player object replaces the old one; the job must act on the current player, not on
        // the one it started with.
        LocalPlayer respawned = new LocalPlayer(level);
        respawned.m_36324_().setFoodLevel(5);
        respawned.m_150109_().f_35974_.set(0, new ItemStack(food(5), 8));
        mc.f_91074_ = respawned;
        ForgeHost.tick(10);
        assertTrue(mc.f_91066_.f_92095_.isDown(), "the player after a respawn eats");
        key(M);
        assertFalse(mc.f_91066_.f_92095_.isDown(), "switching off lets go of use");
    }

    @Test
    void autoAttackHitsAtFullStrengthSwapsWornSwordsAndHintsInMiningMode() {
        LivingEntity zombie = new LivingEntity(level);
        // Places the entity one block north of the player, in the direction the player faces.
        zombie.setPos(0.5, 64, -1.5);
        level.entities.add(zombie);
        key(M);
        ForgeHost.tick();
        // In mining mode an entity in front only brings this hint.
        assertEquals("Sneak and toggle with a sword to attack", lastMessage());
        key(M);
        give(0, new SwordItem(Tiers.IRON));
        sneakKey(M);
        ForgeHost.tick(12);
        // No hit lands through tick 12. The 13th tick deals 6 damage, taking health from 20 to 14.
        assertEquals(20, zombie.health);
        ForgeHost.tick();
        assertEquals(14, zombie.health, "iron sword: 6 once the 12.5-tick delay has passed");
        key(M);
        advanced();
        // Leaves the held sword 5 points short of full damage, so the stone sword in slot 7
        // replaces it.
        player.m_21205_().setDamage(player.m_21205_().m_41776_() - 5);
        ItemStack sharp = give(7, new SwordItem(Tiers.STONE)).enchant("sharpness", 1);
        sneakKey(M);
        ForgeHost.tick();
        assertEquals(sharp, player.m_21205_());
        // Empties slot 0 and wears out the stone sword as well, so no sword is usable.
        player.m_150109_().f_35974_.set(0, ItemStack.f_41583_);
        sharp.setDamage(sharp.m_41776_() - 5);
        ForgeHost.tick();
        assertEquals("No usable tool left", lastMessage());
    }

    @Test
    void saveMiningKeepsTheCapturedBlock() {
        advanced();
        put(Blocks.f_50069_, FRONT);
        give(0, new PickaxeItem(Tiers.IRON));
        key(M);
        ClientProxy.miningOptions.setSaveMining(true);
        ForgeHost.tick(20);
        assertTrue(air(FRONT), "with nothing captured the crosshair's block is mined");
        // Toggling off and on captures the refilled block in front. Turning the look to +x then
        // shows that the captured block is still the one mined.
        key(M);
        put(Blocks.f_50069_, FRONT);
        key(M);
        player.look = new Vec3(1, 0, 0);
        ForgeHost.tick(20);
        assertTrue(air(FRONT));
    }

    @Test
    void simpleModeOverridesRangeFoodToolSavingAndDelay() {
        // Settings that simple mode must ignore: range 2, keep food 9 and speed 4.
        ClientProxy.miningOptions.setMiningRange(2D);
        ClientProxy.miningOptions.setKeepFood(9D);
        ClientProxy.miningOptions.setSpeed(4D);
        BlockPos side = new BlockPos(1, 65, -1);
        put(Blocks.f_50069_, FRONT, side);
        player.m_36324_().setFoodLevel(5);
        give(4, food(5));
        ItemStack worn = give(0, new PickaxeItem(Tiers.IRON));
        worn.setDamage(worn.m_41776_() - 6);
        give(1, new PickaxeItem(Tiers.DIAMOND));
        key(M);
        // Same 15-tick timing as the default-delay test. The side block stays, the worn pickaxe
        // stays in hand and use is not held.
        ForgeHost.tick(14);
        assertFalse(air(FRONT));
        ForgeHost.tick();
        assertTrue(air(FRONT));
        assertFalse(air(side));
        assertEquals(worn, player.m_21205_());
        assertFalse(mc.f_91066_.f_92095_.isDown());
    }
}
