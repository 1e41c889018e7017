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

/**
 * Listens on the mod bus, client side only, so these handlers never run on a dedicated server.
 */
@Mod.EventBusSubscriber(modid = AutoMining.MOD_ID ,bus = Mod.EventBusSubscriber.Bus.MOD, value= Dist.CLIENT)
public class ClientProxy {
    public static KeyMapping toggleAutoclick;
    public static KeyMapping openMenu;

    /**
     * Null until the client setup event runs; MiningOption lambdas and SettingScreen read it
     * unguarded.
     */
    public static MiningOptions miningOptions;

    @SubscribeEvent
    public static void registerKeys(RegisterKeyMappingsEvent event) {

        String catagoryString = "key.automining.category";
        String nameString = "key.automining.";
        toggleAutoclick= new KeyMapping(nameString+"toggleautoclick", GLFW.GLFW_KEY_M, catagoryString);
        openMenu=new  KeyMapping(nameString+"settings", GLFW.GLFW_KEY_P, catagoryString);

        event.register(toggleAutoclick);
        event.register(openMenu);

    }
    /**
     * Same name as the key handler above; Forge picks each handler by its parameter's event type.
     */
    @SubscribeEvent
    public static void registerKeys(FMLClientSetupEvent event) {
        miningOptions=new MiningOptions();
        // Loading before the tick handler is registered means the first tick already sees stored
        // config values.
        miningOptions.load();

        // Registered on the game bus, not the mod bus this class listens on.
        MinecraftForge.EVENT_BUS.register(new ClientTick());
    }
}
