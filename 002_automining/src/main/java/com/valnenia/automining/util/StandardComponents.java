package com.valnenia.automining.util;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_5250;

/**
 * Texts shared by the chat messages: on in dark green, off in dark red, and the colon.
 */
public class StandardComponents {
    /**
     * The same instances are shared by every message that uses them; the keys are translated, so
     * the shown words come from the language files.
     */
    public static final class_5250 on = class_2561.method_43471("automining.true").method_27692(class_124.field_1077);
    public static final class_5250 off = class_2561.method_43471("automining.false").method_27692(class_124.field_1079);
    public static final class_5250 colon = class_2561.method_43470(": ");
}
