/*
 * Client-only setup on the mod event bus. Key registration adds two key mappings, N for toggling
 * auto-click and O for opening settings, under one shared category. Client setup creates and loads
 * the shared MiningOptions, then registers the ClientTick and RenderSurface handlers on the Forge
 * game bus. The options are loaded before those handlers are registered, because RenderSurface
 * reads ClientProxy.miningOptions on every highlight event.
 */
package com.valnenia.automining;

import com.valnenia.automining.SettingMenu.MiningOptions;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = "automining", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientProxy {

    public static KeyMapping toggleAutoclick;
    public static KeyMapping openMenu;
    /**
     * Null until initClient runs; the handlers registered there read it without a null check.
     */
    public static MiningOptions miningOptions;///MIGHT BE A BAD IDEA TO PUBLIC THIS VARIABLE?


    @SubscribeEvent
    public static void registerKeys(RegisterKeyMappingsEvent event) {
        String catagoryString = "key.automining.category";
        // Prefix joined with each key's suffix to form its translation key, e.g.
        // key.automining.settings.
        String nameString = "key.automining.";

        toggleAutoclick = new KeyMapping(nameString + "toggleautoclick", GLFW.GLFW_KEY_N, catagoryString);
        openMenu = new KeyMapping(nameString + "settings", GLFW.GLFW_KEY_O, catagoryString);

        event.register(toggleAutoclick);
        event.register(openMenu);
    }


    @SubscribeEvent
    public static void initClient(FMLClientSetupEvent event) {
        miningOptions = new MiningOptions();
        miningOptions.load();

        MinecraftForge.EVENT_BUS.register(new ClientTick());
        MinecraftForge.EVENT_BUS.register(new RenderSurface());

    }
}
