/*
 * Checks the rules the jobs depend on. Each test builds a fresh Game from a settings string in a
 * temporary directory and then queries static code: area-shape membership through checkShape,
 * weapon detection through a private method, the creative and worn-tool rules for breaking, and
 * the food choice. The options are static and shared through AutoMining.options, so each test sets
 * what it needs before asserting.
 */
package com.valnenia.automining;

import static com.valnenia.automining.ClientProcesses.checkShape;
import static com.valnenia.automining.Game.FRONT;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valnenia.automining.SettingMenu.widgets.enums.Icon;

import java.lang.reflect.Method;
import java.nio.file.Path;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_9334;
import net.minecraft.class_9424;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The rules the jobs rest on. */
class RulesTest {
    @TempDir
    Path dir;

    /**
     * checkShape reads the shape from the static AutoMining.options, so this helper sets it on
     * every call; the result depends on that write and not on any earlier call.
     */
    private static boolean in(Icon shape, int x, int y, int z) {
        AutoMining.options.setShape(shape);
        return checkShape(x, y, z);
    }

    @Test
    void checkShapeInEachShapeAndTheNukerOnlyInCheatMode() throws Exception {
        // Normal mode with the nuker flag on: the asserts up to the next Game show each shape
        // applying unchanged, so the flag does nothing outside cheat mode.
        new Game(dir, "mode:normal,miningRange:3,nuker:true");
        assertTrue(in(Icon.Square, 3, -3, 3));
        assertTrue(in(Icon.Cross, 0, 2, 0) && in(Icon.Cross, 2, 0, 0) && in(Icon.Cross, 0, 0, 2));
        // Cross admits cells on a single axis only, so (1,1,0), which is off two axes, is rejected
        // even though it lies well inside range 3.
        assertFalse(in(Icon.Cross, 1, 1, 0));
        assertTrue(in(Icon.Hline, 2, 0, -1));
        assertFalse(in(Icon.Hline, 0, 1, 0));
        assertTrue(in(Icon.Vline, 0, -2, 0));
        assertFalse(in(Icon.Vline, 1, 0, 0));
        // (2,2,0) is inside while (3,0,0), on an axis at the full range, is outside, so the circle
        // is narrower than the square at its edge.
        assertTrue(in(Icon.Circle, 2, 2, 0));
        assertFalse(in(Icon.Circle, 3, 0, 0));
        // In cheat mode the nuker's cube replaces the chosen shape: Vline still set by the last
        // call accepts (3,-1,3), but y -2 is rejected because the cube reaches only one block
        // below the eyes.
        new Game(dir, "mode:cheat,miningRange:3,nuker:true");
        assertTrue(in(Icon.Vline, 3, -1, 3));
        assertFalse(in(Icon.Vline, 0, -2, 0));
    }

    @Test
    void isWeapon() throws Exception {
        // The method is private, so it is reached by reflection; invoke with a null receiver works
        // only because it is static.
        Method isWeapon = ClientProcesses.class.getDeclaredMethod("isWeapon", class_1799.class);
        isWeapon.setAccessible(true);
        // The two built items differ in that only the first carries a tool component; the asserts
        // below show that component makes the item count as no weapon.
        class_1792 axe = new class_1792(250, 0.9).with(class_9334.field_55878, 2).with(class_9334.field_50077, new class_9424("mineable/axe", 6, true));
        class_1792 mace = new class_1792(500, 0.6).with(class_9334.field_55878, 1);
        assertEquals(true, isWeapon.invoke(null, new class_1799(class_1802.field_8371, 1)));
        assertEquals(false, isWeapon.invoke(null, new class_1799(class_1802.field_8403, 1)));
        assertEquals(false, isWeapon.invoke(null, new class_1799(axe, 1)));
        assertEquals(true, isWeapon.invoke(null, new class_1799(mace, 1)));
    }

    @Test
    void shouldBreakCreativeFirstThenAWornToolVetoesEvenNonToolBlocks() throws Exception {
        // The block is gone straight after toggle with no tick, so creative is checked before any
        // tool or wear rule.
        Game creative = new Game(dir, "mode:normal").put(class_2246.field_10340, FRONT);
        creative.player.creative = true;
        creative.hold(0, class_1802.field_8600);
        creative.toggle();
        assertTrue(creative.world.method_22347(FRONT));

        // Damage 0 versus 245 on an item the test treats as having 250 uses: the nearly worn tool
        // leaves the glass standing even though breakNonToolBlocks is on.
        for (int damage : new int[] {0, 250 - 5}) {
            Game glass = new Game(dir, "mode:normal,speed:0,breakNonToolBlocks:true").put(class_2246.field_10033, FRONT);
            glass.hold(0, class_1802.field_8403).method_7974(damage);
            glass.toggle().host.tick(20);
            assertEquals(damage == 0, glass.world.method_22347(FRONT));
        }
    }

    @Test
    void foodSearchTakesTheMostNourishingAndTheFirstOfEqualOnes() throws Exception {
        // Slots 6 and 7 hold the same food and slot 3 a different one; selecting 6 shows the more
        // nourishing kind wins and, between equals, the lower slot.
        Game game = new Game(dir, "mode:normal,keepFood:5");
        game.hold(3, class_1802.field_8229);
        game.hold(6, class_1802.field_8176);
        game.hold(7, class_1802.field_8176);
        game.player.method_7344().method_7580(10);
        game.toggle();
        assertEquals(6, game.selected());
    }
}
