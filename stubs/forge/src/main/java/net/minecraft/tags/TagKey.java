// Stand-in for Minecraft's TagKey: a tag by its id.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

/** f_203868_ is the tag's location. */
public record TagKey<T>(ResourceLocation f_203868_) {
}
