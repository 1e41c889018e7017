package com.valnenia.automining.SettingMenu;

/**
 * Holds no members; the screen's toggles are plain Button instances.
 */
public class ToggleOption {
}
