// Stand-in host for part 002: does Fabric Loader's and Architectury's part around the stand-in Minecraft.
//   FabricHost host = FabricHost.start(gameDir, loader)  or  FabricHost.start(gameDir, modJar...)
//       resets the stand-in state, makes the client (host.client), reads every fabric.mod.json that the
//       loader sees (host.mods), loads each mod's assets/<id>/lang/en_us.json, constructs each "main"
//       entry point and calls onInitialize, then fires CLIENT_SETUP. Config: gameDir/config.
//   host.joinWorld(world, player)  sets the client's world, player and interaction manager, fires CLIENT_LEVEL_LOAD
//   host.key(glfwKey, down)        a key press to the open screen, else a key event to each bound class_304
//                                  (options and registered) with that code
//   host.press(glfwKey)            the key down and up again
//   host.tick(n)                   n client ticks (class_310.method_1574), each followed by CLIENT_POST
//   host.frame()                   one frame (class_757.method_3192), where the mods' mixins run; lines kept
//   host.click(x, y, button)       a mouse click (0 left, 1 right) on the open screen
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dev.architectury.event.events.client.ClientLifecycleEvent;
import dev.architectury.event.events.client.ClientTickEvent;
import dev.architectury.registry.client.keymappings.KeyMappingRegistry;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_5250;
import net.minecraft.class_636;
import net.minecraft.class_638;
import net.minecraft.class_746;

public class FabricHost {
    public static Path gameDir = Path.of(".");
    public final class_310 client = new class_310();
    public final List<JsonObject> mods = new ArrayList<>();

    public static FabricHost start(Path gameDir, Path... modJars) {
        URL[] urls = new URL[modJars.length];
        for (int i = 0; i < modJars.length; i++) {
            try {
                urls[i] = modJars[i].toUri().toURL();
            } catch (MalformedURLException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return start(gameDir, new URLClassLoader(urls, FabricHost.class.getClassLoader()));
    }

    public static FabricHost start(Path gameDir, ClassLoader loader) {
        FabricHost.gameDir = gameDir;
        // as Fabric's launcher does, so that the mixin step finds the mods' mixin configs
        Thread.currentThread().setContextClassLoader(loader);
        ClientTickEvent.CLIENT_POST.clearListeners();
        ClientLifecycleEvent.CLIENT_SETUP.clearListeners();
        ClientLifecycleEvent.CLIENT_LEVEL_LOAD.clearListeners();
        KeyMappingRegistry.MAPPINGS.clear();
        class_5250.LANG.clear();
        FabricHost host = new FabricHost();
        try {
            for (URL url : Collections.list(loader.getResources("fabric.mod.json"))) {
                host.mods.add(JsonParser.parseString(read(url.openStream())).getAsJsonObject());
            }
            for (JsonObject mod : host.mods) {
                InputStream lang = loader.getResourceAsStream("assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
                if (lang != null) {
                    JsonParser.parseString(read(lang)).getAsJsonObject().entrySet()
                            .forEach(e -> class_5250.LANG.put(e.getKey(), e.getValue().getAsString()));
                }
            }
            for (JsonObject mod : host.mods) {
                JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
                // Only main entry points run; Fabric Loader on a client also runs the client entry
                // points.
                if (entrypoints != null && entrypoints.has("main")) {
                    // Each entry is read as a class name string; Fabric Loader also accepts an
                    // object with an adapter and value, which throws here.
                    for (JsonElement entry : entrypoints.getAsJsonArray("main")) {
                        ((ModInitializer) loader.loadClass(entry.getAsString()).getConstructor().newInstance()).onInitialize();
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot construct an entry point", e);
        }
        ClientLifecycleEvent.CLIENT_SETUP.invoker().stateChanged(host.client);
        return host;
    }

    private static String read(InputStream in) throws IOException {
        try (in) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    public void joinWorld(class_638 world, class_746 player) {
        client.field_1687 = world;
        client.field_1724 = player;
        client.field_1761 = new class_636(client);
        world.entities.add(player);
        client.updateCrosshairTarget();
        ClientLifecycleEvent.CLIENT_LEVEL_LOAD.invoker().act(world);
    }

    public void key(int glfwKey, boolean down) {
        if (down && client.field_1755 != null) {
            client.field_1755.method_25404(new class_11908(glfwKey));
            return;
        }
        List<class_304> bound = new ArrayList<>(KeyMappingRegistry.MAPPINGS);
        bound.add(client.field_1690.field_1832);
        bound.add(client.field_1690.field_1904);
        bound.stream().filter(k -> k.code() == glfwKey).forEach(k -> k.onKey(down));
    }

    public void press(int glfwKey) {
        key(glfwKey, true);
        key(glfwKey, false);
    }

    public void frame() {
        client.field_1773.method_3192(1.0F);
    }

    public void click(double x, double y, int button) {
        if (client.field_1755 != null) {
            client.field_1755.method_25402(new class_11909(x, y, button), false);
        }
    }

    public void tick(int n) {
        for (int i = 0; i < n; i++) {
            client.method_1574();
            ClientTickEvent.CLIENT_POST.invoker().tick(client);
        }
    }
}
