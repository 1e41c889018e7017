/*
 * Holds every automining setting in memory for the settings screen and the jobs. The field
 * initializers only last until load runs, which overwrites each field from the Config entries;
 * save copies the same thirteen fields back. The screen's widgets write through the setters, and
 * the settings are persisted only when save is called.
 */
package com.valnenia.automining.SettingMenu;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class MiningOptions {
    /**
     * These defaults match the Config defaults except BreakNonToolBlocks, and they only hold until
     * load replaces them.
     */
    private boolean simple_mode=true;
    /**
     * The numeric settings are boxed Doubles because the slider setters and the Config entries
     * pass Double values.
     */
    private Double miningRange=0D;
    private Double speed=1D;
    private boolean save_tool=true;
    private boolean BreakNonToolBlocks=false;
    private Double keepFood=3D;
    private SaveMiningModes saveMining=SaveMiningModes.OFF;

    private boolean epicFood=false;
    private Double maxDistance=6D;
    private boolean switchTool=true;
    private boolean swingTools=true;
    private boolean renderTarget=true;
    private Icon shape=Icon.Square;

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

    /**
     * Returns the mode itself, not a flag; the screen steps it forward using its ordinal.
     */
    public SaveMiningModes isSaveMining() {
        return saveMining;
    }

    public void setSaveMining(SaveMiningModes saveMining) {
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

    public Double getMaxDistance() {
        return maxDistance;
    }

    public void setMaxDistance(Double maxDistance) {
        this.maxDistance = maxDistance;
    }

    public boolean isSwitchTool() {
        return switchTool;
    }

    public void setSwitchTool(boolean switchTool) {
        this.switchTool = switchTool;
    }

    public boolean isSwingTools() {
        return swingTools;
    }

    public void setSwingTools(boolean swingTools) {
        this.swingTools = swingTools;
    }

    public boolean isRenderTarget() {
        return renderTarget;
    }

    public void setRenderTarget(boolean renderTarget) {
        this.renderTarget = renderTarget;
    }

    public Icon getShape() {
        return shape;
    }

    public void setShape(Icon shape) {
        this.shape = shape;
    }


    /**
     * Writes every setting to its matching entry.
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
        Config.GENERAL.maxDistance.set(maxDistance);
        Config.GENERAL.switchTool.set(switchTool);
        Config.GENERAL.swingTools.set(swingTools);
        Config.GENERAL.renderTarget.set(renderTarget);
        Config.GENERAL.shape.set(shape);
    }
    /**
     * Overwrites every field, discarding any changes not yet saved.
     */
    public void load(){
        simple_mode=Config.GENERAL.simpleMode.get();
        BreakNonToolBlocks=Config.GENERAL.BreakNonToolBlocks.get();
        miningRange=Config.GENERAL.rangeConfigValue.get();
        speed=Config.GENERAL.speedValue.get();
        keepFood=Config.GENERAL.keepFood.get();
        save_tool=Config.GENERAL.save_tool.get();
        saveMining=Config.GENERAL.saveMining.get();
        epicFood=Config.GENERAL.epicFood.get();
        maxDistance=Config.GENERAL.maxDistance.get();
        switchTool=Config.GENERAL.switchTool.get();
        swingTools=Config.GENERAL.swingTools.get();
        renderTarget=Config.GENERAL.renderTarget.get();
        shape=Config.GENERAL.shape.get();
    }

}
