/*
 * Drives the older handlers by raw key events and ticks on a small world with a pickaxe in slot 0
 * and stone at target, hit on its north face. It then checks chat lines, blocks turned to air, the
 * selected slot, food and the use key. press sends press-release pairs, while key alone can hold
 * sneak down across later presses. Each test gets a fresh load, game folder and player, and a test
 * can put a new player into mc to show that the handlers read the current one.
 */
package com.valnenia.automining.backup;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.stream.IntStream;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.PickaxeItem;
import net.minecraft.item.ShearsItem;
import net.minecraft.item.SwordItem;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraftforge.fml.ForgeHost;

/** The Forge 1.16 handlers as the stand-in loader registers them from part 003, driven as a 1.16 host drives them. */
class BackupHandlersTest {
    /**
     * The key codes the handlers are registered on, as the first test checks; SNEAK is sent held
     * with action 1 and released with 0.
     */
    static final int TOGGLE = 77, SAVE_TOOL = 80, KEEP_HUNGER = 72, RANGE = 521, SNEAK = 340;
    final BlockPos target = new BlockPos(0, 1, 2);
    @TempDir
    Path dir;
    Minecraft mc;
    ClientPlayerEntity player;

    @BeforeEach
    void load() throws Exception {
        ForgeHost.gameDir = dir;
        ForgeHost.load(Path.of("target/classes"));
        mc = Minecraft.func_71410_x();
        // Assigns the new player into mc so the handlers see it, then puts a pickaxe in hand,
        // stone at target and a north-face hit on it.
        player = mc.field_71439_g = new ClientPlayerEntity(0.5, 0, 0.5);
        hotbar(0, new PickaxeItem(250, 6));
        mc.field_71441_e.func_175656_a(target, Blocks.field_150348_b.func_176223_P());
        mc.field_71476_x = new BlockRayTraceResult(target, Direction.NORTH);
    }

    ItemStack hotbar(int slot, Item item) {
        ItemStack stack = new ItemStack(item, 1);
        player.field_71071_by.field_70462_a.set(slot, stack);
        return stack;
    }

    void key(int key, int action) {
        // Action 1 presses and 0 releases; the remaining arguments stay zero.
        mc.field_195559_v.func_197961_a(0, key, 0, action, 0);
    }

    void press(int... keys) {
        for (int key : keys) {
            key(key, 1);
            key(key, 0);
        }
    }

    String last() {
        // Throws on an empty list, so it is called only where a message is expected.
        return player.messages.get(player.messages.size() - 1);
    }

    boolean air(BlockPos pos) {
        return mc.field_71441_e.func_175623_d(pos);
    }

    @Test
    void setupRegistersTheFourKeysAndTheHandler() {
        KeyBinding[] keys = mc.field_71474_y.field_74324_K;
        // The four keys are the last ones registered; substring(15) drops the 15-character prefix
        // key.automining. from each name.
        assertEquals(List.of("toggleautoclick 77", "savetool 80", "keephunger 72", "miningrange 521"),
                Arrays.stream(keys, keys.length - 4, keys.length).map(k -> k.func_151464_g().substring(15) + " " + k.getKey()).toList());
        assertTrue(Arrays.stream(keys, keys.length - 4, keys.length).allMatch(k -> k.func_151466_e().equals("key.automining.category")));
        press(TOGGLE);
        ForgeHost.tick(8);
        assertTrue(air(target));
    }

    @Test
    void saveToolKeyTogglesToolProtection() {
        press(SAVE_TOOL, SAVE_TOOL);
        assertEquals(List.of("Tool protection: off", "Tool protection: on"), player.messages);
    }

    @Test
    void keepHungerKeyStepsByFourShowsHalfAndSwitchesOffPast20() {
        press(KEEP_HUNGER, KEEP_HUNGER, KEEP_HUNGER, KEEP_HUNGER, KEEP_HUNGER);
        // The shown value rises by 2 per press, half the step of four; the press after 9 switches
        // protection off, and the next restarts at 1.
        assertEquals(List.of("Keep hunger at 5", "Keep hunger at 7", "Keep hunger at 9", "Hunger protection: off", "Keep hunger at 1"), player.messages);
    }

    @Test
    void rangeKeyStepsToEightThenBackToZero() {
        for (int i = 0; i < 9; i++)
            press(RANGE);
        // Nine presses: 1 through 8, then back to 0.
        assertEquals(IntStream.of(1, 2, 3, 4, 5, 6, 7, 8, 0).mapToObj(r -> "Range: " + r).toList(), player.messages);
    }

    @Test
    void toggleKeyNeedsAToolOrShearsOrCreativeAndSneakWithASwordAttacks() {
        // Pickaxe and shears each allow on and off; a plain item refuses with No tool in hand,
        // creative then allows it anyway, and a sword with sneak held turns on attacking.
        press(TOGGLE, TOGGLE);
        hotbar(0, new ShearsItem());
        press(TOGGLE, TOGGLE);
        hotbar(0, new Item(0, 4, 1));
        press(TOGGLE);
        player.field_71075_bZ.field_75098_d = true;
        press(TOGGLE, TOGGLE);
        hotbar(0, new SwordItem(250, 6));
        key(SNEAK, 1);
        press(TOGGLE);
        assertEquals(List.of("Auto mining: on", "Auto mining: off", "Auto mining: on", "Auto mining: off", "No tool in hand",
                "Auto mining: on", "Auto mining: off", "Auto attacking: on"), player.messages);
    }

    @Test
    void miningDamagesTheTargetEachTickOrWorksTheSquareOfTheHitFaceThenTheCentre() {
        press(TOGGLE);
        ForgeHost.tick(7);
        assertFalse(air(target));
        ForgeHost.tick(1);
        assertTrue(air(target));
        // One broken block costs the pickaxe one point of damage.
        assertEquals(1, player.func_184614_ca().func_77952_i());

        Block instant = new Block(0, null);
        for (int x = -1; x <= 1; x++)
            for (int y = 0; y <= 2; y++)
                mc.field_71441_e.func_175656_a(new BlockPos(x, y, 2), instant.func_176223_P());
        // From range 1 on, the square loses one cell every two ticks, so after tick t, (t + 1) / 2
        // cells are air: 1 at tick 1 and 9 at tick 17, when the centre, taken last, goes.
        press(RANGE);
        for (int tick = 1; tick <= 17; tick++) {
            ForgeHost.tick();
            assertEquals((tick + 1) / 2, IntStream.range(0, 9).filter(i -> air(new BlockPos(i / 3 - 1, i % 3, 2))).count());
            assertEquals(tick >= 17, air(target));
        }
    }

    @Test
    void onAnEastFaceItWorksTheZYSquareLeavingATileEntityAlone() {
        Block instant = new Block(0, null);
        for (int z = 1; z <= 3; z++)
            for (int y = 0; y <= 2; y++)
                mc.field_71441_e.func_175656_a(new BlockPos(0, y, z), instant.func_176223_P());
        BlockPos chest = new BlockPos(0, 2, 3);
        mc.field_71441_e.func_175690_a(chest, new TileEntity());
        // An east face turns the square to the z-y plane at x 0, z 1 to 3, and the cell holding
        // the tile entity is the only one left.
        mc.field_71476_x = new BlockRayTraceResult(target, Direction.EAST);
        press(RANGE, TOGGLE);
        ForgeHost.tick(20);
        assertEquals(List.of(chest), IntStream.range(0, 9).mapToObj(i -> new BlockPos(0, i % 3, i / 3 + 1)).filter(p -> !air(p)).toList());
    }

    @Test
    void aWornToolGivesWayToTheNextOfItsClassElseItStopsWithNoTool() {
        // Damage 245 of 250 leaves five, which counts as worn, so the run passes the non-tool in
        // slot 1 and selects the spare in slot 2.
        hotbar(0, new PickaxeItem(250, 6)).func_196085_b(245);
        hotbar(1, new Item(0, 4, 1));
        ItemStack spare = hotbar(2, new PickaxeItem(250, 6));
        press(TOGGLE);
        ForgeHost.tick();
        assertEquals(2, player.field_71071_by.field_70461_c);
        // At 246 the spare is worn too, and with no pickaxe left the run stops before the stone
        // breaks.
        spare.func_196085_b(246);
        ForgeHost.tick(9);
        assertEquals("No tool left that is safe to use", last());
        assertFalse(air(target));
    }

    @Test
    void eatsFromTheOffhandFirstThenFromTheHotbarAndStopsWithoutFood() {
        // Food of 4 in the offhand and two of 5 in hotbar slot 3; from level 6 the offhand is
        // eaten first, so 6 + 4 = 10 with the selected slot unchanged.
        player.field_71071_by.field_184439_c.set(0, new ItemStack(new Item(0, 4, 1), 1));
        player.field_71071_by.field_70462_a.set(3, new ItemStack(new Item(0, 5, 1), 2));
        player.func_71024_bL().func_75114_a(6);
        press(TOGGLE);
        ForgeHost.tick(33);
        assertEquals(10, player.func_71024_bL().func_75116_a());
        assertEquals(0, player.field_71071_by.field_70461_c);
        assertFalse(mc.field_71474_y.field_74313_G.func_151470_d());

        // The next time, the hotbar food in slot 3 is selected and use held, and afterwards the
        // slot returns to 0: 6 + 5 = 11.
        player.func_71024_bL().func_75114_a(6);
        ForgeHost.tick(2);
        assertEquals(3, player.field_71071_by.field_70461_c);
        assertTrue(mc.field_71474_y.field_74313_G.func_151470_d());
        ForgeHost.tick(32);
        assertEquals(11, player.func_71024_bL().func_75116_a());
        assertEquals(0, player.field_71071_by.field_70461_c);

        // From 0 the last food gives 5, then the run stops with No food left and releases use.
        player.func_71024_bL().func_75114_a(0);
        ForgeHost.tick(34);
        assertEquals(5, player.func_71024_bL().func_75116_a());
        assertEquals("No food left", last());
        assertFalse(mc.field_71474_y.field_74313_G.func_151470_d());

        player.field_71071_by.field_70461_c = 0;
        press(TOGGLE);
        // A new player replaces the old one while mining is on; the target still breaks, so the
        // handlers fetch the player anew rather than keep the first.
        ClientPlayerEntity respawned = mc.field_71439_g = new ClientPlayerEntity(0.5, 0, 0.5);
        respawned.field_71071_by.field_70462_a.set(0, new ItemStack(new PickaxeItem(250, 6), 1));
        ForgeHost.tick(8);
        assertTrue(air(target), "the player after a respawn is the one read");
        respawned.field_71071_by.field_70462_a.set(4, new ItemStack(new Item(0, 4, 1), 1));
        respawned.func_71024_bL().func_75114_a(6);
        press(TOGGLE, TOGGLE);
        ForgeHost.tick();
        assertTrue(mc.field_71474_y.field_74313_G.func_151470_d());
        press(TOGGLE);
        assertFalse(mc.field_71474_y.field_74313_G.func_151470_d(), "switching off lets go of use");
    }

    @Test
    void attacksAtFullStrengthAndSwapsAWornSwordButAnotherToolAsksForASword() {
        Entity zombie = new Entity(0.5, 0, 2.5);
        mc.field_71476_x = new EntityRayTraceResult(zombie);
        ItemStack sword = hotbar(0, new SwordItem(250, 6));
        hotbar(1, new SwordItem(250, 6));
        // Sneak held while toggling turns on attacking; the hit lands on the 13th tick and takes 6
        // of 20.
        key(SNEAK, 1);
        press(TOGGLE);
        ForgeHost.tick(12);
        assertEquals(20, zombie.health);
        ForgeHost.tick();
        assertEquals(14, zombie.health);
        // Damage 249 leaves one use, so the next tick selects the second sword in slot 1.
        sword.func_196085_b(249);
        ForgeHost.tick();
        assertEquals(1, player.field_71071_by.field_70461_c);

        // With sneak released, off and on again with a pickaxe in slot 1 starts mining, and the
        // entity the hit result points at only brings the sword hint.
        key(SNEAK, 0);
        press(TOGGLE);
        hotbar(1, new PickaxeItem(250, 6));
        press(TOGGLE);
        ForgeHost.tick();
        assertEquals("Use a sword to attack entities", last());
    }
}
