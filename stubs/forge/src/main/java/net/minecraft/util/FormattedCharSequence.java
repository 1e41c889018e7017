// Stand-in for Minecraft's FormattedCharSequence (tooltip lines); the host draws nothing.
package net.minecraft.util;

public interface FormattedCharSequence {
}
