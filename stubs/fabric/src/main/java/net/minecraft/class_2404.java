// Stand-in for Minecraft's FluidBlock (intermediary class_2404): a block whose state holds a fluid.
package net.minecraft;

public class class_2404 extends class_2248 {
    public class_2404() {
        super(100, false, false);
    }
}
