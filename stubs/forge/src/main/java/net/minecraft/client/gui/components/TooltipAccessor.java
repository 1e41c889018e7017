// Stand-in for Minecraft's TooltipAccessor.
package net.minecraft.client.gui.components;

import java.util.List;

import net.minecraft.util.FormattedCharSequence;

public interface TooltipAccessor {
    List<FormattedCharSequence> m_141932_();
}
