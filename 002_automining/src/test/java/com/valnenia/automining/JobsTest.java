/*
 * Drives the loaded mod through the Game fixture by writing settings, holding items, pressing N
 * and advancing ticks, then checking blocks, the selected slot, chat, swings and hunger. Several
 * tests build more than one Game on the same temp dir; a Game given settings overwrites the config
 * before loading, while one given null leaves the existing file alone. AutoMining.moveMap and
 * AutoMining.options are static, so their checks are made right after the Game whose loading they
 * should reflect. Items and blocks are placed before toggle() so that the tick it runs already
 * sees them.
 */
package com.valnenia.automining;

import static com.valnenia.automining.Game.FRONT;
import static com.valnenia.automining.Game.GRASS;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valnenia.automining.SettingMenu.SaveMiningModes;
import com.valnenia.automining.SettingMenu.widgets.enums.KeyInput;
import com.valnenia.automining.SettingMenu.widgets.enums.Modes;

import dev.architectury.registry.client.keymappings.KeyMappingRegistry;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1893;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_243;
import net.minecraft.class_2813;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.glfw.GLFW;

/** One test per job of part 002, through the mod as the stand-in host runs it. */
class JobsTest {
    /**
     * JUnit gives each test a new empty directory, so the first Game in every test starts without
     * a config file.
     */
    @TempDir
    Path dir;

    @Test
    void loadingWritesTheConfigRegistersKeysAndListeners(@TempDir Path other) throws Exception {
        // moveMap is static and survives earlier tests; emptying it first means the left entry
        // checked below must come from this load.
        AutoMining.moveMap.clear();
        Game game = new Game(dir, null);
        // No settings were written, so this file exists only because loading created it, and
        // simple is the mode it writes by default.
        assertTrue(Files.readString(dir.resolve("config/automining.json")).contains("\"mode\": \"simple\""));
        // Exactly two mappings, in this order: settings on key code 79 (GLFW O) and the toggle on
        // 78 (GLFW N).
        assertEquals(List.of("key.automining.settings 79 automining:category", "key.automining.toggleautoclick 78 automining:category"),
                KeyMappingRegistry.MAPPINGS.stream().map(k -> k.translationKey() + " " + k.code() + " " + k.category().id()).toList());
        assertEquals(90.0, AutoMining.moveMap.get(KeyInput.left));
        game.hold(0, class_1802.field_8403);
        // The block goes in before the toggle so the tick inside toggle() already has a target.
        game.put(class_2246.field_10340, FRONT).toggle();
        assertEquals("Auto mining: on", game.said());
        game.host.tick(30);
        assertTrue(game.world.method_22347(FRONT));

        // A second load into another directory replaces the static options, which is why the
        // assertions read AutoMining.options only after this line.
        new Game(other, "mode:cheat,miningRange:2");
        assertEquals(Modes.cheat, AutoMining.options.mode());
        assertEquals(2.0, AutoMining.options.getMiningRange());
        // keepFood is absent from the settings string, so 3.0 is the value supplied during
        // loading.
        assertEquals(3.0, AutoMining.options.getKeepFood());
    }

    @Test
    void togglingWithN() throws Exception {
        Game game = new Game(dir, null);
        game.hold(0, class_1802.field_8403);
        game.toggle();
        assertEquals("Auto mining: on", game.said());
        game.toggle();
        assertEquals("Auto mining: off", game.said());
        // With left shift held, N toggles attacking instead of mining, and a pickaxe in hand is
        // refused with a request for a weapon.
        game.host.key(GLFW.GLFW_KEY_LEFT_SHIFT, true);
        game.toggle();
        assertEquals("Select a weapon to attack", game.said());
        game.hold(0, class_1802.field_8371);
        game.toggle();
        assertEquals("Auto attacking: on", game.said());
        game.toggle();
        assertEquals("Auto attacking: off", game.said());
        game.host.key(GLFW.GLFW_KEY_LEFT_SHIFT, false);
        game.toggle();
        // After shift is released, N toggles mining again; with the sword now in slot 0 the
        // message names the sword.
        assertEquals("Auto mining with a sword", game.said());

        // Same directory, but the config is rewritten to normal mode with SINGLE save mining.
        Game saving = new Game(dir, "mode:normal,saveMining:SINGLE");
        saving.toggle();
        assertEquals("Look at a block to save it as the target", saving.said());
        saving.put(GRASS, FRONT).toggle();
        // The full message list, not only the last message, shows that the first toggle without a
        // target started nothing, and that one-hit GRASS finishes the layer within the second
        // toggle's tick.
        assertEquals(List.of("Look at a block to save it as the target", "Auto mining: on", "Layer finished"), saving.player.messages);
    }

    @Test
    void miningTheTargetedBlock() throws Exception {
        // miningRange 0 restricts mining to FRONT, and swingTools false is checked below through a
        // swing count of 0.
        Game game = new Game(dir, "mode:normal,miningRange:0,swingTools:false,speed:2");
        game.hold(0, class_1802.field_8403);
        // Counting the tick run by toggle(), the stone still stands after 24 ticks and is gone
        // after the 25th.
        game.put(class_2246.field_10340, FRONT).toggle().host.tick(23);
        // a start and eight more hits of 2/15 each, two ticks of delay before each
        assertFalse(game.world.method_22347(FRONT));
        game.host.tick(1);
        assertTrue(game.world.method_22347(FRONT));
        assertEquals(0, game.player.swings);

        // FRONT is two blocks away, so with maxDistance 1 even GRASS, which breaks in one hit,
        // survives ten ticks.
        Game far = new Game(dir, "mode:normal,maxDistance:1");
        far.put(GRASS, FRONT).toggle();
        far.host.tick(10);
        assertFalse(far.world.method_22347(FRONT));
    }

    @Test
    void areaMining() throws Exception {
        // blocks_per_tick 3 with speed 0: the tick inside toggle() takes the wall of 9 down to 6
        // standing.
        Game game = new Game(dir, "mode:normal,miningRange:1,speed:0,blocks_per_tick:3").wall(GRASS).toggle();
        assertEquals(6, game.standing());
        game.host.tick(2);
        // The one block left after two more ticks is FRONT itself, so the centre comes after the
        // other eight cells.
        assertEquals(1, game.standing());
        assertFalse(game.world.method_22347(FRONT));
        game.host.tick(1);
        assertEquals(0, game.standing());

        // a slow block, first in the pass, is worked until done before the rest
        Game slow = new Game(dir, "mode:normal,miningRange:1,speed:0").wall(GRASS).put(class_2246.field_10340, FRONT.method_10069(-1, 1, 0));
        // The tool in slot 3 is selected over the one in slot 0, as the assertion on selected()
        // shows.
        slow.hold(0, class_1802.field_8475);
        slow.hold(3, class_1802.field_8403);
        slow.toggle();
        assertEquals(3, slow.selected());
        // Counting the toggle tick, all nine still stand after 8 ticks, and only on the 9th does
        // one fall, so no GRASS is taken while the stone is being worked.
        slow.host.tick(7);
        assertEquals(9, slow.standing());
        slow.host.tick(1);
        assertEquals(8, slow.standing());
    }

    @Test
    void saveMining() throws Exception {
        // only the cells of the shape count
        Game single = new Game(dir, "mode:normal,miningRange:1,speed:0,saveMining:SINGLE,shape:Cross").wall(GRASS).toggle();
        single.host.tick(1);
        assertEquals("Layer finished", single.said());
        assertEquals(4, single.standing());
        // After the layer is finished, a block put back at FRONT survives five more ticks.
        single.put(GRASS, FRONT).host.tick(5);
        assertFalse(single.world.method_22347(FRONT));
        // range 2: the cell left out two below the centre does not keep the layer open
        Game wide = new Game(dir, "mode:normal,miningRange:2,speed:0,saveMining:SINGLE");
        // i % 5 - 2 and i / 5 - 2 each run from -2 to 2, so i = 0 is the lower-left cell (-2, -2)
        // and i = 24 the upper-right (2, 2) of the 5x5 wall.
        for (int i = 0; i < 25; i++)
            wide.put(GRASS, FRONT.method_10069(i % 5 - 2, i / 5 - 2, 0));
        wide.toggle().host.tick(10);
        assertEquals("Layer finished", wide.said());
        assertFalse(wide.world.method_22347(FRONT.method_10069(0, -2, 0)));

        Game continuous = new Game(dir, "mode:normal,speed:0,saveMining:CONTINUOUS").put(GRASS, FRONT).toggle();
        // Yaw 0 turns the player to face south, away from FRONT, so the three refills below are
        // mined only because the saved target is kept.
        continuous.player.yaw = 0;
        for (int i = 0; i < 3; i++) {
            continuous.put(GRASS, FRONT).host.tick(2);
            assertTrue(continuous.world.method_22347(FRONT));
        }
        // No "Layer finished" appears, so CONTINUOUS keeps the run going after each refill.
        assertEquals("Auto mining: on", continuous.said());
        // a run started without a target, then save mining switched on: the old target is left alone
        continuous.toggle();
        AutoMining.options.setSaveMining(SaveMiningModes.OFF);
        continuous.toggle();
        AutoMining.options.setSaveMining(SaveMiningModes.CONTINUOUS);
        // Facing away from FRONT and without a saved target, the refilled block survives.
        continuous.put(GRASS, FRONT).host.tick(2);
        assertFalse(continuous.world.method_22347(FRONT));
    }

    @Test
    void tools() throws Exception {
        Game worn = new Game(dir, "mode:normal,switchTool:false").put(class_2246.field_10340, FRONT);
        // The tool is given damage 1561 - 5; the same damage 30 ticks later shows it was never
        // used, even with switchTool off.
        worn.hold(0, class_1802.field_8377).method_7974(1561 - 5);
        worn.toggle().host.tick(30);
        assertEquals(1561 - 5, worn.player.method_6047().method_7919());

        Game best = new Game(dir, "mode:normal").put(class_2246.field_10340, FRONT);
        best.hold(0, class_1802.field_8600);
        best.hold(1, class_1802.field_8403);
        best.hold(2, class_1802.field_8377);
        best.toggle();
        // Of the three tools in slots 0 to 2, slot 2 is chosen for the stone.
        assertEquals(2, best.selected());
        Game efficient = new Game(dir, "mode:normal").put(class_2246.field_10340, FRONT);
        // enchant is the fixture's helper; the same pickaxe at level 3 of the enchantment in slot
        // 2 beats level 1 in slot 1.
        efficient.hold(1, class_1802.field_8403).enchant(class_1893.field_9131, 1);
        efficient.hold(2, class_1802.field_8403).enchant(class_1893.field_9131, 3);
        efficient.toggle();
        assertEquals(2, efficient.selected());
        // two worn pickaxes: neither is taken for the other, so the worn one is left unused
        Game twoWorn = new Game(dir, "mode:normal,miningRange:1").wall(class_2246.field_10340);
        twoWorn.hold(0, class_1802.field_8403).method_7974(245);
        twoWorn.hold(1, class_1802.field_8403).method_7974(245);
        // The preemptive timeout fails the test instead of hanging if the choice between the two
        // worn pickaxes never settles.
        assertTimeoutPreemptively(Duration.ofSeconds(10), () -> twoWorn.toggle().host.tick(5));
        assertEquals(List.of(0, 9), List.of(twoWorn.selected(), twoWorn.standing()));

        // a block that drops without a tool, and no correct tool: the first item without durability
        Game noTool = new Game(dir, "mode:normal").put(new class_2248(2, false, false, "mineable/axe"), FRONT);
        noTool.hold(0, class_1802.field_8403);
        noTool.hold(1, class_1802.field_8600);
        noTool.toggle();
        assertEquals(1, noTool.selected());
    }

    @Test
    void autoEat() throws Exception {
        Game game = new Game(dir, "mode:normal,keepFood:5");
        game.hold(0, class_1802.field_8403);
        class_1799 bread = game.hold(4, class_1802.field_8229);
        // Hunger starts at 10, below keepFood 5 counted from the top, so the toggle switches to
        // the bread in slot 4 at once.
        game.player.method_7344().method_7580(10);
        game.toggle();
        assertEquals(4, game.selected());
        game.host.tick(60);
        // One bread is eaten: hunger 10 + 5 = 15, and the stack drops from 16 to 15.
        assertEquals(15, game.player.method_7344().method_7586());
        assertEquals(15, bread.method_7947());
        assertEquals(0, game.selected());
        // After eating, the use key is released and slot 0 is selected again.
        assertFalse(game.host.client.field_1690.field_1904.method_1434());
        // the last bread of slot 4 leaves the player hungry, so slot 6 follows; then back to the tool
        bread.method_7934(14);
        game.hold(6, class_1802.field_8229);
        // With one bread left in slot 4 and hunger 2, eating goes 2 + 5 = 7, then slot 6's bread
        // brings it to 12.
        game.player.method_7344().method_7580(2);
        game.host.tick(100);
        assertEquals(List.of(12, 0), List.of(game.player.method_7344().method_7586(), game.selected()));
        game.player.method_7344().method_7580(5);
        game.host.tick(25);
        // Hunger 5 triggers eating again, so 25 ticks later the use key is held down.
        assertTrue(game.host.client.field_1690.field_1904.method_1434());
        game.toggle();
        assertFalse(game.host.client.field_1690.field_1904.method_1434(), "switching off lets go of use");

        Game table = new Game(dir, "mode:normal,keepFood:5").put(class_2246.field_9980, FRONT);
        table.hold(0, class_1802.field_8229);
        table.player.method_7344().method_7580(10);
        table.toggle().host.tick(60);
        // With this block in front, hunger stays at 10 after 60 ticks, so nothing was eaten.
        assertEquals(10, table.player.method_7344().method_7586());

        Game golden = new Game(dir, "mode:normal,keepFood:5");
        golden.hold(3, class_1802.field_8463);
        golden.player.method_7344().method_7580(10);
        golden.toggle();
        // With only this item in the hotbar and epicFood off, the player is told no food is left.
        assertEquals("No food left", golden.said());
        Game epic = new Game(dir, "mode:normal,keepFood:5,epicFood:true");
        epic.hold(3, class_1802.field_8463);
        epic.player.method_7344().method_7580(10);
        epic.toggle();
        // With epicFood on, the same item in slot 3 is selected for eating.
        assertEquals(3, epic.selected());
    }

    /** a zombie two blocks in front of the player, who holds sneak */
    private Game zombieAhead(String settings) throws Exception {
        // The zombie stands at (0.5, 64, -1.5), two blocks north of the player, and left shift
        // stays held so N toggles attacking.
        Game game = new Game(dir, settings);
        class_1309 zombie = new class_1309(0.6f, 1.95f, 1.74f);
        zombie.pos = new class_243(0.5, 64, -1.5);
        game.world.entities.add(zombie);
        game.host.key(GLFW.GLFW_KEY_LEFT_SHIFT, true);
        return game;
    }

    @Test
    void autoAttack() throws Exception {
        int[] swings = new int[2];
        for (int i = 0; i < 2; i++) {
            // Two games with attackSpeed 0 and 5; each one's swing count over 39 ticks after the
            // toggle is kept for the assertions below.
            Game game = zombieAhead("mode:normal,attackSpeed:" + 5 * i);
            game.hold(0, class_1802.field_8371);
            game.toggle().host.tick(39);
            swings[i] = game.player.swings;
        }
        // at full cooldown, 12.5 ticks for a sword; or every 5 + 1 ticks
        assertEquals(3, swings[0]);
        assertEquals(7, swings[1]);

        Game missing = zombieAhead("mode:normal");
        missing.hold(0, class_1802.field_8403);
        missing.hold(4, class_1802.field_8371);
        missing.toggle();
        // With no weapon in hand, the sword in slot 4 is selected over the pickaxe in slot 0.
        assertEquals(4, missing.selected());
        Game none = zombieAhead("mode:normal");
        none.hold(0, class_1802.field_8403);
        none.toggle().host.tick(20);
        assertEquals("No usable weapon left", none.said());
        // Only a pickaxe in the hotbar: the run reports no usable weapon and never swings.
        assertEquals(0, none.player.swings);
        Game worn = zombieAhead("mode:normal");
        worn.hold(0, class_1802.field_8371).method_7974(250 - 5);
        worn.hold(3, class_1802.field_8371).enchant(class_1893.field_9118, 1);
        worn.hold(5, class_1802.field_8371).enchant(class_1893.field_9118, 3);
        worn.toggle();
        // The worn sword in slot 0 is passed over, and of the two enchanted swords the level 3 one
        // in slot 5 wins.
        assertEquals(5, worn.selected());
        Game twoWorn = zombieAhead("mode:normal");
        twoWorn.hold(0, class_1802.field_8371).method_7974(250 - 5);
        twoWorn.hold(1, class_1802.field_8371).method_7974(250 - 5);
        twoWorn.toggle().host.tick(2);
        // Two worn swords: slot 0 stays selected, no swing is made and the run reports no usable
        // weapon.
        assertEquals(List.of(0, 0), List.of(twoWorn.selected(), twoWorn.player.swings));
        assertEquals("No usable weapon left", twoWorn.said());
    }

    @Test
    void slotOutsideTheHotbarIsSwapped() throws Exception {
        Game game = new Game(dir, "mode:normal,keepFood:5");
        class_1799 pickaxe = game.hold(0, class_1802.field_8403);
        class_1799 bread = game.hold(20, class_1802.field_8229);
        game.player.method_7344().method_7580(10);
        game.toggle();
        // The bread in inventory slot 20, outside the hotbar, is swapped into the hand, and the
        // pickaxe moves to slot 20.
        assertSame(bread, game.player.method_6047());
        assertSame(pickaxe, game.player.method_31548().method_5438(20));
        class_2813 click = (class_2813) game.player.field_3944.sent.get(0);
        // One click packet: slot 20, button 0, sync id 0.
        assertEquals(List.of(20, 0, 0), List.of((int) click.slot(), (int) click.button(), click.syncId()));
        // Hotbar slot 0 is slot 36 of the player's screen handler, so the swap changes slots 20
        // and 36 only.
        assertEquals(Set.of(20, 36), click.changedSlots().keySet());
        assertTrue(click.changedSlots().get(20).method_68850(pickaxe, game.player.field_3944.method_68823()));
        // the offhand is slot 45 of the player's screen handler
        Game offhand = new Game(dir, "mode:normal,keepFood:5");
        offhand.hold(0, class_1802.field_8403);
        // Inventory index 40 holds the offhand item; the food there is still swapped into the main
        // hand.
        class_1799 food = offhand.hold(40, class_1802.field_8229);
        offhand.player.method_7344().method_7580(10);
        offhand.toggle();
        assertSame(food, offhand.player.method_6047());
    }

    @Test
    void simpleModeOverrides() throws Exception {
        // Simple mode is expected to ignore range 1, keepFood 9, SINGLE save mining, swingTools
        // false and speed 3.
        Game game = new Game(dir, "mode:simple,miningRange:1,keepFood:9,saveMining:SINGLE,swingTools:false,speed:3");
        class_1799 worn = game.hold(0, class_1802.field_8377);
        worn.method_7974(1561 - 5);
        game.hold(1, class_1802.field_8403);
        game.hold(2, class_1802.field_8229);
        game.player.method_7344().method_7580(5);
        game.toggle();
        assertEquals("Auto mining: on", game.said());
        // The wall goes in after the toggle, and only FRONT falls, so 8 stay standing.
        game.wall(class_2246.field_10340).host.tick(12);
        assertFalse(game.world.method_22347(FRONT));
        // seven hits two ticks apart, with the worn tool, the held one, and a swing each
        game.host.tick(1);
        assertTrue(game.world.method_22347(FRONT));
        assertEquals(8, game.standing());
        // The worn tool in slot 0 stays selected and takes one more damage, 7 swings are counted
        // despite swingTools false, and hunger stays at 5 without eating.
        assertEquals(List.of(0, 1561 - 4, 7, 5), List.of(game.selected(), worn.method_7919(), game.player.swings, game.player.method_7344().method_7586()));
        // a worn weapon attacks too
        Game attack = zombieAhead("mode:simple");
        attack.hold(0, class_1802.field_8371).method_7974(250 - 5);
        attack.toggle().host.tick(20);
        // The sword with damage 250 - 5 is still swung once in 20 ticks.
        assertEquals(1, attack.player.swings);
    }
}
