// Stand-in for Minecraft's component hashing (intermediary class_10936) and its hasher (class_10937).
package net.minecraft;

public class class_10936 {
    public interface class_10937 {
        int hash(Object components);
    }
}
