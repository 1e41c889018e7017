package com.valnenia.automining.SettingMenu;

/**
 * The shapes of the mining area; the screen cycles through them in this order.
 */
public enum Icon {
    /**
     * A constant added here becomes one more step before the wrap back to Square.
     */
    Square, Cross, Hline, Vline, Circle
}
