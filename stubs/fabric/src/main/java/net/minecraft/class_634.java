// Stand-in for Minecraft's ClientPlayNetworkHandler (intermediary class_634): packets sent are kept.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_634 {
    public final List<Object> sent = new ArrayList<>();

    /** the hasher of component values */
    public class_10936.class_10937 method_68823() {
        return Object::hashCode;
    }

    /** sendPacket */
    public void method_52787(Object packet) {
        sent.add(packet);
    }
}
