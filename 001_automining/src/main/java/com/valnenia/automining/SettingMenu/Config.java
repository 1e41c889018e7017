package com.valnenia.automining.SettingMenu;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

public class Config {
    /**
     * Static fields initialise in textual order. GENERAL must define every value on BUILDER before
     * spec is built, or spec is built without them.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final General GENERAL = new General(BUILDER);

    public final static ForgeConfigSpec spec = BUILDER.build();


    public static class General {
        public final ForgeConfigSpec.ConfigValue<Boolean> simpleMode;
        public final ForgeConfigSpec.ConfigValue<Double> speedValue;

        public final ForgeConfigSpec.ConfigValue<Double> rangeConfigValue;
        public final ForgeConfigSpec.ConfigValue<Boolean> save_tool;
        public final ForgeConfigSpec.ConfigValue<Boolean> BreakNonToolBlocks;
        public final ForgeConfigSpec.ConfigValue<Double> keepFood;
        public final ForgeConfigSpec.ConfigValue<Boolean> saveMining;

        public final ForgeConfigSpec.ConfigValue<Boolean> epicFood;
        /**
         * Empty default, so a fresh config holds an empty ignoredTags list.
         */
        private static List<String> DefaultValue= new ArrayList<>();

        public final ForgeConfigSpec.ConfigValue<List<? extends String>> ignoredTags;

        /**
         * Entries go under a "General" section; push and pop must stay paired.
         */
        public General(ForgeConfigSpec.Builder builder) {
            builder.push("General");
            simpleMode=builder.comment("Disables cheaty settings.").translation("config.simpleMode")
                    .define("simpleMode",true);



            speedValue = builder.comment("Blockattackingdelay")
                    .translation("config.delay")
                    .define("delay", 1D);
            // Stored under the key "showLeftCount". Renaming a key here leaves existing values in
            // saved files unread.
            rangeConfigValue = builder.comment("The range you will mine in")
                    .translation("config.showLeftCount")
                    .define("showLeftCount", 0D);

            // Stored under "useDifferentTiers". The key and translation differ from the field
            // name, and only the key decides what is read back.
            save_tool = builder.comment("Prevent tools from breaking")
                    .translation("config.useDifferentTiers")
                    .define("useDifferentTiers", true);
            // Stored under "useTags". The config default is true while MiningOptions starts false;
            // load() replaces the field default.
            BreakNonToolBlocks = builder.comment("Break non tool blocks like glass")
                    .translation("config.useTags")
                    .define("useTags", true);
            // Stored under "showTag"; the settings slider limits it to 0–9.
            keepFood = builder.comment("The level the hunger will be keeped at.")
                    .translation("config.showTag")
                    .define("showTag", 3D);
            saveMining=builder.comment("Toggles the mining to only one block/layer")
                    .translation("config.saveMining")
                    .define("saveMining",false);

            epicFood=builder.comment("Eat epic food like Golden Apples")
                    .translation("config.epicFood")
                    .define("epicFood",false);

            ignoredTags=builder.comment("A list of tags, that will be ignored in the tag-search. Don't miss the \" before and after the tag")
                    .translation("config.ignoredTags")
                    .define("ignoredTags",DefaultValue);
            builder.pop();
        }
    }
}
