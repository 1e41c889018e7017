// Stand-in for Minecraft's NarrationMessageBuilder (intermediary class_6382): collects what is narrated.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_6382 {
    public final List<class_2561> narrated = new ArrayList<>();
}
