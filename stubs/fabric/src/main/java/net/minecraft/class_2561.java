// Stand-in for Minecraft's Text (intermediary class_2561).
package net.minecraft;

public interface class_2561 {
    /** translatable */
    static class_5250 method_43471(String key) {
        return new class_5250(key, true);
    }

    /** literal */
    static class_5250 method_43470(String text) {
        return new class_5250(text, false);
    }

    /** the text as shown, translations resolved through the loaded language */
    String getString();
}
