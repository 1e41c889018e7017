/*
 * Drives the settings screen through the host as a player would: a key press and tick open it,
 * clicks land at computed widget coordinates, and labels or drawn calls are read back. Changes are
 * detected by serializing the static AutoMining.options with Gson before and after a click. Later
 * tests build a new Game on the same directory to check that the settings persist and that the
 * mining jobs follow the values set on the screen.
 */
package com.valnenia.automining;

import static com.valnenia.automining.Game.GRASS;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valnenia.automining.SettingMenu.SettingScreen;
import com.valnenia.automining.SettingMenu.widgets.enums.Icon;
import com.valnenia.automining.SettingMenu.widgets.enums.Modes;
import com.google.gson.Gson;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_1802;
import net.minecraft.class_339;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.glfw.GLFW;

/** The settings screen as the stand-in host opens it with O; clicks reach it through the host. */
class SettingScreenTest {
    /**
     * Used only to snapshot the whole options object as a JSON string, so a change to any field
     * shows up as a different string.
     */
    private static final Gson GSON = new Gson();
    @TempDir
    Path dir;

    /**
     * One tick after the O press is enough for the screen to be current, as oOpensTheScreen
     * asserts.
     */
    private static void open(Game game) {
        game.host.press(GLFW.GLFW_KEY_O);
        game.host.tick(1);
    }

    /**
     * Labels come back in the order the screen added its widgets, so get(0) is the mode button.
     */
    private static List<String> labels(Game game) {
        return game.host.client.field_1755.method_25396().stream().map(w -> w.method_25369().getString()).toList();
    }

    /** clicks the widget whose label starts so, at the given fraction of its width (a slider's value) */
    private static void click(Game game, String label, double at, int button) {
        // Takes the first widget whose label starts with the prefix; orElseThrow fails the test
        // when no widget matches.
        class_339 w = game.host.client.field_1755.method_25396().stream()
                .filter(x -> x.method_25369().getString().startsWith(label)).findFirst().orElseThrow();
        // Insets 4 px on both sides so at 0 and 1 land on a slider's ends: for a 200-wide widget
        // at x 100, at 0.25 gives 100 + 4 + 0.25 × 192 = 152. The y offset of 10 is the middle of
        // a 20-px-high button.
        game.host.click(w.method_46426() + 4 + at * (w.method_25368() - 8), w.method_46427() + 10, button);
    }

    @Test
    void oOpensTheScreen() throws Exception {
        Game game = new Game(dir, null);
        open(game);
        assertInstanceOf(SettingScreen.class, game.host.client.field_1755);
        // In simple mode only the mode button and the done button exist.
        assertEquals(List.of("Mode: simple", "gui.done"), labels(game));
    }

    @Test
    void modeButtonStepsBothWays() throws Exception {
        Game game = new Game(dir, null);
        open(game);
        click(game, "Mode", 0.5, 0);
        assertEquals(Modes.normal, AutoMining.options.mode());
        // Normal mode shows 16 widgets, none of them the nuker, which appears only after the next
        // step to cheat.
        assertEquals(16, labels(game).size());
        assertFalse(labels(game).contains("Nuker: off"));
        click(game, "Mode", 0.5, 0);
        assertEquals("Mode: cheat", labels(game).get(0));
        assertTrue(labels(game).containsAll(List.of("Walk speed: 4.0", "Walk direction: forward", "Auto walk: off", "Walk: off", "Nuker: off")));
        // every widget draws its label, the cycling buttons over their sprite
        game.host.frame();
        assertTrue(game.host.client.field_1773.gui.drawn.containsAll(labels(game).stream().map(l -> "text " + l).toList()));
        // Four sprites, one under each cycling button.
        assertEquals(4, game.host.client.field_1773.gui.drawn.stream().filter(d -> d.startsWith("sprite")).count());
        // Right clicks step backward: cheat to normal to simple, and the third right click wraps
        // from simple round to cheat.
        click(game, "Mode", 0.5, 1);
        click(game, "Mode", 0.5, 1);
        assertEquals(List.of("Mode: simple", "gui.done"), labels(game));
        click(game, "Mode", 0.5, 1);
        assertEquals(Modes.cheat, AutoMining.options.mode());
    }

    @Test
    void everyWidgetChangesItsSettingAndTheJobsFollow() throws Exception {
        // Each widget other than mode and done must change some setting when clicked a quarter of
        // the way across.
        Game all = new Game(dir, "mode:cheat,keepFood:0,speed:0");
        open(all);
        for (String label : labels(all)) {
            if (!label.startsWith("Mode") && !label.equals("gui.done")) {
                String before = GSON.toJson(AutoMining.options);
                click(all, label, 0.25, 0);
                assertNotEquals(before, GSON.toJson(AutoMining.options), label);
            }
        }

        Game game = new Game(dir, "mode:normal,miningRange:0,speed:0").wall(GRASS);
        open(game);
        // Slider fractions map onto the ranges: 1/8 of 0 to 8 gives range 1.0, the right end of
        // keep food gives 9.0, and a quarter of the attack-delay slider gives 5.
        click(game, "Range", 1 / 8.0, 0);
        click(game, "Keep food", 1, 0);
        click(game, "Attack delay", 0.25, 0);
        assertEquals(List.of(1.0, 9.0, 5), List.of(AutoMining.options.getMiningRange(), AutoMining.options.getKeepFood(), AutoMining.options.getAttackSpeed()));
        // The screen is closed before toggling, so the jobs run with the values the sliders wrote.
        game.host.client.field_1755.method_25419();
        game.toggle().host.tick(3);
        assertEquals(0, game.standing());
        game.hold(0, class_1802.field_8229);
        game.player.method_7344().method_7580(18);
        game.host.tick(1);
        // With food held and the food level set to 18, the use key ends up held, which shows the
        // raised keep-food value reaches the eating job.
        assertTrue(game.host.client.field_1690.field_1904.method_1434());
    }

    @Test
    void shapeButtonStepsDrawsAndDrivesCheckShape() throws Exception {
        Game game = new Game(dir, "mode:normal");
        open(game);
        // The same static options feed checkShape, so one left click to cross changes which cells
        // count straight away.
        click(game, "Shape", 0.5, 0);
        assertEquals(Icon.Cross, AutoMining.options.getShape());
        assertTrue(labels(game).contains("Shape: cross"));
        assertTrue(ClientProcesses.checkShape(1, 0, 0));
        assertFalse(ClientProcesses.checkShape(1, 1, 0));
        game.host.frame();
        assertEquals(5, game.host.client.field_1773.gui.drawn.stream().filter(d -> d.startsWith("fill")).distinct().count());
        // Two right clicks from cross step back past square and wrap to circle.
        click(game, "Shape", 0.5, 1);
        click(game, "Shape", 0.5, 1);
        assertEquals(Icon.Circle, AutoMining.options.getShape());
        assertTrue(labels(game).contains("Shape: circle"));
        assertFalse(ClientProcesses.checkShape(1, 1, 1));
    }

    @Test
    void doneAndClosingSaveEverySetting(@TempDir Path other) throws Exception {
        Game game = new Game(dir, null);
        open(game);
        click(game, "Mode", 0.5, 0);
        click(game, "Save tools", 0.5, 0);
        click(game, "Range", 0.5, 0);
        // Done both saves and closes; a new Game on the same directory then reads back identical
        // options, with range 4.0 from the midpoint of the 0 to 8 slider.
        click(game, "gui.done", 0.5, 0);
        assertNull(game.host.client.field_1755);
        String saved = GSON.toJson(AutoMining.options);
        new Game(dir, null);
        assertEquals(saved, GSON.toJson(AutoMining.options));
        assertEquals(4.0, AutoMining.options.getMiningRange());

        // A separate directory keeps the first save from masking whether closing without done
        // writes the settings.
        Game closing = new Game(other, null);
        open(closing);
        click(closing, "Mode", 0.5, 0);
        closing.host.client.field_1755.method_25419();
        new Game(other, null);
        assertEquals(Modes.normal, AutoMining.options.mode());
    }
}
