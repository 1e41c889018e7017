package com.valnenia.automining.SettingMenu.widgets.enums;

/**
 * simple overrides most settings, normal uses them all, cheat adds walking and the nuker.
 */
public enum Modes {
    /**
     * simple is the mode held by a config file the mod writes itself.
     */
    simple,
    normal,
    cheat
}
