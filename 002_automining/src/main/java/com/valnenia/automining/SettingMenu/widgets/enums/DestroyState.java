package com.valnenia.automining.SettingMenu.widgets.enums;

/**
 * The state of one cell of the mining area.
 */
public enum DestroyState {
    /**
     * Declaration order fixes ordinal() and values(), so reordering changes both.
     */
    UNSET,
    STARTED,
    FINISHED,
    NO_TARGET
}
