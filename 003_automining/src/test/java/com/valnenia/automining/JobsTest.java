/*
 * Drives the mod end to end through GameTest's host by pressing keys, running ticks, clicking
 * widgets and drawing frames. It then checks chat messages, blocks turned to air, the held slot,
 * food and health, the saved config text and outline colours. Each test starts from a fresh load,
 * so settings changed through the setters or the screen last only for that test. advanced() comes
 * first wherever delay and simple mode must not interfere. The player faces FRONT, so most tests
 * place a block there, hand over a tool and press N.
 */
package com.valnenia.automining;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.valnenia.automining.SettingMenu.Icon;
import com.valnenia.automining.SettingMenu.SaveMiningModes;
import com.valnenia.automining.SettingMenu.SettingScreen;
import net.minecraft.client.KeyMapping;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.entity.PartEntity;
import net.minecraftforge.fml.ForgeHost;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class JobsTest extends GameTest {
    String configText() throws Exception {
        return Files.readString(config());
    }

    /**
     * The file the settings are written to under the per-test game folder; configText rereads it
     * on every call, so a check sees what was saved last.
     */
    Path config() {
        return gameDir.resolve("config/automining-client.toml");
    }

    @Test
    void loadingWritesEverySettingReadsThemBackAndRegistersKeysAndHandlers() throws Exception {
        // The defaults written on first load; each entry is asserted separately, so a failure
        // names the missing line.
        for (String entry : new String[]{"simpleMode = true", "delay = 1.0", "showLeftCount = 0.0", "useDifferentTiers = true",
                "useTags = true", "showTag = 3.0", "saveMining = \"OFF\"", "epicFood = false", "maxDistance = 6.0",
                "switchTool = true", "swingTools = true", "renderTarget = true", "shape = \"Square\""}) {
            assertTrue(configText().contains(entry), entry);
        }
        // Overwrites the file with only four keys before reloading, so the asserts below show that
        // those values are read back.
        Files.writeString(config(), "[General]\nshowLeftCount = 2.0\nsaveMining = \"SINGLE\"\nshape = \"Cross\"\nmaxDistance = 3.5\n");
        load();
        // showLeftCount is the key read by getMiningRange.
        assertEquals(2.0, options.getMiningRange());
        assertEquals(SaveMiningModes.SINGLE, options.isSaveMining());
        assertEquals(Icon.Cross, options.getShape());
        assertEquals(3.5, options.getMaxDistance());
        KeyMapping[] keys = Arrays.stream(mc.f_91066_.f_92059_).filter(k -> k.getCategory().equals("key.automining.category")).toArray(KeyMapping[]::new);
        // 78 and 79 are the GLFW codes of N and O, the keys the tests press to toggle and to open
        // the settings screen.
        assertEquals("key.automining.toggleautoclick 78 key.automining.settings 79",
                keys[0].getName() + " " + keys[0].getKey().value() + " " + keys[1].getName() + " " + keys[1].getKey().value());
        put(Blocks.f_50069_, FRONT);
        // A block outline is twelve edges of two vertices each, so half the vertex count being 12
        // means only FRONT, the one solid block placed, is drawn.
        assertEquals(12, frame().vertices.size() / 2, "RenderSurface outlines the one block of the cross");
        options.setSaveMining(SaveMiningModes.OFF);
        give(0, new PickaxeItem(Tiers.IRON));
        // N with a pickaxe in hand starts mining; 20 ticks is more than the 15 a stone block takes
        // at the default delay.
        key(N);
        ForgeHost.tick(20);
        assertTrue(air(FRONT), "ClientTick mines");
    }

    @Test
    void settingsScreenChangesEverySettingAndSavesIt() throws Exception {
        key(O);
        assertTrue(mc.f_91080_ instanceof SettingScreen);
        // Simple mode shows only two widgets; switching it off adds the rest, 14 in all.
        assertEquals(2, mc.f_91080_.m_6702_().size());
        ForgeHost.click(ForgeHost.widget("Simple mode: on"));
        assertEquals(14, mc.f_91080_.m_6702_().size());
        // A second argument clicks the slider at that fraction, which toValue turns into the
        // setting: 1.0 gives the maximum, so Range reads 8.
        ForgeHost.click(ForgeHost.widget("Range"), 1.0);
        ForgeHost.click(ForgeHost.widget("Keep food"), 0.45);
        ForgeHost.click(ForgeHost.widget("Speed"), 0.0);
        ForgeHost.click(ForgeHost.widget("Max distance"), 0.5);
        assertEquals("Range: 8", ForgeHost.widget("Range").m_6035_().getString());
        assertEquals("Keep food: 4", ForgeHost.widget("Keep food").m_6035_().getString());
        assertEquals("Speed: fastest", ForgeHost.widget("Speed").m_6035_().getString());
        assertEquals("Max distance: 4.5", ForgeHost.widget("Max distance").m_6035_().getString());
        // Each toggle is found by its current label, so the list must follow the cycles: save
        // mining goes off, single layer, continuous, and shape goes square, cross, horizontal
        // line, vertical line, circle.
        for (String toggle : new String[]{"Save tool: on", "Break non tool blocks: on", "Eat epic food: off", "Switch tool: on",
                "Swing tools: on", "Render target: on", "Save mining: off", "Save mining: single layer", "Shape: square",
                "Shape: cross", "Shape: horizontal line", "Shape: vertical line"}) {
            ForgeHost.click(ForgeHost.widget(toggle));
        }
        assertEquals("Save mining: continuous", ForgeHost.widget("Save mining").m_6035_().getString());
        ForgeHost.click(ForgeHost.widget("Done"));
        assertNull(mc.f_91080_);
        // Saved key names differ from the labels: Range is showLeftCount, Keep food is showTag and
        // Speed is delay.
        for (String saved : new String[]{"simpleMode = false", "delay = 0.0", "showLeftCount = 8.0", "showTag = 4.0", "maxDistance = 4.5",
                "useDifferentTiers = false", "useTags = false", "epicFood = true", "switchTool = false", "swingTools = false",
                "renderTarget = false", "saveMining = \"CONTINUOUS\"", "shape = \"Circle\""}) {
            assertTrue(configText().contains(saved), saved);
        }
        // Shape wraps from circle back to square, and leaving with Escape instead of Done must
        // still write the file.
        key(O);
        ForgeHost.click(ForgeHost.widget("Shape: circle"));
        key(org.lwjgl.glfw.GLFW.GLFW_KEY_ESCAPE);
        assertNull(mc.f_91080_);
        assertTrue(configText().contains("shape = \"Square\""), "closing saves too");
    }

    @Test
    void toggleShowsOnOffStartsAttackAndCapturesTheTarget() {
        // Sneak is pressed and released before N, so a sneak that is no longer held must not
        // switch to attacking.
        ForgeHost.press(SNEAK);
        ForgeHost.release(SNEAK);
        key(N);
        assertEquals("Auto mining: on", lastMessage(), "a sneak let go before is not held");
        key(N);
        assertEquals("Auto mining: off", lastMessage());
        // Sneak with N asks for attacking, which needs a sword in hand; without one only the hint
        // is shown.
        sneakKey(N);
        assertEquals("Select a sword to auto attack", lastMessage());
        give(0, new SwordItem(Tiers.IRON));
        sneakKey(N);
        assertEquals("Auto attacking: on", lastMessage());
        key(N);
        assertEquals("Auto attacking: off", lastMessage());
        // With simple mode off and SINGLE save mining, turning on needs a block in front to
        // capture, and FRONT is still air here.
        advanced();
        options.setSaveMining(SaveMiningModes.SINGLE);
        key(N);
        assertEquals("Look at a block to save it as the mining target", lastMessage());
        sneakKey(N);
        assertEquals("Auto attacking: on", lastMessage(), "sneak is read once");
        key(N);
        // With stone at FRONT and a pickaxe, N captures it as the target, and mining runs until
        // the layer reports finished.
        put(Blocks.f_50069_, FRONT);
        give(0, new PickaxeItem(Tiers.IRON));
        key(N);
        assertEquals("Auto mining: on", lastMessage());
        ForgeHost.tick(20);
        assertTrue(air(FRONT));
        assertEquals("Finished the layer", lastMessage());
        // Replacing the block and turning on again recaptures it, and mining must start afresh
        // rather than stop at once on the old finished state.
        put(Blocks.f_50069_, FRONT);
        key(N);
        ForgeHost.tick(20);
        assertTrue(air(FRONT), "capturing again clears the finished flags");
    }

    @Test
    void miningStartsThenContinuesWithTheDelayAndSkipsTargetsBeyondMaxDistance() {
        put(Blocks.f_50069_, FRONT);
        give(0, new PickaxeItem(Tiers.IRON));
        key(N);
        // Iron on stone: 6 / 1.5 / 30 per pass, 8 passes; delay 1 puts a pass on every other tick.
        ForgeHost.tick(14);
        assertFalse(air(FRONT));
        ForgeHost.tick();
        assertTrue(air(FRONT));
        // A max distance below the block's distance makes the run skip it although it lies
        // straight ahead; raising it to 2.0 lets the run, still on, take it.
        options.setMaxDistance(1.5);
        put(Blocks.f_50069_, FRONT);
        ForgeHost.tick(20);
        assertFalse(air(FRONT), "its corner is 1.7 away");
        options.setMaxDistance(2.0);
        ForgeHost.tick(16);
        assertTrue(air(FRONT));
    }

    @Test
    void areaMiningTakesQuickBlocksTogetherWorksASlowOneAndTheCentreLast() {
        advanced();
        // Range 1 makes a 3 by 3 layer on the wall face, centred on FRONT.
        options.setMiningRange(1D);
        wall(Blocks.f_50034_, 1, -1);
        BlockPos stone = new BlockPos(1, 66, -1), bedrock = new BlockPos(-1, 64, -1);
        // The stone and the bedrock take two of the nine quick cells, so one tick can clear only
        // the six others around the centre.
        put(Blocks.f_50069_, stone);
        put(Blocks.f_50752_, bedrock);
        give(0, new PickaxeItem(Tiers.DIAMOND));
        key(N);
        ForgeHost.tick();
        int broken = 0;
        for (int x = -1; x <= 1; x++) {
            for (int y = 64; y <= 66; y++) {
                broken += air(new BlockPos(x, y, -1)) ? 1 : 0;
            }
        }
        assertEquals(6, broken, "every grass plant around the centre in one pass");
        // Ticks until the stone falls, at most 20, checking each time that the centre still stands
        // while another cell remains.
        for (int i = 0; i < 20 && !air(stone); i++) {
            assertFalse(air(FRONT));
            ForgeHost.tick();
        }
        // One tick after the stone the centre goes too, while the bedrock is never broken and does
        // not hold the centre back.
        ForgeHost.tick();
        assertTrue(air(stone) && air(FRONT));
        assertFalse(air(bedrock));
        // Counted before swinging is turned off; breaking the replaced centre afterwards must
        // leave the count unchanged.
        int swings = player.swings;
        assertTrue(swings >= 8);
        options.setSwingTools(false);
        put(Blocks.f_50034_, FRONT);
        ForgeHost.tick();
        assertTrue(air(FRONT));
        assertEquals(swings, player.swings);
    }

    @Test
    void saveMiningSingleStopsAfterTheLayerContinuousKeepsOn() {
        advanced();
        options.setMiningRange(1D);
        options.setSaveMining(SaveMiningModes.SINGLE);
        wall(Blocks.f_50034_, 1, -1);
        give(0, new PickaxeItem(Tiers.DIAMOND));
        key(N);
        // Looks away after the target is captured, so the run must keep working the captured
        // layer, not what is now in view.
        player.look = new Vec3(1, 0, 0);
        ForgeHost.tick(3);
        assertTrue(air(FRONT) && air(new BlockPos(1, 66, -1)));
        assertEquals("Finished the layer", lastMessage());
        // Continuous keeps the run on after the layer and mines the captured target again whenever
        // it comes back.
        options.setSaveMining(SaveMiningModes.CONTINUOUS);
        player.look = new Vec3(0, 0, -1);
        wall(Blocks.f_50034_, 1, -1);
        key(N);
        player.look = new Vec3(1, 0, 0);
        ForgeHost.tick(3);
        assertTrue(air(FRONT));
        assertEquals("Auto mining: on", lastMessage());
        put(Blocks.f_50034_, FRONT);
        ForgeHost.tick(2);
        assertTrue(air(FRONT), "the captured target is mined again");
        // Off, then on again with save mining OFF, starts a run with no capture; setting
        // CONTINUOUS afterwards must not revive the earlier target.
        key(N);
        options.setSaveMining(SaveMiningModes.OFF);
        key(N);
        options.setSaveMining(SaveMiningModes.CONTINUOUS);
        put(Blocks.f_50034_, FRONT);
        ForgeHost.tick(2);
        assertFalse(air(FRONT), "a run started without a target leaves the old one alone");
    }

    @Test
    void wornToolIsSwappedOnlyWhenSwitchingIsOn() {
        advanced();
        put(Blocks.f_50069_, FRONT);
        ItemStack worn = give(0, new PickaxeItem(Tiers.IRON));
        // Leaves six uses, which the run treats as too worn; with switching off it stops and keeps
        // the worn pickaxe in hand.
        worn.setDamage(worn.m_41776_() - 6);
        ItemStack spare = give(20, new PickaxeItem(Tiers.IRON));
        options.setSwitchTool(false);
        key(N);
        ForgeHost.tick();
        assertEquals("No tool left that is safe to use", lastMessage());
        assertEquals(worn, player.m_21205_());
        options.setSwitchTool(true);
        key(N);
        ForgeHost.tick();
        assertEquals(spare, player.m_21205_());
        ForgeHost.tick(10);
        assertTrue(air(FRONT));
    }

    @Test
    void wrongToolSwitchesToTheBestCorrectOne() {
        advanced();
        put(Blocks.f_50069_, FRONT);
        give(0, new ShovelItem(Tiers.DIAMOND));
        give(3, new PickaxeItem(Tiers.IRON));
        // An enchanted stone pickaxe competes with the iron and the diamond ones; the run must
        // pick the diamond one in slot 5, not the first correct tool or the enchanted one.
        give(4, new PickaxeItem(Tiers.STONE)).enchant("efficiency", 3);
        give(5, new PickaxeItem(Tiers.DIAMOND));
        key(N);
        ForgeHost.tick();
        assertEquals(5, player.m_150109_().f_35977_, "faster and no less efficient than iron; stone is slower");
        ForgeHost.tick(10);
        assertTrue(air(FRONT));
    }

    @Test
    void autoEatTakesTheBestFoodThenReturnsToTheSlotHeldBefore() {
        advanced();
        player.m_36324_().setFoodLevel(5);
        give(2, new PickaxeItem(Tiers.IRON));
        player.m_150109_().f_35977_ = 2;
        give(4, food(5));
        ItemStack beef = give(6, food(8));
        key(N);
        ForgeHost.tick();
        // With nutrition 5 and 8 on offer, the 8 in slot 6 is chosen.
        assertEquals(6, player.m_150109_().f_35977_, "the most nourishing food");
        ForgeHost.tick(11);
        assertTrue(mc.f_91066_.f_92095_.isDown());
        ForgeHost.tick(32);
        // Level 5 plus nutrition 8 gives 13, and the stack of eight loses one.
        assertEquals(13, player.m_36324_().m_38702_());
        assertEquals(7, beef.getCount());
        assertFalse(mc.f_91066_.f_92095_.isDown());
        assertEquals(2, player.m_150109_().f_35977_);
        player.m_36324_().setFoodLevel(2);
        player.m_150109_().f_35974_.set(4, ItemStack.f_41583_);
        player.m_150109_().f_35974_.set(6, ItemStack.f_41583_);
        ForgeHost.tick(10);
        assertEquals("No food left", lastMessage());
        // One item of nutrition 4 and eight of 3: from level 2 the 4 is eaten and used up, then
        // one 3, giving 9, and the slot still returns to the pickaxe.
        give(6, food(4)).shrink(7);
        give(4, food(3));
        key(N);
        ForgeHost.tick(120);
        assertEquals(9, player.m_36324_().m_38702_());
        assertEquals(2, player.m_150109_().f_35977_, "back to the tool after a used-up food and the next");
        // Eating starts again on its own while mining is on, and turning off must let go of the
        // use key.
        player.m_36324_().setFoodLevel(5);
        ForgeHost.tick(21);
        assertTrue(mc.f_91066_.f_92095_.isDown());
        key(N);
        assertFalse(mc.f_91066_.f_92095_.isDown(), "switching off lets go of use");
    }

    @Test
    void autoAttackIsPacedBySpeedAndSwapsWornSwords() {
        LivingEntity zombie = new LivingEntity(level);
        // Two blocks north of the player, on the look line.
        zombie.setPos(0.5, 64, -1.5);
        level.entities.add(zombie);
        advanced();
        // Speed 3 spaces the hits, so the first lands only on the 34th tick, as worked out in the
        // message below.
        options.setSpeed(3D);
        ItemStack sword = give(0, new SwordItem(Tiers.IRON));
        sneakKey(N);
        ForgeHost.tick(33);
        assertEquals(20, zombie.health);
        ForgeHost.tick();
        assertEquals(14, zombie.health, "iron sword: 6 once 12.5 + 20 ticks have passed since it came to hand, at speed 3");
        // Wearing the iron sword down makes the next tick switch to the sharpness stone sword in
        // slot 7.
        sword.setDamage(sword.m_41776_() - 5);
        ItemStack sharp = give(7, new SwordItem(Tiers.STONE)).enchant("sharpness", 1);
        ForgeHost.tick();
        assertEquals(sharp, player.m_21205_());
        // With the iron sword gone and the last sword worn, attacking stops with the no-tool
        // message.
        player.m_150109_().f_35974_.set(0, ItemStack.f_41583_);
        sharp.setDamage(sharp.m_41776_() - 5);
        ForgeHost.tick();
        assertEquals("No tool left that is safe to use", lastMessage());
        // A plain N from attacking leaves the run in mining mode, where the entity ahead only
        // brings the sword hint.
        key(N);
        ForgeHost.tick();
        assertEquals("Use a sword to attack entities", lastMessage(), "in mining mode");
        key(N);
        give(7, new PickaxeItem(Tiers.IRON));
        ItemStack spare = give(2, new SwordItem(Tiers.IRON));
        // With a pickaxe in hand, sneak with N must select the spare sword in slot 2.
        sneakKey(N);
        ForgeHost.tick();
        assertEquals(spare, player.m_21205_(), "a tool in hand gives way to a sword");
    }

    @Test
    void simpleModeOverridesRangeFoodSaveMiningToolSavingAndDelay() {
        // Every setting here would change the outcome in advanced mode; simple mode, on by
        // default, must ignore them all.
        options.setMiningRange(2D);
        options.setKeepFood(9D);
        options.setSpeed(4D);
        options.setSaveMining(SaveMiningModes.SINGLE);
        player.m_36324_().setFoodLevel(5);
        give(4, food(5));
        ItemStack worn = give(0, new PickaxeItem(Tiers.IRON));
        worn.setDamage(worn.m_41776_() - 6);
        give(1, new PickaxeItem(Tiers.DIAMOND));
        key(N);
        assertEquals("Auto mining: on", lastMessage(), "no target needed");
        BlockPos side = new BlockPos(1, 65, -1);
        put(Blocks.f_50069_, FRONT, side);
        // The same 15 ticks as the default delay, not speed 4: the side block stays despite range
        // 2, the worn pickaxe stays in hand and no eating starts.
        ForgeHost.tick(14);
        assertFalse(air(FRONT));
        ForgeHost.tick();
        assertTrue(air(FRONT));
        assertFalse(air(side));
        assertEquals(worn, player.m_21205_());
        assertFalse(mc.f_91066_.f_92095_.isDown());
    }

    @Test
    void targetRenderingOutlinesTheShapeByReachAndTheEntityHitbox() {
        // A horizontal line of range 3 on the wall four blocks ahead gives seven cells on row 65.
        options.setMiningRange(3D);
        options.setShape(Icon.Hline);
        for (int x = -3; x <= 3; x++) {
            put(Blocks.f_50069_, new BlockPos(x, 65, -4));
        }
        put(Blocks.f_50069_, new BlockPos(0, 66, -4));
        BufferBuilder area = frame();
        // Green marks the cells within reach and red the ones beyond, 12 lines per block.
        assertEquals(5 * 12, lines(area, 0, 255, 0), "within reach: 3.5 ahead and up to 2 aside");
        assertEquals(2 * 12, lines(area, 255, 0, 0));
        assertEquals(7 * 12, area.vertices.size() / 2, "the block above is not in the line");

        // With an entity in view the outline turns to its hitbox in white, a red band at eye
        // height and one blue look line.
        LivingEntity zombie = new LivingEntity(level);
        zombie.setPos(0.5, 64, -1.5);
        level.entities.add(zombie);
        BufferBuilder hitbox = frame();
        assertEquals(12, lines(hitbox, 255, 255, 255));
        assertEquals(12, lines(hitbox, 255, 0, 0), "the band at eye height");
        assertEquals(1, lines(hitbox, 0, 0, 255));
        BufferBuilder.Vertex[] view = hitbox.vertices.stream().filter(v -> v.blue() == 255 && v.red() == 0).toArray(BufferBuilder.Vertex[]::new);
        assertTrue(view[0].pos().equals(new Vector3f(0, 0, -2), 1e-4F) && view[1].pos().equals(new Vector3f(0, 0, -4), 1e-4F), "eye to eye + 2 x look, from the camera");

        level.entities.remove(zombie);
        // An entity with one part gets its part's box in its own colour, and, not being living, no
        // band.
        Entity dragon = new Entity(level) {
            final PartEntity<?>[] parts = {new PartEntity<Entity>(this) {
            }};

            @Override
            public PartEntity<?>[] getParts() {
                return parts;
            }
        };
        dragon.setPos(0.5, 64, -1.5);
        level.entities.add(dragon);
        BufferBuilder multipart = frame();
        assertEquals(12, lines(multipart, 64, 255, 0), "the part's box");
        assertEquals(0, lines(multipart, 255, 0, 0), "no band for a non-living entity");
        // Render target off leaves the frame empty.
        options.setRenderTarget(false);
        assertEquals(0, frame().vertices.size());
    }
}
