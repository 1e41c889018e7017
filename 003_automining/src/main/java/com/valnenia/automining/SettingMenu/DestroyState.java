package com.valnenia.automining.SettingMenu;

/**
 * Mining progress of one block of the area.
 */
public enum DestroyState {
    /**
     * UNSET comes first, so ordinal 0 means no progress has been recorded.
     */
    UNSET, STARTED, FINISHED
}
