package com.valnenia.automining;

import java.util.HashSet;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

public class  Util {
    public static MutableComponent booleanTextComponent(boolean b){
        // Text comes from the translation key "automining.true" or "automining.false".
        MutableComponent textComponent=MutableComponent.m_237204_(new TranslatableContents("automining."+Boolean.toString(b)));

        if(b){
            textComponent.m_6270_(Style.f_131099_.m_131157_(ChatFormatting.DARK_GREEN));
        }
        else{
            textComponent.m_6270_(Style.f_131099_.m_131157_(ChatFormatting.DARK_RED));
        }
        return textComponent;


    }
    /**
     * Substring match on the tag path, so "mineable/pickaxe" counts. A block with no tags returns
     * false.
     */
    public static boolean hasTool(BlockState blockstate){
        // a block needs a tool if it carries any "mineable" tag
        HashSet<ResourceLocation> tool = new HashSet<>();
        // Only the tag ids are kept, so the set holds each id once.
        blockstate.m_204343_().forEach(tag -> {
            tool.add(tag.f_203868_());
        });
        for (ResourceLocation resourceLocation:tool
        ) {
            String path=resourceLocation.m_135815_();
            if(path.contains("mineable"))
                return true;
        }
        return false;
    }
}
