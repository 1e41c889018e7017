// Stand-in for Minecraft's RenderPipelines (intermediary class_10799): the pipelines by name.
package net.minecraft;

public class class_10799 {
    /** GUI_TEXTURED */
    public static final String field_56883 = "gui_textured";
}
