package com.valnenia.automining.SettingMenu;

/**
 * OFF mines what the crosshair is on; SINGLE mines the saved target until its layer is finished;
 * CONTINUOUS keeps mining the saved target with no stop.
 */
public enum SaveMiningModes {
    /**
     * The settings button steps through these in this order, wrapping from CONTINUOUS back to OFF.
     */
    OFF,
    SINGLE,
    CONTINUOUS
}
