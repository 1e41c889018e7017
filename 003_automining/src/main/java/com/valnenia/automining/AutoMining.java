/*
 * Forge mod entry point: its constructor registers the client config spec and subscribes this
 * instance to the Forge event bus.
 */
package com.valnenia.automining;

import com.valnenia.automining.SettingMenu.Config;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

@Mod(AutoMining.MOD_ID)
public class AutoMining {

    public static final String MOD_ID = "automining";

    public static int blockCounter = 0;

    public static Config options;


    public AutoMining() {
        // The CLIENT type makes Forge load this spec on the client side rather than the server.
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, Config.spec);
        MinecraftForge.EVENT_BUS.register(this);
    }

}
