// Stand-in for Forge's client launcher: the mod loading step, then the game's key input, ticks and mouse clicks.
//
// API for every Forge part (tests and examples drive the game through it):
//   ForgeHost.gameDir               folder holding config/ (default: the working folder); set it before load
//   ForgeHost.load(Path mod)        resets the host (Forge bus, key mappings, translations, a new Minecraft) and loads
//                                   a mod jar or classes folder: reads META-INF/mods.toml and the mod's en_us.json,
//                                   constructs the @Mod class, registers every @Mod.EventBusSubscriber class of a
//                                   client Dist on the mod bus or the Forge bus, then posts RegisterKeyMappingsEvent
//                                   and FMLClientSetupEvent on the mod bus. Returns the @Mod object. Call it again
//                                   for a fresh game; the mod's own static fields are set anew by its handlers.
//   ForgeHost.modBus                the loaded mod's bus
//   ForgeHost.press(key) / release(key)   a GLFW key (or mouse button for key mappings): to the open screen, else
//                                   KeyMapping click and down state; then InputEvent.Key on the Forge bus
//   ForgeHost.tick() / tick(n)      pick (hit result), Minecraft.tick() (attack timer, eating), then
//                                   TickEvent.ClientTickEvent on the Forge bus
//   ForgeHost.widget(text) / click(widget) / click(widget, at)   a widget of the open screen by the start of its
//                                   message, and a left click on it (at: 0..1 across a slider's track)
//   The world: Minecraft.m_91087_() (f_91073_ level.setBlock, f_91074_ player: setPos, look, m_150109_ inventory,
//   m_36324_ food, messages), ItemStack, Blocks and the item classes.
package net.minecraftforge.fml;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarFile;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.mojang.blaze3d.platform.InputConstants;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.locale.Language;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

public final class ForgeHost {
    public static Path gameDir = Path.of("");
    public static IEventBus modBus = new EventBus();

    private ForgeHost() {
    }

    public static Object load(Path mod) throws Exception {
        ((EventBus) MinecraftForge.EVENT_BUS).clear();
        modBus = new EventBus();
        KeyMapping.resetAll();
        Language.m_128107_().reset();
        Minecraft minecraft = new Minecraft();

        URLClassLoader loader = new URLClassLoader(new URL[]{mod.toUri().toURL()}, ForgeHost.class.getClassLoader());
        List<String> ids = new ArrayList<>();
        URL toml = loader.findResource("META-INF/mods.toml");
        if (toml == null) {
            throw new IllegalStateException(mod + " has no META-INF/mods.toml");
        }
        try (Reader in = new InputStreamReader(toml.openStream(), StandardCharsets.UTF_8)) {
            for (Config entry : TomlFormat.instance().createParser().parse(in).<List<Config>>get("mods")) {
                ids.add(entry.get("modId"));
            }
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String name : entries(mod)) {
            if (name.endsWith(".class") && !name.endsWith("module-info.class")) {
                classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, loader));
            }
        }
        Object instance = null;
        for (Class<?> type : classes) {
            Mod annotation = type.getAnnotation(Mod.class);
            if (annotation == null) {
                continue;
            }
            String modId = annotation.value();
            if (!ids.contains(modId)) {
                throw new IllegalStateException("@Mod(\"" + modId + "\") is not declared in META-INF/mods.toml");
            }
            // Only en_us is read here; the game reads the chosen language over en_us.
            Language.m_128107_().load(loader.findResource("assets/" + modId + "/lang/en_us.json"));
            ModLoadingContext.get().activeModId = modId;
            try {
                instance = type.getConstructor().newInstance();
            } catch (java.lang.reflect.InvocationTargetException e) {
                throw e.getCause() instanceof Exception cause ? cause : e;
            }
            for (Class<?> subscriber : classes) {
                Mod.EventBusSubscriber sub = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
                if (sub != null && List.of(sub.value()).contains(Dist.CLIENT) && (sub.modid().isEmpty() || sub.modid().equals(modId))) {
                    (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(subscriber);
                }
            }
        }
        if (instance == null) {
            throw new IllegalStateException(mod + " holds no @Mod class");
        }
        modBus.post(new RegisterKeyMappingsEvent(minecraft.f_91066_));
        modBus.post(new FMLClientSetupEvent());
        return instance;
    }

    private static List<String> entries(Path mod) throws Exception {
        if (Files.isDirectory(mod)) {
            try (Stream<Path> files = Files.walk(mod)) {
                return files.map(p -> mod.relativize(p).toString().replace(File.separatorChar, '/')).toList();
            }
        }
        try (JarFile jar = new JarFile(mod.toFile())) {
            return jar.stream().map(ZipEntry::getName).toList();
        }
    }

    public static void press(int key) {
        input(key, true);
    }

    public static void release(int key) {
        input(key, false);
    }

    private static void input(int key, boolean down) {
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.pick();
        InputConstants.Key k = new InputConstants.Key(key);
        if (down && minecraft.f_91080_ != null) {
            minecraft.f_91080_.m_7933_(key, 0, 0);
        } else {
            if (down) {
                KeyMapping.m_90835_(k);
            }
            KeyMapping.m_90837_(k, down);
        }
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key(key));
    }

    public static void tick() {
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.pick();
        minecraft.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent());
    }

    public static void tick(int times) {
        for (int i = 0; i < times; i++) {
            tick();
        }
    }

    /** The open screen's first widget whose message starts with the text, or null. */
    public static AbstractWidget widget(String text) {
        return Minecraft.m_91087_().f_91080_.m_6702_().stream()
                .filter(w -> w.m_6035_().getString().startsWith(text)).findFirst().orElse(null);
    }

    public static void click(AbstractWidget widget) {
        click(widget, 0.5D);
    }

    public static void click(AbstractWidget widget, double at) {
        Minecraft.m_91087_().f_91080_.m_6375_(widget.f_93620_ + 4 + at * (widget.f_93618_ - 8), widget.f_93621_ + widget.f_93619_ / 2.0D, 0);
    }
}
