// Stand-in for Minecraft's RenderType (host): names a kind of buffer.
package net.minecraft.client.renderer;

public class RenderType {
    private static final RenderType LINES = new RenderType();

    /** The line buffer. */
    public static RenderType m_110504_() {
        return LINES;
    }
}
