// Stand-in for Minecraft's ClickableWidget (intermediary class_339): a widget with a place, a size, a
// message, and the active, visible and hovered states; a click on it reaches its onClick.
package net.minecraft;

public abstract class class_339 {
    private int x;
    private int y;
    public int field_22758;
    public int field_22759;
    public boolean field_22763 = true;
    public boolean field_22764 = true;
    public float field_22765 = 1.0F;
    private class_2561 message;
    private boolean hovered;
    public class_7919 tooltip;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.field_22758 = width;
        this.field_22759 = height;
        this.message = message;
    }

    /** render: notes whether the mouse is over it, then draws it */
    public void method_25394(class_332 context, int mouseX, int mouseY, float partialTick) {
        if (field_22764) {
            hovered = method_25405(mouseX, mouseY);
            method_48579(context, mouseX, mouseY, partialTick);
        }
    }

    /** renderWidget */
    protected abstract void method_48579(class_332 context, int mouseX, int mouseY, float partialTick);

    /** mouseClicked: an active, visible widget under the click takes it */
    public boolean method_25402(class_11909 click, boolean doubled) {
        if (!field_22763 || !field_22764 || !method_25405(click.x(), click.y())) {
            return false;
        }
        // Unlike Minecraft, no click sound is played here and any mouse button counts.
        method_25348(click, doubled);
        return true;
    }

    /** onClick */
    public void method_25348(class_11909 click, boolean doubled) {
    }

    /** isMouseOver */
    public boolean method_25405(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + field_22758 && mouseY < y + field_22759;
    }

    /** playDownSound */
    public void method_25354(class_1144 soundManager) {
        soundManager.method_4873(class_2960.method_60656("ui.button.click"));
    }

    public class_2561 method_25369() {
        return message;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    public int method_46426() {
        return x;
    }

    public int method_46427() {
        return y;
    }

    /** setPosition */
    public void method_48229(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int method_25368() {
        return field_22758;
    }

    public int method_25364() {
        return field_22759;
    }

    /** isHovered, as of the last render */
    public boolean method_25367() {
        return hovered;
    }

    /** setTooltip */
    public void method_47400(class_7919 tooltip) {
        this.tooltip = tooltip;
    }

    /** getNarrationMessage: the message */
    protected class_5250 method_25360() {
        // Minecraft wraps the message in a button narration; here it is the bare message.
        return class_2561.method_43470("").method_10852(message);
    }

    /** appendDefaultNarrations */
    protected void method_37021(class_6382 builder) {
        builder.narrated.add(method_25360());
    }
}
