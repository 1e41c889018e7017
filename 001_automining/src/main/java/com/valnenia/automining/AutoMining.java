package com.valnenia.automining;

import com.valnenia.automining.SettingMenu.Config;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

/**
 * Registered as mod id "automining"; MOD_ID below must match this annotation exactly.
 */
@Mod("automining")

public class AutoMining {
    public static final String MOD_ID = "automining";

    public AutoMining() {
        // Client-type config, so settings are kept per client rather than per world or server.
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT , Config.spec);
        MinecraftForge.EVENT_BUS.register(this);
    }
}
