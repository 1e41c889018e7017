// Stand-in for Minecraft's Screen (intermediary class_437): a title, the window's scaled size and its
// widgets; it draws them, a click goes to the widget under the mouse, and Escape closes it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.glfw.GLFW;

public class class_437 {
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    protected class_327 field_22793;
    public int field_22789;
    public int field_22790;
    private final List<class_339> children = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    /** init(client, width, height): run by the client when it opens the screen */
    public final void method_25423(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22793 = new class_327();
        this.field_22789 = width;
        this.field_22790 = height;
        method_41843();
    }

    /** init: adds the widgets */
    protected void method_25426() {
    }

    /** addDrawableChild */
    protected <T extends class_339> T method_37063(T child) {
        children.add(child);
        return child;
    }

    /** clearChildren */
    protected void method_37067() {
        children.clear();
    }

    /** clearAndInit */
    protected final void method_41843() {
        method_37067();
        method_25426();
    }

    /** children */
    public List<class_339> method_25396() {
        return children;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float partialTick) {
        for (class_339 child : List.copyOf(children)) {
            child.method_25394(context, mouseX, mouseY, partialTick);
        }
    }

    /** mouseClicked: the first widget that takes the click */
    public boolean method_25402(class_11909 click, boolean doubled) {
        for (class_339 child : List.copyOf(children)) {
            // Minecraft also focuses the widget that takes the click; no focus is kept here.
            if (child.method_25402(click, doubled)) {
                return true;
            }
        }
        return false;
    }

    /** keyPressed: Escape closes the screen */
    public boolean method_25404(class_11908 input) {
        // Escape always closes here; Minecraft checks shouldCloseOnEsc first.
        if (input.key() == GLFW.GLFW_KEY_ESCAPE) {
            method_25419();
            return true;
        }
        return false;
    }

    /** close: as on Escape, the client shows no screen */
    public void method_25419() {
        field_22787.method_1507(null);
    }

    /** removed: run by the client when the screen goes */
    public void method_25432() {
    }
}
