package com.valnenia.automining;

import com.valnenia.automining.SettingMenu.Config;
import com.valnenia.automining.SettingMenu.widgets.enums.KeyInput;

import dev.architectury.event.events.client.ClientLifecycleEvent;

import java.util.EnumMap;
import java.util.Map;

public class AutoMining {

    public static final String MOD_ID = "automining";

    /**
     * Null until loadConfig runs; the settings screen reads and saves through it.
     */
    public static Config options;

    /**
     * The walk direction of each KeyInput, in degrees to the left of where the player looks.
     */
    public static final Map<KeyInput, Double> moveMap = new EnumMap<>(KeyInput.class);

    /**
     * Called by the Fabric entry point; the client part starts once the client is set up.
     */
    public static void init() {
        // The ClientProcesses object is built now, when init runs; only onInitializeClient waits
        // for client setup.
        ClientLifecycleEvent.CLIENT_SETUP.register(new ClientProcesses()::onInitializeClient);
    }

    public static void loadConfig() {
        options = Config.load();
    }

    /**
     * Must run before moveMap is read; right is 270, so every angle lies in 0..270.
     */
    public static void initKeyMap() {
        moveMap.put(KeyInput.forward, 0D);
        moveMap.put(KeyInput.left, 90D);
        moveMap.put(KeyInput.back, 180D);
        moveMap.put(KeyInput.right, 270D);
    }
}
