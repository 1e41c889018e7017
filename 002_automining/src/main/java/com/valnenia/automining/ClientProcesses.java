/*
 * Automates mining, attacking and eating on each client tick. onInitializeClient registers two key
 * mappings and two post-tick handlers. onEvent reads the keys: it opens the settings screen, or
 * turns keyDown on or off and captures a target. clientTick acts while keyDown is set: it eats
 * when food is low, and otherwise mines one block, mines an area through mineRanged, or attacks
 * through attackEntity. miningFlags carries each cell's progress from tick to tick and is reset
 * whenever the target or the standing block changes, and selectSlot applies the tool, weapon and
 * food picks made by scanning the inventory.
 */
package com.valnenia.automining;

import com.valnenia.automining.SettingMenu.SaveMiningModes;
import com.valnenia.automining.SettingMenu.SettingScreen;
import com.valnenia.automining.SettingMenu.cheatMode.FakeSneakHelper;
import com.valnenia.automining.SettingMenu.widgets.enums.DestroyState;
import com.valnenia.automining.SettingMenu.widgets.enums.Icon;
import com.valnenia.automining.SettingMenu.widgets.enums.KeyInput;
import com.valnenia.automining.SettingMenu.widgets.enums.Modes;
import com.valnenia.automining.util.StandardComponents;
import com.valnenia.automining.util.Util;
import com.google.common.collect.Lists;
import com.mojang.text2speech.Narrator;

import dev.architectury.event.events.client.ClientLifecycleEvent;
import dev.architectury.event.events.client.ClientTickEvent;
import dev.architectury.registry.client.keymappings.KeyMappingRegistry;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import net.minecraft.class_10938;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_2378;
import net.minecraft.class_2382;
import net.minecraft.class_239;
import net.minecraft.class_2404;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2813;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_4174;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_746;
import net.minecraft.class_7924;
import net.minecraft.class_9334;
import net.minecraft.class_9424;

import org.lwjgl.glfw.GLFW;

public class ClientProcesses {

    private static final class_2960 CHEAT_MODE_PACKET_ID = class_2960.method_60655("automining", "cheat_mode");

    /**
     * Created in onInitializeClient and read by onEvent, so they stay null until initialisation
     * has run.
     */
    public static class_304 toggleAutoclick;
    public static class_304 openMenu;

    /**
     * Progress grid addressed as [x + 10][y + 10][z + 10], so offsets run from -10 to 9 and
     * [10][10][10] is the centre block. UNSET means not yet touched, STARTED that breaking began,
     * and FINISHED or NO_TARGET that the cell needs no more work.
     */
    private final DestroyState[][][] miningFlags = new DestroyState[20][20][20];

    double medianSpeed = 0;

    private class_310 mc;
    /**
     * True while a run is active. onEvent toggles it; clientTick clears it when there is no food
     * or a SINGLE layer is done, and attackEntity clears it when no weapon is found.
     */
    private boolean keyDown = false;

    /**
     * Shared countdown for mining and attacking. It drops by one per tick, and when it is zero an
     * action runs and the delay is added back. With breakDelay 3 a break happens on every fourth
     * tick.
     */
    private int delayTimer = 0;
    /**
     * Set when a run starts while field_1832 is held; the run then attacks entities instead of
     * mining.
     */
    private boolean attack = false;
    /**
     * Block hit captured when the run starts, or replaced when the crosshair moves to another
     * block or face. While it is null, clientTick forces save mining off.
     */
    private class_3965 blockTarget;
    /**
     * Foot position from the previous cheat-mode tick. In nuker mode, moving into another block
     * clears miningFlags.
     */
    private class_243 prevPos;
    private class_746 player;
    /**
     * Marks that food handling is in progress. The first tick with enough food releases the use
     * key and restores prevSlot.
     */
    private boolean refillFood = false;

    /**
     * Rounded from the options on every tick, and forced to 0 in simple mode; searchForTool also
     * reads it for its durability margin.
     */
    private int range = 0;
    /**
     * Cooldown in ticks between food attempts: 10 after a normal try, 40 when the block being
     * looked at makes eating wait.
     */
    private int toggleState = 0;
    private int prevSlot = 0;
    /**
     * Copied from mineRanged's breakcenter, so auto-walk only moves once no cell around the centre
     * took this tick's action.
     */
    private boolean walkForward = false;

    /**
     * Called by mineRanged and by the SINGLE layer check. With the nuker on, any cell with y >= -1
     * is in. Cross keeps cells on one of the three axis lines through the centre: (0,2,0) is in,
     * (1,1,0) is out. Circle uses a strict bound: with range 2, (1,1,1) gives 3 < 4 and is in,
     * while (2,0,0) gives 4 and is out.
     */
    public static boolean checkShape(int x, int y, int z) {
        Icon shape = AutoMining.options.getShape();
        if (AutoMining.options.shouldUseNuker()) {
            return y >= -1;
        }
        return switch (shape) {
            case Square -> true;
            case Cross -> (x == 0 && y == 0) || (x == 0 && z == 0) || (y == 0 && z == 0);
            case Hline -> y == 0;
            case Vline -> x == 0 && z == 0;
            case Icon.Circle -> x*x + y*y + z*z < AutoMining.options.getMiningRange() * AutoMining.options.getMiningRange();
        };
    }

    /**
     * Needs component field_55878. If the stack also has field_50077, the result is the negation
     * of comp_3480 on that data; otherwise the result is true.
     */
    private static boolean isWeapon(class_1799 tool) {
        if (!tool.method_57826(class_9334.field_55878)) return false;
        if (tool.method_57826(class_9334.field_50077)) {
            class_9424 toolData = tool.method_58694(class_9334.field_50077);
            assert toolData != null;
            return !toolData.comp_3480();
        }
        return true;
    }


    /**
     * Must run before any tick handler, since it sets mc, the key mappings and the initial grid.
     */
    public void onInitializeClient(class_310 mc) {
        this.mc = mc;

        System.out.println("Automining Client Init");

        // The config is loaded first, because every later step and both tick handlers read
        // AutoMining.options.
        AutoMining.loadConfig();

        class_304.class_11900 category = class_304.class_11900.method_74698(class_2960.method_60655("automining", "category"));
        String nameString = "key.automining.";

        // Default keys are N to toggle and O to open settings, both in the automining category.
        toggleAutoclick = new class_304(nameString + "toggleautoclick", GLFW.GLFW_KEY_N, category);
        openMenu = new class_304(nameString + "settings", GLFW.GLFW_KEY_O, category);

        KeyMappingRegistry.register(openMenu);
        KeyMappingRegistry.register(toggleAutoclick);

        // Both handlers run after every client tick. onEvent handles key presses, and clientTick
        // does the per-tick work.
        ClientTickEvent.CLIENT_POST.register(client -> onEvent());
        ClientTickEvent.CLIENT_POST.register(this::clientTick);

        // The key map is rebuilt on every level load.
        ClientLifecycleEvent.CLIENT_LEVEL_LOAD.register(level -> AutoMining.initKeyMap());

        // A new array holds nulls, and nulls would never equal UNSET, so every cell starts as
        // UNSET.
        for (DestroyState[][] plane : miningFlags) {
            for (DestroyState[] row : plane) {
                Arrays.fill(row, DestroyState.UNSET);
            }
        }
    }

    private void onEvent() {
        // While field_1755 is non-null, key presses are left alone and player is not refreshed.
        if (mc.field_1755 != null) {
            return;
        }
        // Cached here and read by clientTick and all the helpers. It is only refreshed on ticks
        // that get past the check above.
        player = mc.field_1724;
        // Opening the menu ends the handler, so the same tick does not toggle automation.
        if (openMenu.method_1436()) {
            mc.method_1507(new SettingScreen());
            return;
        }
        if (toggleAutoclick.method_1436()) {
            // Simple mode never captures a saved target.
            SaveMiningModes saveMining = AutoMining.options.isSaveMining();
            boolean simpleMode = AutoMining.options.mode() == Modes.simple;
            if (AutoMining.options.mode() == Modes.simple) {
                saveMining = SaveMiningModes.OFF;
            }

            assert mc.field_1724 != null;
            class_1799 itemStack = mc.field_1724.method_6047();
            // There are four outcomes. A running run is stopped. A save-mining start without
            // field_1832 held captures the crosshair block. field_1832 held starts attacking.
            // Anything else starts mining what the crosshair points at.
            if (((saveMining != SaveMiningModes.OFF) && !mc.field_1690.field_1832.method_1434()) || keyDown) {
                if (keyDown) {
                    keyDown = false;
                    // A use key still held for eating is let go with the mode.
                    if (refillFood) {
                        mc.field_1690.field_1904.method_23481(false);
                        refillFood = false;
                    }
                    // Clears velocity set by cheat-mode walking, so the player stops moving with
                    // the mode.
                    if (AutoMining.options.getWalkSpeed() > 0.0) {
                        player.method_18799(class_243.field_1353);
                    }
                    if (attack) {
                        mc.field_1724.method_7353(class_2561.method_43471("automining.autoattacking").method_10852(StandardComponents.off), true);
                    } else {
                        mc.field_1724.method_7353(class_2561.method_43471("automining.automining").method_10852(StandardComponents.colon).method_10852(StandardComponents.off), true);
                    }
                } else {
                    // save target block for autoclicking
                    if (Objects.requireNonNull(mc.field_1765).method_17783() == class_239.class_240.field_1332) {
                        mc.field_1724.method_7353(class_2561.method_43471("automining.automining").method_10852(StandardComponents.colon).method_10852(StandardComponents.on), true);
                        blockTarget = (class_3965) mc.field_1765;
                        // A new saved target starts with a fresh grid, so flags from the previous
                        // target can't end the layer early.
                        for (DestroyState[][] plane : miningFlags) {
                            for (DestroyState[] row : plane) {
                                Arrays.fill(row, DestroyState.UNSET);
                            }
                        }
                        keyDown = true;
                        attack = false;
                    } else {
                        // Without a block under the crosshair the run stays off.
                        mc.field_1724.method_7353(class_2561.method_43471("automining.noSaveTarget"), true);
                    }
                }
            } else if (mc.field_1690.field_1832.method_1434()) {
                // Simple mode refuses to auto-attack unless isWeapon accepts the held stack.
                if (simpleMode && !isWeapon(itemStack)) {
                    mc.field_1724.method_7353(class_2561.method_43471("automining.selectSword"), true);
                    return;
                }
                attack = true;
                keyDown = true;
                mc.field_1724.method_7353(class_2561.method_43471("automining.autoattacking").method_10852(StandardComponents.on), true);
            } else {
                // A plain mining run that follows the crosshair each tick.
                attack = false;
                keyDown = true;
                // Nothing is captured, so no target of an earlier run is kept.
                blockTarget = null;
                // The on message is shown only when the held stack has field_50077; otherwise the
                // run starts silently. A false comp_3480 gets the toggled-sword message instead.
                if (itemStack.method_57826(class_9334.field_50077)) {
                    class_9424 tooldata = itemStack.method_58694(class_9334.field_50077);
                    assert tooldata != null;
                    if (!tooldata.comp_3480()) {
                        mc.field_1724.method_7353(class_2561.method_43471("automining.autousingtoggledsword"), true);
                    } else {
                        mc.field_1724.method_7353(class_2561.method_43471("automining.automining").method_10852(StandardComponents.colon).method_10852(StandardComponents.on), true);
                    }
                }
            }
        }
    }

    /**
     * Registered once for every post-tick and runs each step only when keyDown is set. The order
     * is: read options, apply simple-mode overrides, then either food handling or the mining and
     * attack path.
     */
    public void clientTick(class_310 mc) {
        // All the checks below are needed because the helpers dereference mc.field_1724,
        // mc.field_1687 and mc.field_1761 without checking.
        if (mc == null) return;

        if (mc.field_1724 == null) return;
        if (mc.method_1542() && mc.method_1493()) return;

        if (mc.field_1687 == null) return;
        if (mc.field_1761 == null) return;

        // The range option is a double and is rounded, so 2.6 gives 3.
        range = (int) Math.round(AutoMining.options.getMiningRange());

        // keepFood is compared against twice its value, so a setting of 3.0 triggers eating at a
        // food level of 6 or below.
        Double foodLevel = AutoMining.options.getKeepFood();
        SaveMiningModes saveMining = AutoMining.options.isSaveMining();
        boolean saveTool = AutoMining.options.isSaveTool();
        boolean switchTool = AutoMining.options.isSwitchTool();
        boolean swingTool = AutoMining.options.isSwingTools();

        int breakDelay = (int) Math.round(AutoMining.options.getSpeed());
        int attackDelay = AutoMining.options.getAttackSpeed();
        Double walkSpeed = AutoMining.options.getWalkSpeed();
        double reach = mc.field_1724.method_55754();

        // Simple mode pins every setting. foodLevel -0.5 makes the threshold -1, so eating never
        // starts unless the food level is negative, and breakDelay 1 means a break every other
        // tick.
        if (AutoMining.options.mode() == Modes.simple) {
            range = 0;
            foodLevel = -0.5;
            saveMining = SaveMiningModes.OFF;
            saveTool = false;
            switchTool = false;
            breakDelay = 1;
            swingTool = true;
        }
        // Without a target from this run (or from its crosshair) there is nothing to keep mining.
        if (blockTarget == null) {
            saveMining = SaveMiningModes.OFF;
        }

        if (keyDown) {
            // The food cooldown only counts down while a run is active.
            if (toggleState > 0) {
                toggleState--;
            }

            assert mc.field_1765 != null;
            class_239.class_240 resultType = mc.field_1765.method_17783();

            // Food handling takes priority: while the level is low, no mining or attacking
            // happens.
            if (player.method_7344().method_7586() <= foodLevel * 2) {
                // we are low on food
                if (toggleState <= 0) {
                    toggleState = 10;
                    // If the held stack has field_50075 components, the use key is held down. When
                    // the crosshair block returns a result other than field_5811 from both
                    // method_55780 and method_55781, the key is not pressed and the cooldown
                    // becomes 40 ticks.
                    class_4174 foodProperties = player.method_6047().method_58694(class_9334.field_50075);
                    if (foodProperties != null) {
                        if (resultType == class_239.class_240.field_1332) {
                            class_3965 result = (class_3965) mc.field_1765;
                            class_2680 blockState = mc.field_1687.method_8320(result.method_17777());
                            if (blockState.method_55780(player.method_6047(), mc.field_1687, player, class_1268.field_5808, result) != class_1269.field_5811
                                && blockState.method_55781(mc.field_1687, player, result) != class_1269.field_5811) {
                                toggleState = 40;
                                return;
                            }
                        }
                        mc.field_1690.field_1904.method_23481(true);
                        refillFood = true;
                    } else {
                        // Without food in hand, the best food slot is selected. The original slot
                        // is recorded only once per food cycle, so repeated switches don't lose
                        // it.
                        int currentSlot = mc.field_1724.method_31548().method_67532();
                        // While already eating, prevSlot still holds the slot to return to.
                        if (!refillFood) {
                            prevSlot = currentSlot;
                        }
                        int newSlot = searchforFood(player);
                        // searchforFood returns the current slot when nothing better exists, so
                        // equal slots mean there is no usable food and the run stops.
                        if (currentSlot != newSlot) {
                            selectSlot(newSlot);
                            refillFood = true;
                        } else {
                            // no food in inventory!
                            mc.field_1724.method_7353(class_2561.method_43471("automining.nofood"), true);
                            keyDown = false;
                            mc.field_1690.field_1904.method_23481(false);
                            refillFood = false;
                        }
                    }
                }
            } else {
                // The first tick with enough food ends the food cycle and returns, so mining
                // resumes on the next tick.
                if (refillFood) {
                    mc.field_1690.field_1904.method_23481(false);
                    selectSlot(prevSlot);
                    prevSlot = 0;
                    refillFood = false;
                    return;
                }
                if (AutoMining.options.mode() == Modes.cheat) {
                    class_243 eye = player.method_33571();
                    class_243 foot = player.method_30950(0.0F);

                    // With auto-walk on, the player moves only when walkForward is set; any
                    // direction other than forward moves at a third of the speed.
                    if (AutoMining.options.isAutoWalk()) {
                        walkSpeed = walkForward ? walkSpeed : 0.0;
                        if (AutoMining.options.getWalkDirection() != KeyInput.forward) {
                            walkSpeed = walkSpeed / 3;
                        }
                    }

                    if (!AutoMining.options.isDoWalk()) walkSpeed = 0.0;

                    // Vertical velocity is kept. The horizontal look vector is normalised and
                    // scaled by walkSpeed / 20 per tick, so 4.0 gives 0.2. It is then rotated by
                    // the moveMap angle in degrees, converted to radians, so 90 becomes π/2.
                    if (walkSpeed > 0.0) {
                        class_243 delta = player.method_18798();
                        delta = delta.method_18805(0,1,0);
                        class_243 view = player.method_5828(0.0F).method_18805(1,0,1).method_1029();
                        view = view.method_1021(walkSpeed/20);

                        Double direction = AutoMining.moveMap.get(AutoMining.options.getWalkDirection());
                        view = view.method_1024((float)(2* Math.PI*direction/360));

                        delta = delta.method_1019(view);
                        player.method_18799(FakeSneakHelper.maybeBackOffFromEdge(player,delta));
                    }

                    // The eye block is the centre for nuker mode, not the crosshair block.
                    class_2338 blockPos = new class_2338((int) Math.floor(eye.field_1352),(int) Math.floor(eye.field_1351),(int) Math.floor(eye.field_1350));

                    if (AutoMining.options.shouldUseNuker()) {
                        // The grid is reset only when the feet move into a different block, so
                        // STARTED cells survive while the player stands still.
                        if (prevPos == null || !Util.isSameBlock(foot,prevPos)) {
                            for (DestroyState[][] plane : miningFlags) {
                                for (DestroyState[] row : plane) {
                                    Arrays.fill(row, DestroyState.UNSET);
                                }
                            }
                        }
                        // The player's facing is passed as the break direction, and the full range
                        // is used on all three axes.
                        mineRanged(mc, new class_2382(range, range, range), player.method_33571(), blockPos, reach, player.method_5735());
                        // The centre is the eye block, which is marked FINISHED so the SINGLE
                        // check never waits on it. The return skips the crosshair path below.
                        miningFlags[10][10][10] = DestroyState.FINISHED; // every tick mark the center as finished
                        prevPos = foot;
                        return;
                    }
                    prevPos = foot;
                }
                // With save mining on, the saved block is mined even when the crosshair shows
                // something else.
                if (!attack && saveMining != SaveMiningModes.OFF) {
                    resultType = class_239.class_240.field_1332;
                }
                switch (resultType) {
                    default: {
                        break;
                    }
                    case field_1332: {
                        if (!attack) {
                            class_3965 blockHitResult;

                            if (saveMining != SaveMiningModes.OFF) {
                                blockHitResult = blockTarget;
                            } else {
                                blockHitResult = (class_3965) mc.field_1765;
                            }
                            // if the mining target block has changed
                            if (blockTarget == null ||
                                    !blockTarget.method_17777().equals(blockHitResult.method_17777()) ||
                                    !blockTarget.method_17780().equals(blockHitResult.method_17780())) {
                                // reset mining flags for the new target
                                blockTarget = blockHitResult;
                                for (DestroyState[][] plane : miningFlags) {
                                    for (DestroyState[] row : plane) {
                                        Arrays.fill(row, DestroyState.UNSET);
                                    }
                                }
                            }
                            class_243 loc = blockHitResult.method_17784();
                            class_2338 blockpos = blockHitResult.method_17777();

                            // the distance limit only applies while maxDistance is within reach
                            if (AutoMining.options.getMaxDistance() <= reach
                                && player.method_5836(0.0F).method_1023(blockpos.method_10263(), blockpos.method_10264(), blockpos.method_10260()).method_1033() > AutoMining.options.getMaxDistance()) {
                                // if save mining is on, do not filter by distance
                                if (saveMining == SaveMiningModes.OFF) {
                                    return;
                                }
                            }
                            if (delayTimer > 0) {
                                delayTimer--;
                            } else {
                                // The delay is added back before acting, so a breakDelay of 0 acts
                                // on every tick.
                                delayTimer += breakDelay;
                                class_2350 direction = blockHitResult.method_17780();
                                // only mine the blocks orthogonal to the selected block if looking directly at the block
                                class_2382 axis = direction.method_62675(); // full axis components for direction
                                axis = new class_2382(Math.abs(axis.method_10263()), Math.abs(axis.method_10264()), Math.abs(axis.method_10260())); // positive axis components
                                class_2382 multVector = new class_2382(1,1,1).method_35852(axis); // inverted axis components ex.(0,1,0)

                                // apply range in the direction of the block
                                int xRange = range * multVector.method_10263();
                                int yRange = range * multVector.method_10264();
                                int zRange = range * multVector.method_10260();

                                class_2382 ranges = new class_2382(xRange, yRange, zRange);
                                // mine "just one block" for range of 0
                                if (range > 0) {
                                    mineRanged(mc, ranges, loc, blockpos, reach, blockHitResult.method_17780());
                                } else if (!mc.field_1687.method_22347(blockpos)) {
                                    class_2680 blockState = mc.field_1687.method_8320(blockpos);
                                    boolean breakBlock = checkBlock();
                                    if (breakBlock) {
                                        boolean hasTool = Util.blockRequiresTool(blockState);
                                        if (shouldBreak(blockState, hasTool)) {
                                            if (miningFlags[10][10][10] == DestroyState.UNSET) {
                                                mc.field_1761.method_2910(blockpos, blockHitResult.method_17780());
                                                animateSwing(swingTool);
                                                miningFlags[10][10][10] = DestroyState.STARTED;
                                            } else {
                                                mc.field_1761.method_2902(blockpos, blockHitResult.method_17780());
                                                animateSwing(swingTool);
                                            }
                                        } else if (switchTool) {
                                            int toolPos = searchForTool(player, blockState);
                                            selectSlot(toolPos);
                                        }
                                    }
                                }
                                // Checked after acting, so a block that broke this tick marks the
                                // centre FINISHED.
                                if (mc.field_1687.method_22347(blockpos)) {
                                    miningFlags[10][10][10] = DestroyState.FINISHED; // mark the center block as finished once it is gone
                                }
                                // if save mining mode is set to a single layer, stop once the whole layer is finished
                                if (saveMining == SaveMiningModes.SINGLE) {
                                    // Only cells that pass checkShape count. All of them, the
                                    // centre included, must be FINISHED (or NO_TARGET, the cells
                                    // left out below the centre) before mining stops.
                                    boolean finishedLayer = true;
                                    // The labelled block ends at the first qualifying cell that
                                    // still needs work.
                                    checkFinished:
                                    {
                                        for (int x = -xRange; x <= xRange; x++) {
                                            for (int y = -yRange; y <= yRange; y++) {
                                                for (int z = -zRange; z <= zRange; z++) {
                                                    if (checkShape(x,y,z)) {
                                                        if (miningFlags[x + 10][y + 10][z + 10] != DestroyState.FINISHED && miningFlags[x + 10][y + 10][z + 10] != DestroyState.NO_TARGET) {
                                                            finishedLayer = false;
                                                            break checkFinished;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    if (finishedLayer) {
                                        mc.field_1724.method_7353(class_2561.method_43471("automining.finished_layer"), true);
                                        keyDown = false;
                                    }
                                }
                            }
                        }
                        break;
                    }
                    case field_1331: {
                        if (attack) {
                            attackEntity(mc, attackDelay);
                        } else {
                            class_3966 entityHitResult = (class_3966) mc.field_1765;
                            class_1297 entity = entityHitResult.method_17782();
                            if (entity instanceof class_1309) {
                                mc.field_1724.method_7353(class_2561.method_43471("automining.usesword"), true);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * One call takes at most one action path. Outer cells are visited first, in x ascending, then
     * y from top to bottom, then z ascending. The first cell that is already STARTED, or that was
     * started and is not fast enough, ends the scan. Blocks that break at once are counted up to
     * blocks_per_tick. The centre block is mined only when no outer cell claimed the tick.
     */
    private void mineRanged(class_310 mc, class_2382 ranges, class_243 loc, class_2338 blockpos, double reach, class_2350 direction) {
        assert mc.field_1761 != null;
        boolean breakcenter = true;
        int brokenCount = 0;
        assert mc.field_1687 != null;
        boolean switchTool = AutoMining.options.shouldSwitchTool();
        boolean swingTool = AutoMining.options.isSwingTools();
        if (AutoMining.options.mode() == Modes.simple) {
            swingTool = true;
            switchTool = false;
        }
        layerloop:
        {
            // clear out of range mining flags
            for (int x = -10; x < 10; x++) {
                for (int y = -10; y < 10; y++) {
                    for (int z = -10; z < 10; z++) {
                        if (x < -ranges.method_10263() || x > ranges.method_10263() || y < -ranges.method_10264() || y > ranges.method_10264() || z < -ranges.method_10260() || z > ranges.method_10260()) {
                            miningFlags[x + 10][y + 10][z + 10] = DestroyState.NO_TARGET;
                        }
                    }
                }
            }

            for (int x = -ranges.method_10263(); x <= ranges.method_10263(); x++) {
                for (int y = ranges.method_10264(); y >= -ranges.method_10264(); y--) {
                    for (int z = -ranges.method_10260(); z <= ranges.method_10260(); z++) {
                        // Cells outside the shape are NO_TARGET, so the layer check can pass
                        // without them.
                        if (!checkShape(x,y,z)) {
                            miningFlags[x + 10][y + 10][z + 10] = DestroyState.NO_TARGET;
                            continue;
                        }
                        class_243 clonePos = new class_243(loc.field_1352 + x, loc.field_1351 + y, loc.field_1350 + z);
                        class_2338 alternatePos = blockpos.method_10069(x, y, z);
                        class_2680 blockState = mc.field_1687.method_8320(alternatePos);
                        // The squared distance from method_5836(1.0F) to the shifted hit point is
                        // compared with reach squared below.
                        double targetDist = player.method_5836(1.0F).method_1025(clonePos);
                        boolean isCenter = x == 0 && y == 0 && z == 0;
                        // A cell counts as done if method_22347 holds for its block, if its fluid
                        // state is not empty, or if its block is class_2404 or
                        // class_2246.field_9987. The centre keeps its flag because it is handled
                        // after the loop.
                        if (mc.field_1687.method_22347(blockpos.method_10069(x, y, z)) || !blockState.method_26227().method_15769() || blockState.method_26204() instanceof class_2404 || blockState.method_26204() == class_2246.field_9987) {
                            // skip
                            if (!isCenter) {
                                miningFlags[x + 10][y + 10][z + 10] = DestroyState.FINISHED;
                            }
                        } else if (mc.field_1687.method_8321(alternatePos) != null) {
                            // skip block entities
                            if (!isCenter) {
                                miningFlags[x + 10][y + 10][z + 10] = DestroyState.FINISHED;
                            }
                        } else if (isCenter || (y < -1 && z == 0 && x == 0)) {
                            // skip centre and the blocks straight below it
                            if (!isCenter) {
                                miningFlags[x + 10][y + 10][z + 10] = DestroyState.FINISHED;
                            }
                            if (y < -1 && z == 0 && x == 0) {
                                miningFlags[x + 10][y + 10][z + 10] = DestroyState.NO_TARGET;
                            }
                        } else if (targetDist <= reach * reach) {
                            float destroySpeed = blockState.method_26214(mc.field_1687, alternatePos);
                            boolean hasTool = Util.blockRequiresTool(blockState);
                            if (shouldBreak(blockState, hasTool)) {
                                // Any cell that shouldBreak accepts takes the tick away from the
                                // centre, which also stops auto-walk.
                                breakcenter = false;
                                if (miningFlags[x + 10][y + 10][z + 10] != DestroyState.UNSET) {
                                    mc.field_1761.method_2902(alternatePos, direction);
                                    animateSwing(swingTool);
                                    break layerloop; // keep mining the already started block
                                } else {
                                    mc.field_1761.method_2910(alternatePos, direction);
                                    animateSwing(swingTool);
                                    float digSpeed = player.method_7351(blockState);
                                    // A ratio of 30 or more is counted as broken at once and its
                                    // flag stays UNSET. Below that, the cell is marked STARTED and
                                    // continued on later ticks. With destroySpeed 0 and a positive
                                    // digSpeed the ratio is infinite, so the cell counts as
                                    // instant.
                                    if (digSpeed / destroySpeed < 30 && !player.method_68878()) {
                                        miningFlags[x + 10][y + 10][z + 10] = DestroyState.STARTED;
                                        break layerloop; // keep mining the same block until its done
                                    }
                                    brokenCount++;
                                    // With blocks_per_tick 4, at most four instant breaks happen
                                    // in one call.
                                    if (brokenCount >= AutoMining.options.getBlocks_per_tick()) {
                                        break layerloop; // limit the number of blocks broken per tick
                                    }
                                }
                            } else if (switchTool) { // keep hitting block with better tool now for convenience
                                int currentSlot = player.method_31548().method_67532();
                                int toolPos = searchForTool(player, blockState);
                                if (currentSlot != toolPos) {
                                    breakcenter = false;
                                    selectSlot(toolPos);
                                    z--;
                                }
                            }
                        }
                    }
                }
            }
        }
        walkForward = breakcenter;
        // do not break block that cannot be reached
        if (breakcenter && !mc.field_1687.method_22347(blockpos) && player.method_5836(0.0F).method_1023(blockpos.method_10263() + .5, blockpos.method_10264() + .5, blockpos.method_10260() + .5).method_1033() <= reach) {
            class_2680 blockState = mc.field_1687.method_8320(blockpos);
            boolean breakBlock = checkBlock();
            if (breakBlock) {
                boolean hasTool = Util.blockRequiresTool(blockState);
                if (shouldBreak(blockState, hasTool)) {
                    if (miningFlags[10][10][10] == DestroyState.UNSET) {
                        mc.field_1761.method_2910(blockpos, direction);
                        animateSwing(swingTool);
                        miningFlags[10][10][10] = DestroyState.STARTED;
                    } else {
                        mc.field_1761.method_2902(blockpos, direction);
                        animateSwing(swingTool);
                    }
                } else if (switchTool) {
                    int toolPos = searchForTool(player, blockState);
                    selectSlot(toolPos);
                }
            }
        }
    }

    /**
     * Checks run in order: a missing weapon, a worn weapon with saveTool on, then the attack
     * itself. Only the last branch touches delayTimer, and both slot searches stop the run when
     * searchForSword finds nothing new.
     */
    private void attackEntity(class_310 mc, int attackDelay) {
        class_1799 tool = player.method_6047();
        boolean switchTool = AutoMining.options.shouldSwitchTool();
        boolean swingTool = AutoMining.options.isSwingTools();
        boolean saveTool = AutoMining.options.isSaveTool() && AutoMining.options.mode() != Modes.simple;
        if (AutoMining.options.mode() == Modes.simple) {
            swingTool = true;
            switchTool = false;
        }
        if (!isWeapon(tool) && switchTool) {
            int currentSlot = player.method_31548().method_67532();
            int newSlot = searchForSword(player);
            if (currentSlot != newSlot) {
                selectSlot(newSlot);
            } else {
                // no weapon in inventory!
                player.method_7353(class_2561.method_43471("automining.no_tool"), true);
                keyDown = false;
            }
        // weapon is almost broken
        } else if ((tool.method_7936() - 5) <= tool.method_7919() && tool.method_7936() != 0 && saveTool) {
            if (switchTool) {
                int currentSlot = player.method_31548().method_67532();
                int newSlot = searchForSword(player);
                if (currentSlot != newSlot) {
                    selectSlot(newSlot);
                } else {
                    // no weapon in inventory!
                    player.method_7353(class_2561.method_43471("automining.no_tool"), true);
                    keyDown = false;
                }
            }
        } else {
            class_3966 entityHitResult = (class_3966) mc.field_1765;
            if (entityHitResult == null) {
                return;
            }
            if (delayTimer > 0) {
                delayTimer--;
            } else {
                assert mc.field_1761 != null;
                // With attackDelay 0 the pacing comes from method_7261(0.0F): the attack happens
                // only on ticks where it equals exactly 1.0, and delayTimer is left unchanged.
                if (attackDelay == 0) {
                    if (player.method_7261(0.0F) == 1.0F) {
                        mc.field_1761.method_2918(mc.field_1724, entityHitResult.method_17782());
                        animateSwing(swingTool);
                    }
                } else {
                    delayTimer += attackDelay;
                    mc.field_1761.method_2918(mc.field_1724, entityHitResult.method_17782());
                    animateSwing(swingTool);
                }
            }
        }
    }

    /**
     * Gives true when saveTool is on outside simple mode and method_7919 on the held stack comes
     * within 10 of method_7936. For 100 and 91, 90 < 91 holds. It stays false when method_68878 is
     * true or method_7936 is 0.
     */
    private boolean shouldSwitchTool() {
        if (mc.field_1724 == null) return false;
        class_1799 tool = mc.field_1724.method_6047();
        boolean saveTool = AutoMining.options.shouldSaveTool() && AutoMining.options.mode() != Modes.simple;
        if (player.method_68878()) {
            return false;
        }
        if (!saveTool) {
            return false;
        }
        if (tool.method_7936() == 0) {
            return false;
        }
        return tool.method_7936() - 10 < tool.method_7919();
    }

    /**
     * The checks run in order: method_68878 allows everything, a worn tool refuses, and
     * field_50077 data that suits the block is accepted. After that, any better slot from
     * searchForTool refuses. Otherwise a block with method_29291 false is accepted after a hotbar
     * slot is moved to.
     */
    private boolean shouldBreak(class_2680 blockState, boolean hasTool) {
        if (player.method_68878()) return true;
        if (shouldSwitchTool()) return false;
        if (!hasTool && AutoMining.options.isBreakNonToolBlocks()) return true;
        class_1799 mainHandItem = player.method_6047();
        // Tool data holds information about what a tool can mine and what speed it mines it
        class_9424 tool = mainHandItem.method_58694(class_9334.field_50077);
        if (tool != null) {
            // Simple mode accepts any stack that carries field_50077 data, whether it suits the
            // block or not.
            if (AutoMining.options.mode() == Modes.simple) return true;
            if (tool.method_58426(blockState)) {
                return true;
            }
        }
        // if a better tool is found in the inventory, don't break with the current item
        int currentSlot = player.method_31548().method_67532();
        int toolPos = searchForTool(player, blockState);
        if (toolPos != currentSlot) {
            return false;
        }
        // The hotbar is scanned starting at the current slot and wrapping modulo 9, so from slot 7
        // the order is 7, 8, 0 up to 6. The first stack with method_7936 of 0 is selected, and the
        // result is true even when none is found.
        if (!blockState.method_29291()) {
            class_1661 inv = player.method_31548();
            // searches through the hotbar and selects the first item without durability
            for (int i = 0; i < 9; i++) {
                int slot = (inv.method_67532() + i) % 9;
                class_1799 item = inv.method_5438(slot);
                if (item.method_7936() == 0) {
                    inv.method_61496(slot);
                    return true;
                }
            }
            return true; // safety return
        }
        // if there's no "correct tool to mine", and you try to break a block that requires a tool, return false
        return false;
    }

    /**
     * Returns the current slot unless another inventory slot holds a suitable stack with enough
     * durability left. The margin is 5 plus (2 * range + 1) squared: with range 1 that is 14, so a
     * stack at 100 and 86 is skipped. The held stack wins only while it suits the block; otherwise
     * the first suitable candidate replaces it.
     */
    private int searchForTool(class_1657 player, class_2680 blockState) {
        class_1661 inventory = player.method_31548();
        int currentSlot = player.method_31548().method_67532();
        class_9424 oldTool = player.method_6047().method_58694(class_9334.field_50077);
        // Instead of finding any tool, it searches for the best tool, factoring in durability, efficiency enchanting and speed
        int diggerSlot = currentSlot; // default to the current slot
        // Looks through the main inventory and remembers the slot with the best tool
        for (int i = 0; i < inventory.method_5439(); i++) {
            if (i == currentSlot || inventory.method_5438(i).method_7960()) {
                continue;
            }
            class_9424 tool = inventory.method_5438(i).method_58694(class_9334.field_50077);
            // if no tool data or item is not suitable for performant breaking of block, skip it
            if (tool == null || !tool.method_58426(blockState)) {
                continue;
            }
            // a candidate near broken is skipped, by the same margin as the best so far below
            if (inventory.method_5438(i).method_7936() - 5 - ((2 * range) + 1) * ((2 * range) + 1) <= inventory.method_5438(i).method_7919()) {
                continue;
            }
            // If oldTool is null or unsuitable, the found tool becomes the new oldTool and diggerSlot is updated to the current slot.
            boolean takeCandidate = true;
            if (oldTool != null && oldTool.method_58426(blockState)) {
                takeCandidate = false;
                // previous tool is suitable for breaking the block
                // Get the item stack of the best tool so far
                class_1799 olditemStack = inventory.method_5438(diggerSlot);
                // A stack that is no longer suitable gets -1 for both values, so any usable
                // candidate beats it.
                float currentLvl = oldTool.method_58425(blockState);
                int currentEff = getEnchantmentLevel(olditemStack, class_1893.field_9131);
                // if tool is near broken, useless for mining correctly
                // durability is reserved for the whole mining area
                if (olditemStack.method_7936() - 5 - ((2 * range) + 1) * ((2 * range) + 1) <= olditemStack.method_7919()) {
                    currentEff = -1;
                    currentLvl = -1;
                }
                // Get the item stack of the candidate tool
                class_1799 newitemStack = inventory.method_5438(i);
                int newEff = getEnchantmentLevel(newitemStack, class_1893.field_9131);
                float newLvl = tool.method_58425(blockState);
                // Compare the number of efficiency enchants between the two stacks
                if (newEff > currentEff && newLvl >= currentLvl) {
                    oldTool = tool;
                    diggerSlot = i;
                } else if ((newEff >= currentEff) && newLvl > currentLvl) {
                    oldTool = tool;
                    diggerSlot = i;
                }
            }
            // it is our first suitable tool found
            if (takeCandidate) {
                oldTool = tool;
                diggerSlot = i;
            }
        }
        return diggerSlot;
    }

    /**
     * Starts at the current slot and moves only to a slot whose weapon has a strictly higher
     * field_9118 level, so ties keep the earlier slot. Candidates within 5 of method_7936 and
     * stacks isWeapon rejects are never taken. If the best so far is not a weapon or is worn, its
     * level counts as -1.
     */
    private int searchForSword(class_1657 player) {
        class_1661 inventory = player.method_31548();
        int currentSlot = player.method_31548().method_67532();
        int swordSlot = currentSlot;
        for (int i = 0; i < inventory.method_5439(); i++) {
            if (i == currentSlot || inventory.method_5438(i).method_7960()) {
                continue;
            }
            // a weapon near broken is skipped, by the same margin as the best so far below
            if (!isWeapon(inventory.method_5438(i)) || inventory.method_5438(i).method_7936() - 5 <= inventory.method_5438(i).method_7919()) {
                continue;
            }
            // Get the item stack of the best weapon so far
            class_1799 olditemStack = inventory.method_5438(swordSlot);
            int currentLvl = getEnchantmentLevel(olditemStack, class_1893.field_9118);
            if (olditemStack.method_7936() - 5 <= olditemStack.method_7919() || !isWeapon(olditemStack)) {
                // if current sword is broken or not a sword then any level is better
                currentLvl = -1;
            }
            // Get the item stack of the candidate weapon
            class_1799 newitemStack = inventory.method_5438(i);
            int newLvl = getEnchantmentLevel(newitemStack, class_1893.field_9118);
            if (newLvl > currentLvl) {
                swordSlot = i;
            }
        }
        return swordSlot;
    }

    /**
     * Picks the slot whose comp_2491 is strictly highest, starting from the current slot. If the
     * held stack has no field_50075, its level counts as 0. Items field_8463 and field_8367 are
     * passed over unless epic food is enabled, and the current slot is returned when nothing
     * qualifies.
     */
    private int searchforFood(class_1657 player) {
        class_1661 inventory = player.method_31548();
        int currentSlot = player.method_31548().method_67532();
        int foodSlot = currentSlot;
        for (int i = 0; i < inventory.method_5439(); i++) {
            if (i == currentSlot || inventory.method_5438(i).method_7960()) {
                continue;
            }
            class_4174 foodProperties = inventory.method_5438(i).method_58694(class_9334.field_50075);
            if (foodProperties == null) {
                continue;
            }
            // Special food items excluded unless 'epic food' option is selected
            if (!AutoMining.options.isEpicFood() && (inventory.method_5438(i).method_7909() == class_1802.field_8463 || inventory.method_5438(i).method_7909() == class_1802.field_8367)) {
                continue;
            }
            int newLvl = foodProperties.comp_2491();
            class_4174 oldFoodProperties = inventory.method_5438(foodSlot).method_58694(class_9334.field_50075);
            int currentLvl = 0;
            if (oldFoodProperties != null) {
                currentLvl = oldFoodProperties.comp_2491();
            }
            // if new food points are greater than the old food points, replace it
            if (newLvl > currentLvl) {
                foodSlot = i;
            }
        }
        return foodSlot;
    }

    /**
     * -1 is ignored. Slots accepted by method_7380 are selected directly; any other slot is
     * swapped into the selected hotbar slot through a container click.
     */
    private void selectSlot(int nextSlot) {
        if (nextSlot != -1) {
            if (class_1661.method_7380(nextSlot)) {
                player.method_31548().method_61496(nextSlot);
            } else {
                assert mc.field_1724 != null;
                // Inventory 9-35 keep their numbers in the player's screen handler; the offhand,
                // inventory 40, is its slot 45.
                handleInventoryMouseClick(
                        player.field_7512.field_7763,
                        nextSlot == 40 ? 45 : nextSlot,
                        player.method_31548().method_67532(),
                        mc.field_1724
                );
            }
        }
    }

    /**
     * Does the click on the local menu and reports it. Each slot's stack is copied first, the swap
     * click runs locally, and only slots whose stacks changed go into the packet, together with
     * the carried stack and method_37421. A container id that does not match the open menu is
     * logged and nothing is sent.
     */
    public void handleInventoryMouseClick(int container_id, int container_slot, int hotbar_slot, class_1657 player) {
        class_1703 menu = player.field_7512;
        if (container_id != menu.field_7763) {
            Narrator.LOGGER.warn("Ignoring click in mismatching container. Click in {}, player has {}.", container_id, menu.field_7763);
        } else {
            class_2371<class_1735> slots = menu.field_7761;
            int slotCount = slots.size();
            List<class_1799> oldStacks = Lists.newArrayListWithCapacity(slotCount);

            for (class_1735 slot : slots) {
                // The copies are needed because the click changes the live stacks; without them
                // every comparison below would match.
                oldStacks.add(slot.method_7677().method_7972());
            }

            menu.method_7593(container_slot, hotbar_slot, class_1713.field_7791, player);
            Int2ObjectMap<class_10938> changedSlots = new Int2ObjectOpenHashMap<>();
            assert mc.field_1724 != null;
            for (int index = 0; index < slotCount; index++) {
                class_1799 oldStack = oldStacks.get(index);
                class_1799 newStack = slots.get(index).method_7677();
                if (!class_1799.method_7973(oldStack, newStack)) {
                    changedSlots.put(index, class_10938.method_68853(newStack, mc.field_1724.field_3944.method_68823()));
                }
            }
            class_10938 carriedStack = class_10938.method_68853(menu.method_34255(), mc.field_1724.field_3944.method_68823());
            mc.field_1724.field_3944.method_52787(new class_2813(container_id,menu.method_37421(),(short) container_slot,(byte) hotbar_slot,class_1713.field_7791, changedSlots,carriedStack));
        }
    }

    /**
     * Returns 0 when the enchantment registry or the entry for the requested key is missing, so a
     * missing entry acts like an unenchanted item.
     */
    private int getEnchantmentLevel(class_1799 itemStack, class_5321<class_1887> enchantment) {
        assert mc.field_1687 != null;
        Optional<class_2378<class_1887>> enchantmentRegistry = mc.field_1687.method_30349().method_46759(class_7924.field_41265);
        if (enchantmentRegistry.isEmpty()) {
            return 0;
        }
        Optional<class_6880.class_6883<class_1887>> holderOptional = enchantmentRegistry.get().method_46746(enchantment);
        if (holderOptional.isEmpty()) {
            return 0;
        }
        class_6880.class_6883<class_1887> holder = holderOptional.get();
        return class_1890.method_8225(holder, itemStack);
    }



    /**
     * The swing is only shown when the setting asks for it.
     */
    private void animateSwing(boolean shouldAnimate) {
        if (shouldAnimate) {
            player.method_6104(class_1268.field_5808);
        }
    }

    /**
     * Always returns true, so the checkBlock gates in clientTick and mineRanged let every block
     * through.
     */
    private boolean checkBlock() {
        return true;
    }
}
