package com.valnenia.automining;

import static com.valnenia.automining.Game.FRONT;
import static com.valnenia.automining.Game.GRASS;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valnenia.automining.SettingMenu.cheatMode.FakeSneakHelper;
import com.valnenia.automining.SettingMenu.widgets.enums.Icon;

import java.awt.Color;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_12249;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_4588;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Outlines through the two mixins as the stand-in host renders a frame; walking and the nuker in cheat mode. */
class RenderWalkTest {
    @TempDir
    Path dir;

    /**
     * Each call renders a new frame first, so two calls in a row read two separate frames.
     */
    private static class_4588 lines(Game game) {
        game.host.frame();
        return game.host.client.method_22940().method_23000().method_73477(class_12249.method_76015());
    }

    /** how many line vertices of each colour the frame drew */
    private static List<Long> drawn(Game game, Color... colors) {
        // Counts come back in the order the colours are passed, so the expected lists follow the
        // argument order.
        List<Color> drawn = lines(game).colors;
        return List.of(colors).stream().map(c -> drawn.stream().filter(c::equals).count()).toList();
    }

    /** stone under the player from -size to size */
    private static Game floor(Game game, int size) {
        // The floor lies at y 63, one below the feet at y 64; a size of 3 gives a 7 by 7 square.
        for (int x = -size; x <= size; x++) {
            for (int z = -size; z <= size; z++) {
                game.put(class_2246.field_10340, new class_2338(x, 63, z));
            }
        }
        return game;
    }

    @Test
    void targetOutline() throws Exception {
        // FRONT within reach, a cell three up and across beyond it, one off the hit face's layer
        Game game = new Game(dir, "mode:normal,miningRange:3").put(GRASS, FRONT).put(GRASS, FRONT.method_10069(3, 3, 0)).put(GRASS, FRONT.method_10069(1, 0, 1));
        game.host.tick(1);
        // One box outline is 12 edges of two vertices each, so 24 vertices is exactly one box per
        // colour.
        assertEquals(List.of(24L, 24L), drawn(game, Color.GREEN, Color.RED));
        AutoMining.options.setShape(Icon.Cross);
        // With the cross shape the red box is gone and the green one stays.
        assertEquals(List.of(24L, 0L), drawn(game, Color.GREEN, Color.RED));

        // the nuker's cube is around the eyes, from one below the eye block up
        Game nuker = new Game(dir, "mode:cheat,nuker:true,miningRange:2").put(GRASS, FRONT).put(GRASS, new class_2338(1, 64, 0)).put(GRASS, new class_2338(0, 63, 0)).put(GRASS, new class_2338(0, 65, 2));
        nuker.host.tick(1);
        // 72 is three green boxes: of the four grass cells, the one at y 63 lies below the cube.
        assertEquals(List.of(72L, 0L), drawn(nuker, Color.GREEN, Color.RED));
    }

    @Test
    void entityHitbox() throws Exception {
        List<List<Long>> frames = new ArrayList<>();
        for (String settings : List.of("mode:normal", "mode:normal,renderTarget:false", "mode:simple")) {
            Game game = new Game(dir, settings);
            class_1309 zombie = new class_1309(0.6f, 1.95f, 1.74f);
            zombie.pos = new class_243(0.5, 64, -1.5);
            game.world.entities.add(zombie);
            game.host.tick(1);
            frames.add(drawn(game, Color.WHITE, Color.RED, Color.BLUE));
            if (frames.size() == 1) {
                // camera-relative: the box around z -2, the band at eye height 1.74 over the feet
                assertTrue(lines(game).vertices.subList(0, 48).stream().allMatch(v -> v.z > -2.31 && v.z < -1.69 && v.y > -1.63 && v.y < 0.34));
                // Vertex 24 starts the second outline. With both the zombie's and the player's
                // feet at y 64, its y is 1.74 - 1.62 - 0.01 = 0.11.
                assertEquals(1.74f - 1.62f - 0.01f, lines(game).vertices.get(24).y, 1e-5);
            }
        }
        // The white and red counts are each one box; the blue 2 is a single line, the eye band.
        // With renderTarget off, or in simple mode, nothing is drawn.
        assertEquals(List.of(List.of(24L, 24L, 2L), List.of(0L, 0L, 0L), List.of(0L, 0L, 0L)), frames);
    }

    @Test
    void walkingInCheatMode() throws Exception {
        Game game = floor(new Game(dir, "mode:cheat,doWalk:true,walkSpeed:4"), 3).toggle();
        // The push is 0.05 per walk speed step, so speed 4 gives -0.2 on z right at the toggle;
        // forward is negative z.
        assertEquals(-0.2, game.player.method_18798().field_1350, 1e-9);
        game.host.tick(5);
        assertEquals(-0.5, game.player.pos.field_1350, 1e-9);

        // auto walk: still while the grass beside is worked, then a third of the speed to the left (west)
        Game auto = floor(new Game(dir, "mode:cheat,doWalk:true,autoWalk:true,nuker:true,miningRange:1,walkSpeed:3,walkDirection:left"), 3);
        auto.put(GRASS, new class_2338(1, 65, 0)).toggle().host.tick(1);
        // No sideways push on the first tick, while the grass at x 1 is still being worked.
        assertEquals(0.0, auto.player.method_18798().field_1352);
        auto.host.tick(1);
        // Speed 3 is 0.15, and a third of it sideways is 0.05, negative because left is west.
        assertEquals(-0.05, auto.player.method_18798().field_1352, 1e-9);
        assertEquals(0.0, auto.player.method_18798().field_1350, 1e-6);
        // a slow block beside: the push pauses while it is worked and the player comes to rest
        auto.put(new class_2248(0.6f, false, false), new class_2338(0, 65, -1)).host.tick(8);
        double x = auto.player.pos.field_1352;
        auto.host.tick(1);
        // A change under 1e-3 over one tick counts as standing still.
        assertEquals(x, auto.player.pos.field_1352, 1e-3);

        // on one block the walk stops at its edge
        Game edge = new Game(dir, "mode:cheat,doWalk:true,walkSpeed:4").put(class_2246.field_10340, new class_2338(0, 63, 0)).toggle();
        edge.host.tick(20);
        // The player has moved past z 0 and is still on the ground, so the walk stopped at the
        // north edge instead of stepping off.
        assertTrue(edge.player.method_5829().field_1324 > 0 && edge.player.pos.field_1350 < 0 && edge.player.method_24828());
    }

    @Test
    void edgeBackOff() throws Exception {
        Game game = new Game(dir, null).put(class_2246.field_10340, new class_2338(0, 63, 0));
        game.player.pos = new class_243(0.5, 64, -0.28);
        game.host.tick(1);
        class_243 north = new class_243(0.1, -0.1, -0.2);
        class_243 cut = FakeSneakHelper.maybeBackOffFromEdge(game.player, north);
        // Only the z part is cut; it is rounded to 1e-9 so float leftovers don't fail the match. x
        // and y pass through.
        assertEquals(List.of(0.1, -0.1, 0.0), List.of(cut.field_1352, cut.field_1351, Math.round(cut.field_1350 * 1e9) / 1e9));
        class_243 south = new class_243(0, 0, 0.2);
        // A move back over the block comes through unchanged.
        assertEquals(south.toString(), FakeSneakHelper.maybeBackOffFromEdge(game.player, south).toString());
        // off the ground nothing is cut
        game.player.pos = new class_243(0.5, 66, -0.28);
        game.host.tick(1);
        assertEquals(north.toString(), FakeSneakHelper.maybeBackOffFromEdge(game.player, north).toString());
    }

    @Test
    void nukerMinesTheCubeAroundTheEyes() throws Exception {
        Game game = new Game(dir, "mode:cheat,nuker:true,miningRange:1,speed:0");
        List<class_2338> mined = List.of(new class_2338(1, 64, 1), new class_2338(-1, 66, -1), new class_2338(0, 64, -1));
        List<class_2338> kept = List.of(new class_2338(0, 63, 0), new class_2338(2, 65, 0), new class_2338(0, 67, 0));
        mined.forEach(p -> game.put(GRASS, p));
        kept.forEach(p -> game.put(GRASS, p));
        // Speed 0 with two ticks is enough to clear the whole cube.
        game.toggle().host.tick(2);
        assertTrue(mined.stream().allMatch(game.world::method_22347));
        // The kept cells lie outside the cube: y 63 is below it, x 2 is past range 1, and y 67 is
        // above it.
        assertTrue(kept.stream().noneMatch(game.world::method_22347));
        // a block on, the progress starts over: the same cells again, all in one pass
        game.player.pos = new class_243(1.5, 64, 0.5);
        // These are the same offsets one block east; all of them must go in a single tick.
        List<class_2338> next = List.of(new class_2338(2, 64, 1), new class_2338(0, 66, -1), new class_2338(1, 64, -1));
        next.forEach(p -> game.put(GRASS, p));
        game.host.tick(1);
        assertTrue(next.stream().allMatch(game.world::method_22347));
    }
}
