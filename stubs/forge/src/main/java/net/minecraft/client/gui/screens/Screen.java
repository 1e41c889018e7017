// Stand-in for Minecraft's Screen: keeps its widgets and hands them clicks; drawing is not rebuilt.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;
import org.lwjgl.glfw.GLFW;

public abstract class Screen extends GuiComponent {
    protected final Component f_96539_;
    protected Minecraft f_96541_;
    protected Font f_96547_;
    public int f_96543_;
    public int f_96544_;
    private final List<AbstractWidget> children = new ArrayList<>();

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    /** init(minecraft, width, height) */
    public void m_6575_(Minecraft minecraft, int width, int height) {
        f_96541_ = minecraft;
        f_96547_ = minecraft.f_91062_;
        f_96543_ = width;
        f_96544_ = height;
        m_169413_();
        m_7856_();
    }

    /** init */
    protected void m_7856_() {
    }

    /** addRenderableWidget */
    protected <T extends AbstractWidget> T m_142416_(T widget) {
        children.add(widget);
        return widget;
    }

    /** clearWidgets */
    protected void m_169413_() {
        children.clear();
    }

    /** children */
    public List<AbstractWidget> m_6702_() {
        return children;
    }

    /** render */
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        for (AbstractWidget widget : children) {
            widget.m_6305_(poseStack, mouseX, mouseY, partialTick);
        }
    }

    /** renderBackground */
    public void m_7333_(PoseStack poseStack) {
    }

    /** mouseClicked: the first widget under the mouse takes the click. */
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        for (AbstractWidget widget : children) {
            // Unlike Minecraft, the widget that takes the click is not made the focused or dragged
            // one.
            if (widget.m_6375_(mouseX, mouseY, button)) {
                return true;
            }
        }
        return false;
    }

    /** keyPressed: Escape closes. */
    public boolean m_7933_(int key, int scanCode, int modifiers) {
        // Escape closes even where Minecraft's shouldCloseOnEsc would refuse, and other keys, Tab
        // included, reach no widget as they would in Minecraft.
        if (key == GLFW.GLFW_KEY_ESCAPE) {
            m_7379_();
            return true;
        }
        return false;
    }

    /** onClose */
    public void m_7379_() {
        f_96541_.m_91152_(null);
    }

    /** removed */
    public void m_7861_() {
    }
}
