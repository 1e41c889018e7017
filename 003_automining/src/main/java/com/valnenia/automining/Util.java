/*
 * Static helpers: one builds coloured, translatable text for a boolean, and one scans a block
 * state's tags for a mineable tag.
 */
package com.valnenia.automining;

import java.util.HashSet;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

public class Util {
    public static MutableComponent booleanTextComponent(boolean value) {
        // The key is automining.true or automining.false; true is styled dark green and false dark
        // red.
        MutableComponent textComponent = Component.m_237115_("automining." + value);

        if (value){
            textComponent.m_6270_(Style.f_131099_.m_131157_(ChatFormatting.DARK_GREEN));
        }
        else{
            textComponent.m_6270_(Style.f_131099_.m_131157_(ChatFormatting.DARK_RED));
        }

        return textComponent;
    }


    ///There is "tags" data for each blocks
    // A block counts as needing a tool if any of its tags is a "mineable" tag
    public static boolean hasTool(BlockState blockState) {
        // Tag ids are gathered into a set, then scanned; the first path containing mineable (e.g.
        // mineable/pickaxe) returns true, and a state with no such tag returns false.
        HashSet<ResourceLocation> tool = new HashSet<>();
        blockState.m_204343_().forEach((tag) -> {tool.add(tag.f_203868_());});

        for (ResourceLocation resourceLocation : tool) {
            String path = resourceLocation.m_135815_();
            if (path.contains("mineable")) {
                return true;
            }
        }
        return false;
    }
}
