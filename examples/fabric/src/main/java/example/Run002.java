package example;

import dev.architectury.platform.Platform;
import dev.architectury.registry.client.keymappings.KeyMappingRegistry;

import java.awt.Color;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_12249;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_304;
import net.minecraft.class_339;
import net.minecraft.class_638;
import net.minecraft.class_746;
import org.lwjgl.glfw.GLFW;

import standin.FabricHost;

/**
 * Starts part 002 as Fabric and Architectury would: the host loads the mod jar (args[0]) from its
 * fabric.mod.json in the current folder, joins a small world (stone in front of the player, a
 * pickaxe and bread in the hotbar), presses N, runs ticks and prints what the mod did; then opens the
 * settings screen with O, switches the mode and closes it with Done, and renders a frame.
 */
public class Run002 {
    public static void main(String[] args) throws IOException {
        Path config = Path.of("config", "automining.json");
        // Checked before the host starts, so the print below can tell a config that was already
        // there from one the load wrote.
        boolean hadConfig = Files.exists(config);
        FabricHost host = FabricHost.start(Path.of("."), Path.of(args[0]));
        System.out.println("loaded " + host.mods.get(0).get("id").getAsString() + " from " + Path.of(args[0]).getFileName());
        System.out.println("config " + Platform.getConfigFolder().resolve("automining.json") + (hadConfig ? " read" : " written with the defaults"));
        for (class_304 key : KeyMappingRegistry.MAPPINGS) {
            // GLFW codes for letter keys equal their uppercase ASCII, so the cast prints N for
            // GLFW_KEY_N (78).
            System.out.println("key " + key.translationKey() + " = " + (char) key.code() + " in " + key.category().id());
        }

        class_638 world = new class_638();
        // Yaw 180 faces north (toward -z); both stones sit in the eye row y = 65, the second right
        // behind the first.
        class_2338 first = new class_2338(0, 65, -2);
        class_2338 second = new class_2338(0, 65, -3);
        world.method_8501(first, class_2246.field_10340.method_9564());
        world.method_8501(second, class_2246.field_10340.method_9564());
        class_746 player = new class_746();
        player.pos = new class_243(0.5, 64, 0.5);
        player.yaw = 180;
        player.method_31548().method_5447(0, new class_1799(class_1802.field_8403, 1));
        player.method_31548().method_5447(1, new class_1799(class_1802.field_8229, 16));
        host.joinWorld(world, player);

        host.press(GLFW.GLFW_KEY_N);
        host.tick(1);
        System.out.println("N pressed: " + player.messages.get(0));
        int ticks = 1;
        int firstBroken = 0;
        // Stops when the back stone reads as broken, or at 200 ticks so the run always ends; ticks
        // counts the N tick too.
        while (!world.method_22347(second) && ticks < 200) {
            host.tick(1);
            ticks++;
            // 0 means not broken yet; the first tick that sees it broken is kept.
            if (firstBroken == 0 && world.method_22347(first)) {
                firstBroken = ticks;
            }
        }
        System.out.println("first stone broken at tick " + firstBroken + ", the one behind it at tick " + ticks
                + "; " + player.swings + " swings; pickaxe damage "
                + player.method_6047().method_7919() + " of " + player.method_6047().method_7936());
        host.press(GLFW.GLFW_KEY_N);
        host.tick(1);
        System.out.println("N again: " + player.messages.get(player.messages.size() - 1));

        // the settings screen: O opens it, a left click on the mode button steps it out of simple mode, Done saves
        host.press(GLFW.GLFW_KEY_O);
        host.tick(1);
        System.out.println("O pressed: " + host.client.field_1755.getClass().getSimpleName() + " " + labels(host));
        // Clicks only from simple mode, so a config switched on an earlier run is not stepped
        // further.
        if (labels(host).contains("Mode: simple")) {
            click(host, "Mode");
            System.out.println("mode clicked: " + labels(host));
        }
        click(host, "gui.done");
        // Whitespace runs are collapsed so the saved JSON prints on one line.
        System.out.println("Done: screen " + host.client.field_1755 + ", config " + Files.readString(config).replaceAll("\\s+", " "));

        // a frame: the mixins outline the target area, green within reach, red beyond
        world.method_8501(first, class_2246.field_10340.method_9564());
        world.method_8501(first.method_10069(1, 1, 0), class_2246.field_10340.method_9564());
        host.tick(1);
        host.frame();
        List<Color> colors = host.client.method_22940().method_23000().method_73477(class_12249.method_76015()).colors;
        // Each outlined block gives 12 edges of 2 vertices, 24 vertices per block.
        System.out.println("frame: " + colors.stream().filter(Color.GREEN::equals).count() + " green and "
                + colors.stream().filter(Color.RED::equals).count() + " red line vertices (12 edges of 2 per block)");
    }

    private static List<String> labels(FabricHost host) {
        return host.client.field_1755.method_25396().stream().map(w -> w.method_25369().getString()).toList();
    }

    private static void click(FabricHost host, String label) {
        // startsWith lets "Mode" match a label that goes on with its value; the first match wins,
        // and no match throws.
        class_339 w = host.client.field_1755.method_25396().stream().filter(x -> x.method_25369().getString().startsWith(label)).findFirst().orElseThrow();
        // One pixel inside the top-left corner, with button 0, the left one in GLFW.
        host.click(w.method_46426() + 1, w.method_46427() + 1, 0);
    }
}
