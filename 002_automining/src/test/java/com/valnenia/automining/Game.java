package com.valnenia.automining;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_638;
import net.minecraft.class_746;
import org.lwjgl.glfw.GLFW;

import standin.FabricHost;

/**
 * The mod as the stand-in host loads it from fabric.mod.json, in a small world: the player stands
 * at (0.5, 64, 0.5) and looks north at FRONT, two blocks away.
 */
class Game {
    /**
     * Yaw 180 faces FRONT, which lies toward negative z from the player at z 0.5.
     */
    static final class_2338 FRONT = new class_2338(0, 65, -2);
    /** breaks in one hit */
    static final class_2248 GRASS = new class_2248(0, false, false);
    final FabricHost host;
    final class_638 world = new class_638();
    final class_746 player = new class_746();

    /** settings: the config file's members, e.g. "mode:normal,speed:0"; null writes none */
    Game(Path dir, String settings) throws IOException {
        if (settings != null) {
            Files.createDirectories(dir.resolve("config"));
            // Only the braces are added; the settings text is written exactly as given.
            Files.writeString(dir.resolve("config/automining.json"), "{" + settings + "}");
        }
        // The file has to be in place before start, because loading reads it; with none there,
        // loading writes the defaults.
        host = FabricHost.start(dir, Game.class.getClassLoader());
        player.pos = new class_243(0.5, 64, 0.5);
        player.yaw = 180;
        host.joinWorld(world, player);
    }

    /** the 3x3 wall across the hit face around FRONT */
    Game wall(class_2248 block) {
        for (int x = -1; x <= 1; x++) {
            for (int y = -1; y <= 1; y++) {
                put(block, FRONT.method_10069(x, y, 0));
            }
        }
        return this;
    }

    Game put(class_2248 block, class_2338 pos) {
        world.method_8501(pos, block.method_9564());
        return this;
    }

    class_1799 hold(int slot, class_1792 item) {
        // A stack of 16, so eating one leaves 15; it is returned so a caller can wear it down or
        // enchant it.
        class_1799 stack = new class_1799(item, 16);
        player.method_31548().method_5447(slot, stack);
        return stack;
    }

    int selected() {
        return player.method_31548().method_67532();
    }

    /** N, handled in the next tick */
    Game toggle() {
        host.press(GLFW.GLFW_KEY_N);
        // Any tick counts that follow begin after this tick.
        host.tick(1);
        return this;
    }

    String said() {
        // Only the latest message, or null before any was said.
        return player.messages.isEmpty() ? null : player.messages.get(player.messages.size() - 1);
    }

    int standing() {
        int n = 0;
        for (int x = -1; x <= 1; x++) {
            for (int y = -1; y <= 1; y++) {
                // Counts the cells of the 3x3 wall that are not air, from 0 to 9.
                n += world.method_22347(FRONT.method_10069(x, y, 0)) ? 0 : 1;
            }
        }
        return n;
    }
}
