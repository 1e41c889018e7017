/*
 * Holds every client setting in one plain object that Gson writes as pretty-printed JSON to the
 * platform config folder, in a file named after the mod id. load either parses the existing file
 * or writes out and returns a new instance, whose field initialisers serve as the defaults. save
 * always rewrites the whole file from the current fields. The settings screen changes fields
 * through the setters, so changes live in memory until save is called. I/O errors are rethrown
 * unchecked.
 */
package com.valnenia.automining.SettingMenu;

import com.valnenia.automining.AutoMining;
import com.valnenia.automining.SettingMenu.widgets.enums.Icon;
import com.valnenia.automining.SettingMenu.widgets.enums.KeyInput;
import com.valnenia.automining.SettingMenu.widgets.enums.Modes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dev.architectury.platform.Platform;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * The settings, kept as JSON in config/automining.json; the field values are the defaults.
 */
public class Config {
    /**
     * One shared Gson instance serves every load and save; Gson instances are thread safe.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private Modes mode = Modes.simple;
    /**
     * A key missing from the file keeps its initial value here, because Gson builds the object
     * through the implicit no-argument constructor.
     */
    private Double miningRange = 1D;
    private Icon shape = Icon.Square;
    private SaveMiningModes saveMining = SaveMiningModes.OFF;
    private Double keepFood = 3D;
    private Double speed = 1D;
    /**
     * The settings screen's slider for this runs 0..20 in whole steps, stored through an int cast.
     */
    private int attackSpeed = 0;
    /**
     * The screen's slider runs 0..8 in steps of 0.5.
     */
    private Double maxDistance = 8D;
    /**
     * The screen's slider runs 1..20 in whole steps.
     */
    private int blocks_per_tick = 4;
    private boolean saveTool = true;
    private boolean switchTool = true;
    private boolean swingTools = true;
    private boolean breakNonToolBlocks = false;
    private boolean epicFood = false;
    private boolean renderTarget = true;
    /**
     * Only the cheat-mode part of the screen offers this, on a 0..10 slider with steps of 0.5.
     */
    private Double walkSpeed = 4D;
    private KeyInput walkDirection = KeyInput.forward;
    private boolean autoWalk = false;
    private boolean doWalk = false;
    /**
     * Read for use through shouldUseNuker, which also requires cheat mode.
     */
    private boolean nuker = false;

    /**
     * Resolved again on every call rather than stored.
     */
    private static Path file() {
        return Platform.getConfigFolder().resolve(AutoMining.MOD_ID + ".json");
    }

    /**
     * Reads the settings file; when there is none (or it is empty) the defaults are written there.
     */
    public static Config load() {
        try {
            if (Files.exists(file())) {
                // An empty file makes Gson return null, which falls through to writing the
                // defaults. Malformed JSON throws Gson's unchecked JsonSyntaxException out of
                // load.
                Config config = GSON.fromJson(Files.readString(file()), Config.class);
                if (config != null) {
                    return config;
                }
            }
            Config defaults = new Config();
            // Writing the defaults at once means the next start reads this file instead of
            // building them again.
            defaults.save();
            return defaults;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void save() {
        try {
            // Creates the config folder first, so the first write does not fail on a missing
            // directory.
            Files.createDirectories(file().getParent());
            // Replaces the whole file; enum fields are written by their constant names.
            Files.writeString(file(), GSON.toJson(this));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public Modes mode() {
        return mode;
    }

    public Double getMiningRange() {
        return miningRange;
    }

    public Icon getShape() {
        return shape;
    }

    public void setShape(Icon shape) {
        this.shape = shape;
    }

    public SaveMiningModes isSaveMining() {
        return saveMining;
    }

    public Double getKeepFood() {
        return keepFood;
    }

    public Double getSpeed() {
        return speed;
    }

    public int getAttackSpeed() {
        return attackSpeed;
    }

    public Double getMaxDistance() {
        return maxDistance;
    }

    public int getBlocks_per_tick() {
        return blocks_per_tick;
    }

    public boolean isSaveTool() {
        return saveTool;
    }

    /**
     * Returns the same field as isSaveTool.
     */
    public boolean shouldSaveTool() {
        return saveTool;
    }

    public boolean isSwitchTool() {
        return switchTool;
    }

    /**
     * Returns the same field as isSwitchTool.
     */
    public boolean shouldSwitchTool() {
        return switchTool;
    }

    public boolean isSwingTools() {
        return swingTools;
    }

    public boolean isBreakNonToolBlocks() {
        return breakNonToolBlocks;
    }

    public boolean isEpicFood() {
        return epicFood;
    }

    public boolean isRenderTarget() {
        return renderTarget;
    }

    public Double getWalkSpeed() {
        return walkSpeed;
    }

    public KeyInput getWalkDirection() {
        return walkDirection;
    }

    public boolean isAutoWalk() {
        return autoWalk;
    }

    public boolean isDoWalk() {
        return doWalk;
    }

    /**
     * The nuker counts only in cheat mode.
     */
    public boolean shouldUseNuker() {
        return nuker && mode == Modes.cheat;
    }

    // setters for the settings screen

    public void setMode(Modes mode) {
        // Only stores the mode; the settings screen rebuilds itself so that the widgets follow.
        this.mode = mode;
    }

    public void setMiningRange(Double miningRange) {
        this.miningRange = miningRange;
    }

    public void setSaveMining(SaveMiningModes saveMining) {
        this.saveMining = saveMining;
    }

    public void setKeepFood(Double keepFood) {
        this.keepFood = keepFood;
    }

    public void setSpeed(Double speed) {
        this.speed = speed;
    }

    public void setAttackSpeed(int attackSpeed) {
        this.attackSpeed = attackSpeed;
    }

    public void setMaxDistance(Double maxDistance) {
        this.maxDistance = maxDistance;
    }

    public void setBlocks_per_tick(int blocks_per_tick) {
        this.blocks_per_tick = blocks_per_tick;
    }

    public void setSaveTool(boolean saveTool) {
        this.saveTool = saveTool;
    }

    public void setSwitchTool(boolean switchTool) {
        this.switchTool = switchTool;
    }

    public void setSwingTools(boolean swingTools) {
        this.swingTools = swingTools;
    }

    public void setBreakNonToolBlocks(boolean breakNonToolBlocks) {
        this.breakNonToolBlocks = breakNonToolBlocks;
    }

    public void setEpicFood(boolean epicFood) {
        this.epicFood = epicFood;
    }

    public void setRenderTarget(boolean renderTarget) {
        this.renderTarget = renderTarget;
    }

    public void setWalkSpeed(Double walkSpeed) {
        this.walkSpeed = walkSpeed;
    }

    public void setWalkDirection(KeyInput walkDirection) {
        this.walkDirection = walkDirection;
    }

    public void setAutoWalk(boolean autoWalk) {
        this.autoWalk = autoWalk;
    }

    public void setDoWalk(boolean doWalk) {
        this.doWalk = doWalk;
    }

    public void setNuker(boolean nuker) {
        this.nuker = nuker;
    }

    /**
     * The nuker setting itself, whatever the mode.
     */
    public boolean isNuker() {
        return nuker;
    }
}
