// Stand-in for Minecraft's GuiComponent; drawing is not rebuilt.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.network.chat.Component;

public class GuiComponent {
    /** drawCenteredString */
    public static void m_93215_(PoseStack poseStack, Font font, Component text, int x, int y, int color) {
    }
}
