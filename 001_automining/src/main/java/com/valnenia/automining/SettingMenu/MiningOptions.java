package com.valnenia.automining.SettingMenu;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Client-side mirror of Config.GENERAL. Changes stay in memory until save() copies them into the
 * config values.
 */
@OnlyIn(Dist.CLIENT)
public class MiningOptions {
    /**
     * These field defaults only matter before load() runs; load() overwrites every field from the
     * config.
     */
    private boolean simple_mode=true;
    private Double miningRange=0D;
    private Double speed=1D;
    private boolean save_tool=true;
    private boolean BreakNonToolBlocks=false;
    private Double keepFood=3D;
    private boolean saveMining=false;

    private boolean epicFood=false;

    public Double getSpeed() {
        return speed;
    }

    public void setSpeed(Double speed) {
        this.speed = speed;
    }

    public void setEpicFood(boolean epicFood) {
        this.epicFood = epicFood;
    }

    public boolean isSimple_mode() {
        return simple_mode;
    }

    public void setSimple_mode(boolean simple_mode) {
        this.simple_mode = simple_mode;
    }
    public boolean isEpicFood() {
        return epicFood;
    }

    public boolean isSaveMining() {
        return saveMining;
    }

    public void setSaveMining(boolean saveMining) {
        this.saveMining = saveMining;
    }

    public Double getMiningRange() {
        return miningRange;
    }

    public void setMiningRange(Double miningRange) {
        this.miningRange = miningRange;
    }

    public boolean isSave_tool() {
        return save_tool;
    }

    public void setSave_tool(boolean save_tool) {
        this.save_tool = save_tool;
    }

    public boolean isBreakNonToolBlocks() {
        return BreakNonToolBlocks;
    }

    public void setBreakNonToolBlocks(boolean breakNonToolBlocks) {
        BreakNonToolBlocks = breakNonToolBlocks;
    }
    public Double getKeepFood() {
        return keepFood;
    }

    public void setKeepFood(Double keepFood) {
        this.keepFood = keepFood;
    }


    /**
     * Writes all eight settings, each to its matching entry. ignoredTags is neither written nor
     * read here.
     */
    public void save() {
        Config.GENERAL.simpleMode.set(simple_mode);
        Config.GENERAL.BreakNonToolBlocks.set(BreakNonToolBlocks);
        Config.GENERAL.speedValue.set(speed);
        Config.GENERAL.rangeConfigValue.set(miningRange);
        Config.GENERAL.keepFood.set(keepFood);
        Config.GENERAL.save_tool.set(save_tool);
        Config.GENERAL.saveMining.set(saveMining);
        Config.GENERAL.epicFood.set(epicFood);
    }
    public void load(){
        simple_mode=Config.GENERAL.simpleMode.get();
        BreakNonToolBlocks=Config.GENERAL.BreakNonToolBlocks.get();
        miningRange=Config.GENERAL.rangeConfigValue.get();
        speed=Config.GENERAL.speedValue.get();
        keepFood=Config.GENERAL.keepFood.get();
        save_tool=Config.GENERAL.save_tool.get();
        saveMining=Config.GENERAL.saveMining.get();
        epicFood=Config.GENERAL.epicFood.get();

    }

}
