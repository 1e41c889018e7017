package com.valnenia.automining.SettingMenu;

/**
 * OFF mines what the crosshair points at. SINGLE mines the captured target until its layer is
 * finished, CONTINUOUS keeps mining the captured target with no stop.
 */
public enum SaveMiningModes {
    OFF, SINGLE, CONTINUOUS
}
