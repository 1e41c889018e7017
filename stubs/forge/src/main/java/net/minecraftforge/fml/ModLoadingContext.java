// Stand-in for Forge's ModLoadingContext: config registration for the mod being constructed.
package net.minecraftforge.fml;

import java.util.Locale;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    String activeModId;

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    /** Opens config/MODID-TYPE.toml under ForgeHost.gameDir at once. */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        // Loaded at once, not later as in Forge.
        spec.load(ForgeHost.gameDir.resolve("config").resolve(activeModId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml"));
    }
}
