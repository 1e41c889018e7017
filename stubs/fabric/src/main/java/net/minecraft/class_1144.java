// Stand-in for Minecraft's SoundManager (intermediary class_1144): keeps the sounds played; none is heard.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1144 {
    public final List<class_2960> played = new ArrayList<>();

    /** play */
    public void method_4873(class_2960 sound) {
        played.add(sound);
    }
}
