/*
 * Builds a Forge config spec with a single General section holding one entry per setting. The
 * static fields initialize in order: the builder is created, the General constructor defines every
 * entry on it, and only then is the spec built from it. The public entry handles in GENERAL are
 * what MiningOptions reads from on load and writes to on save.
 */
package com.valnenia.automining.SettingMenu;

import net.minecraftforge.common.ForgeConfigSpec;

public class Config {
    /**
     * These three static fields must keep this order: moving spec above GENERAL would build a spec
     * with no entries, and moving BUILDER below GENERAL would hand the constructor a null builder.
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
        public final ForgeConfigSpec.EnumValue<SaveMiningModes> saveMining;

        public final ForgeConfigSpec.ConfigValue<Boolean> epicFood;
        public final ForgeConfigSpec.ConfigValue<Double> maxDistance;
        public final ForgeConfigSpec.ConfigValue<Boolean> switchTool;
        public final ForgeConfigSpec.ConfigValue<Boolean> swingTools;
        public final ForgeConfigSpec.ConfigValue<Boolean> renderTarget;
        public final ForgeConfigSpec.EnumValue<Icon> shape;

        /**
         * Entries go under a "General" section; push and pop must stay paired. The keys are those
         * of the 1.19.2 edition, so its saved values are read back.
         */
        public General(ForgeConfigSpec.Builder builder) {
            builder.push("General");
            // Defaults to true, so a fresh config opens in simple mode with only the mode and done
            // buttons.
            simpleMode=builder.comment("Disables cheaty settings.").translation("config.simpleMode")
                    .define("simpleMode",true);

            // The attack delay is stored under the key "delay" with a default of 1, matching the
            // slider's 0 to 4 range.
            speedValue = builder.comment("Blockattackingdelay")
                    .translation("config.delay")
                    .define("delay", 1D);
            // Stored keys differ from the field names; renaming a key means existing config files
            // no longer feed that value.
            rangeConfigValue = builder.comment("The range you will mine in")
                    .translation("config.showLeftCount")
                    .define("showLeftCount", 0D);
            save_tool = builder.comment("Prevent tools from breaking")
                    .translation("config.useDifferentTiers")
                    .define("useDifferentTiers", true);
            BreakNonToolBlocks = builder.comment("Break non tool blocks like glass")
                    .translation("config.useTags")
                    .define("useTags", true);
            // The settings slider limits it to 0-9.
            keepFood = builder.comment("The level the hunger will be keeped at.")
                    .translation("config.showTag")
                    .define("showTag", 3D);
            // Stored by enum constant name; the default is OFF.
            saveMining=builder.comment("Mines the captured block/layer: OFF, SINGLE (stops once the layer is finished) or CONTINUOUS")
                    .translation("config.saveMining")
                    .defineEnum("saveMining",SaveMiningModes.OFF);

            epicFood=builder.comment("Eat epic food like Golden Apples")
                    .translation("config.epicFood")
                    .define("epicFood",false);
            // Only a value within the reach limits the distance; the default leaves it to the reach.
            maxDistance=builder.comment("Blocks further away than this are not mined")
                    .translation("config.maxDistance")
                    .define("maxDistance",6D);
            // Defaults to true, matching the field default in MiningOptions.
            switchTool=builder.comment("Switch to another tool instead of stopping")
                    .translation("config.switchTool")
                    .define("switchTool",true);
            swingTools=builder.comment("Swing the tool while mining and attacking")
                    .translation("config.swingTools")
                    .define("swingTools",true);
            renderTarget=builder.comment("Outline the mining area and the targeted entity")
                    .translation("config.renderTarget")
                    .define("renderTarget",true);
            // Defaults to Square, the first shape the screen cycles from.
            shape=builder.comment("The shape of the mining area: Square, Cross, Hline, Vline or Circle")
                    .translation("config.shape")
                    .defineEnum("shape",Icon.Square);
            // Closes the section opened by push, so any entries defined after this would fall
            // outside General.
            builder.pop();
        }
    }
}
