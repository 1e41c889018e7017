package com.valnenia.automining.SettingMenu.widgets.enums;

/**
 * The walk directions, relative to where the player looks; AutoMining.moveMap holds their angles.
 */
public enum KeyInput {
    /**
     * After loading, left's angle in moveMap is 90.
     */
    forward,
    left,
    back,
    right
}
