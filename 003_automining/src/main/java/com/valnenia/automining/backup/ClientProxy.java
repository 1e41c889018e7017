/*
 * Builds the mod's four key bindings under one shared category when the client sets up, registers
 * them with the client, and then registers a ClientTick instance on the Forge event bus.
 * ClientTick reads these static fields on every key event, so they stay null until this setup has
 * run.
 */
package com.valnenia.automining.backup;

import org.lwjgl.glfw.GLFW;

import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "automining",bus = Mod.EventBusSubscriber.Bus.MOD)
public class ClientProxy
{
    public static KeyBinding toggleAutoclick;
    public static KeyBinding saveTool;
    public static KeyBinding keepHunger;
    public static KeyBinding range;
    
    @SubscribeEvent
    public static void registerKeys(final FMLClientSetupEvent event)
    {
        // Each binding's name is the shared prefix plus its own suffix. All four appear together
        // under this one category.
        String catagoryString="key.automining.category";
    	String nameString="key.automining.";
        // These are default keys; players can rebind them under the shared category.
        toggleAutoclick= new KeyBinding(nameString+"toggleautoclick", GLFW.GLFW_KEY_M, catagoryString);
        saveTool= new KeyBinding(nameString+"savetool", GLFW.GLFW_KEY_P, catagoryString);
        keepHunger= new KeyBinding(nameString+"keephunger", GLFW.GLFW_KEY_H, catagoryString);
        range= new KeyBinding(nameString+"miningrange", 521, catagoryString);
        ClientRegistry.registerKeyBinding(toggleAutoclick);
        ClientRegistry.registerKeyBinding(saveTool);
        ClientRegistry.registerKeyBinding(keepHunger);
        ClientRegistry.registerKeyBinding(range);
        // ClientTick's handlers are instance methods, so they get events only through a registered
        // instance. This single object holds all of the automation state.
        MinecraftForge.EVENT_BUS.register(new ClientTick());
    }
}
