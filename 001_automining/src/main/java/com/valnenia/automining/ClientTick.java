/*
 * Automates breaking blocks and hitting entities from the client, using two Forge event handlers
 * that share the instance fields. onEvent reacts to key presses: it opens SettingScreen or turns
 * the mode held in keyDown on or off, choosing attack or mining and sometimes capturing a fixed
 * BlockHitResult as blockTarget. clientTick then works every tick while keyDown is set: it keeps
 * the m_38702_ value above a threshold, swaps worn or unsuitable items through the searchfor
 * methods and selectSlot, and breaks the target or a square around it. It tracks the block in
 * progress in miningFlags. Settings are read each tick from ClientProxy.miningOptions, and simple
 * mode overrides most of them.
 */
package com.valnenia.automining;

import com.valnenia.automining.SettingMenu.SettingScreen;

import java.util.Arrays;

import net.minecraft.ChatFormatting;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.ShortTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fluids.IFluidBlock;
import net.minecraftforge.fml.common.Mod;
import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ClientTick {
    /**
     * True while a mode is active; set only by onEvent, and cleared there or by clientTick when no
     * replacement food or tool is found.
     */
    private boolean keyDown = false;
    /**
     * Ticks left before the next break attempt; clientTick counts it down and refills it with the
     * speed setting.
     */
    private int delayTimer=0;
    /**
     * Chooses attack mode (true) or mining mode (false) while keyDown is set.
     */
    private boolean attack = false;
    /**
     * Block captured by the toggle when saveMining was on; it is mined instead of whatever the
     * crosshair shows. Null means follow the crosshair.
     */
    private BlockHitResult blockTarget;
    /**
     * Assigned in onEvent; clientTick reads it only under keyDown, which only onEvent sets, so it
     * is never read before being assigned.
     */
    private Minecraft mc;
    private LocalPlayer player;
    /**
     * True while this code holds the use key for eating or has switched to a food slot, so the key
     * can be released once the value recovers or the mode ends.
     */
    private boolean refillFood = false;
    /**
     * Half-width of the square worked around the target, refreshed from the settings each tick; 0
     * means the target alone.
     */
    private int range = 0;
    /**
     * Cooldown in ticks between feeding attempts: 10 after a try, 40 after a block use that did
     * not return PASS.
     */
    private int toggleState=0;
    /**
     * Marks the one offset whose breaking is in progress. Each offset is shifted by 10 to index
     * the array, so the centre is [10][10][10]. Starting any new block clears the whole array
     * first, so at most one entry is true.
     */
    private boolean[][][] miningFlags = new boolean[20][20][20];
    /**
     * Tool type recorded from the held item or chosen by searchforTool; it decides which blocks
     * shouldBreak approves and which reference block the worn-tool swap searches with.
     */
    private DiggerItem diggerItem;


    /**
     * Turns the menu key into a SettingScreen and the toggle key into a start or stop of the mode.
     * Nothing here runs per tick; it only sets the fields that clientTick acts on.
     */
    @SubscribeEvent(priority = EventPriority.NORMAL, receiveCanceled = true)
    public void onEvent(InputEvent.Key event) {
        mc = Minecraft.m_91087_();
        // While any f_91080_ is open the event is ignored, so keys pressed inside a screen never
        // toggle anything.
        if (mc.f_91080_ != null) {
            return;
        }

        //display text tags
        MutableComponent off = MutableComponent.m_237204_(new TranslatableContents("automining.false"));
        // Two coloured suffixes appended to the mode name in the status message: red for off,
        // green for on.
        off.m_6270_(Style.f_131099_.m_131157_(ChatFormatting.DARK_RED));
        MutableComponent on = MutableComponent.m_237204_(new TranslatableContents("automining.true"));
        on.m_6270_(Style.f_131099_.m_131157_(ChatFormatting.DARK_GREEN));

        player=mc.f_91074_;

        // Escape is ignored before the key mappings are tested.
        if (event.getKey() == GLFW.GLFW_KEY_ESCAPE) {
            return;
        }
        if (ClientProxy.openMenu.m_90857_()) {
            mc.m_91152_(new SettingScreen(ClientProxy.miningOptions));
        }
        // Toggling takes one of three routes: stopping a running mode, starting mining on a
        // captured target, or starting attack or free mining.
        if (ClientProxy.toggleAutoclick.m_90857_()) {

            boolean saveMining = ClientProxy.miningOptions.isSaveMining();
            boolean simpleMode = ClientProxy.miningOptions.isSimple_mode();
            // Simple mode never captures a target, so starting always goes through the branches
            // further down.
            if (ClientProxy.miningOptions.isSimple_mode()) {
                saveMining = false;
            }

            // The main-hand item decides the messages and which tool type gets recorded.
            Item item =  mc.f_91074_.m_21205_().m_41720_();
            boolean sneak = mc.f_91066_.f_92090_.isDown();
            // Since && binds tighter than ||, this branch runs whenever a mode is running (to stop
            // it) or when saveMining is on and f_92090_ is up (to capture a target). Holding
            // f_92090_ with saveMining on falls through to attack mode.
            if (saveMining && !sneak || keyDown) {
                if (keyDown) {
                    keyDown = false;
                    // A use key still held for eating is let go with the mode.
                    if (refillFood) {
                        KeyMapping.m_90837_(this.mc.f_91066_.f_92095_.getKey(), false);
                        refillFood = false;
                    }
                    if (attack) {
                        mc.f_91074_.m_5661_(MutableComponent.m_237204_(new TranslatableContents("automining.autoattacking")).m_7220_(off), true);
                    } else {
                        mc.f_91074_.m_5661_(MutableComponent.m_237204_(new TranslatableContents("automining.automining")).m_7220_(off), true);

                    }

                } else {
                    // A capture needs the crosshair on a block; otherwise the mode stays off and
                    // noSaveTarget is shown.
                    switch (mc.f_91077_.m_6662_()) {
                        case BLOCK:
                            mc.f_91074_.m_5661_(MutableComponent.m_237204_(new TranslatableContents("automining.automining")).m_7220_(on), true);
                            // Stored for clientTick, which keeps mining this hit while saveMining
                            // stays on.
                            blockTarget = ((BlockHitResult) mc.f_91077_);
                            keyDown = true;
                            attack = false;
                            // Only a DiggerItem updates diggerItem; holding anything else keeps
                            // the value from an earlier run.
                            if (item instanceof DiggerItem) {
                                diggerItem = (DiggerItem) item;
                            }

                            break;
                        default:
                            mc.f_91074_.m_5661_(MutableComponent.m_237204_(new TranslatableContents("automining.noSaveTarget")), true);
                    }
                }
            } else {
                if (sneak) {
                    // In simple mode, attack mode needs a SwordItem in the main hand; without one
                    // the mode stays off.
                    if (simpleMode) {
                        if (!(item instanceof SwordItem)) {
                            mc.f_91074_.m_5661_(MutableComponent.m_237204_(new TranslatableContents("automining.selectSword")), true);
                            return;
                        }
                    }
                    attack = true;
                    keyDown = true;
                    mc.f_91074_.m_5661_(MutableComponent.m_237204_(new TranslatableContents("automining.autoattacking")).m_7220_(on), true);
                } else {
                    // Plain toggle without f_92090_: mining mode starts even when nothing is
                    // targeted, and with no captured target. Holding a sword only changes the
                    // message.
                    attack = false;
                    keyDown = true;
                    blockTarget = null;
                    if (item instanceof SwordItem) {
                        // A SwordItem only gets its own message and leaves diggerItem as it was.
                        mc.f_91074_.m_5661_(MutableComponent.m_237204_(new TranslatableContents("automining.autousingtoggledsword")), true);
                    }else {
                        mc.f_91074_.m_5661_(MutableComponent.m_237204_(new TranslatableContents("automining.automining")).m_7220_(on), true);
                        if (item instanceof DiggerItem) {
                            diggerItem = (DiggerItem) item;
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs every client tick but acts only while keyDown is set. Feeding comes first: when the
     * m_38702_ value is at or below the threshold, nothing is mined or attacked that tick.
     * Otherwise the crosshair hit type picks the entity or block branch, or BLOCK when a captured
     * target is mined.
     */
    @SubscribeEvent
    public void clientTick(TickEvent.ClientTickEvent event) {

        // Settings are rounded to whole numbers; a range of 1.6 becomes 2, which is a 5x5 square.
        range = (int) Math.round(ClientProxy.miningOptions.getMiningRange().doubleValue());
        int foodLevel = (int) Math.round(ClientProxy.miningOptions.getKeepFood().doubleValue());
        // A target exists only when the toggle captured one, so a mode started without one keeps to
        // the crosshair even if saveMining is switched on meanwhile.
        boolean saveMining = ClientProxy.miningOptions.isSaveMining() && blockTarget != null;
        boolean saveTool = ClientProxy.miningOptions.isSave_tool();
        boolean switchTool = true;

        int breakdelay = (int) Math.round(ClientProxy.miningOptions.getSpeed().doubleValue());


        // Simple mode turns off feeding, the area, target capture and every tool swap, and waits
        // one tick between attempts.
        if (ClientProxy.miningOptions.isSimple_mode()) {
            range = 0;
            foodLevel = 0;
            saveMining = false;
            saveTool = false;
            switchTool = false;
            breakdelay = 1;
        }

        if (keyDown) {
            // The player object is new after a respawn or a change of dimension.
            player = mc.f_91074_;

            // toggleState counts down only while a mode is active.
            if (toggleState>0) toggleState--;

            HitResult.Type resultType = this.mc.f_91077_.m_6662_();


            // The threshold is twice the keepFood setting: keepFood 6 starts feeding at an
            // m_38702_ of 12 or less, and keepFood 0 starts it only at 0 or below.
            if (player.m_36324_().m_38702_() <= (foodLevel * 2)) {
                // While the cooldown runs, a low value still blocks all other work for that tick.
                if (toggleState<=0) {
                    toggleState=10;
                    // If the held item is already food, the use key is pressed; otherwise
                    // searchforFood picks a slot.
                    boolean isNormalFood = player.m_21205_().m_41720_().m_41472_();
                    if (isNormalFood) {
                        if (resultType == HitResult.Type.BLOCK) {
                            BlockHitResult result = ((BlockHitResult) this.mc.f_91077_);
                            BlockState blockState = this.mc.f_91073_.m_8055_(result.m_82425_());

                            // With a block under the crosshair, its m_60664_ is tried first; any
                            // result but PASS skips the key press and waits 40 ticks before the
                            // next try.
                            InteractionResult useResult = blockState.m_60664_(mc.f_91073_, player, InteractionHand.MAIN_HAND, result);
                            if (useResult != InteractionResult.PASS) {
                                toggleState=40;
                                return;
                            }
                        }


                        // The key stays down across ticks until the value rises above the
                        // threshold or the mode is stopped.
                        KeyMapping.m_90837_(this.mc.f_91066_.f_92095_.getKey(), true);
                        refillFood = true;
                    } else {
                        int currentSlot = mc.f_91074_.m_150109_().f_35977_;
                        int newSlot = searchforFood(player);
                        if (currentSlot != newSlot) {
                            // The held item is no longer the recorded tool, so diggerItem is
                            // cleared; shouldBreak cannot approve through it until searchforTool
                            // records one again. When the cooldown ends and the value is still
                            // low, the food now in hand gets the use key.
                            diggerItem = null;
                            selectSlot(newSlot);
                            refillFood = true;
                        } else {
                            // searchforFood returns the current slot when nothing better exists,
                            // which ends the mode and releases the use key.
                            mc.f_91074_.m_5661_(MutableComponent.m_237204_(new TranslatableContents("automining.nofood")), true);

                            keyDown = false;
                            KeyMapping.m_90837_(this.mc.f_91066_.f_92095_.getKey(), false);
                        }
                    }
                }
            } else {
                // The value is back above the threshold, so a use key held for eating is released.
                if (refillFood) {
                    KeyMapping.m_90837_(this.mc.f_91066_.f_92095_.getKey(), false);
                    refillFood = false;
                }

                // The reach attribute read here limits every block this tick may work on.
                double reach = player.m_21133_(ForgeMod.REACH_DISTANCE.get());

                // A captured target is worked on whatever the crosshair shows, even an entity or
                // nothing.
                if (!attack && saveMining) {
                    resultType = HitResult.Type.BLOCK;
                }

                switch (resultType) {
                    case ENTITY:
                        // Attack mode needs a SwordItem in hand; any other held item leads to the
                        // sword search in the else branch.
                        if (attack) {

                            ItemStack tool = mc.f_91074_.m_21205_();
                            if (tool.m_41720_() instanceof SwordItem) {
                                // The sword is swapped when m_41776_() - 5 <= m_41773_(): with 250
                                // and 246 it swaps, while with 250 and 244 it keeps attacking.
                                if ((tool.m_41776_() - 5) <= tool.m_41773_()) {
                                    // Without saveTool, a worn sword keeps attacking.
                                    if (saveTool) {

                                        int currentSlot = mc.f_91074_.m_150109_().f_35977_;
                                        int newSlot = searchforSword(player);
                                        if (currentSlot != newSlot && switchTool) {
                                            //switch slot
                                            selectSlot(newSlot);
                                        } else {

                                            mc.f_91074_.m_5661_(MutableComponent.m_237204_(new TranslatableContents("automining.notool")), true);
                                            keyDown = false;
                                        }
                                        // After a swap or a stop, no attack happens this tick.
                                        break;
                                    }
                                }

                                EntityHitResult entityHitResult = (EntityHitResult) mc.f_91077_;

                                // The attack is made only when m_36403_(0.5F) returns exactly
                                // 1.0F, not on every tick.
                                if (player.m_36403_(0.5F) == 1.0F) {
                                    mc.f_91072_.m_105223_(mc.f_91074_, entityHitResult.m_82443_());
                                }
                            } else {
                                // Not holding a sword: switch to the best one or stop with notool.
                                // switchTool is false in simple mode, so simple mode always stops
                                // here.
                                int currentSlot = mc.f_91074_.m_150109_().f_35977_;
                                int newSlot = searchforSword(player);
                                if (currentSlot != newSlot && switchTool) {
                                    //switch slot
                                    selectSlot(newSlot);
                                } else {

                                    mc.f_91074_.m_5661_(MutableComponent.m_237204_(new TranslatableContents("automining.notool")), true);
                                    keyDown = false;
                                }
                            }
                        } else {
                            // Mining mode aimed at an entity only shows usesword for a
                            // LivingEntity; the mode stays on.
                            EntityHitResult entityHitResult = (EntityHitResult) mc.f_91077_;
                            Entity entity = entityHitResult.m_82443_();
                            if (entity instanceof LivingEntity) {

                                mc.f_91074_.m_5661_(MutableComponent.m_237204_(new TranslatableContents("automining.usesword")), true);
                            }

                        }
                        break;
                    case BLOCK:
                        // Attack mode does no mining; the whole tick ends here.
                        if (attack) {
                            return;
                        }

                        BlockPos blockpos;
                        BlockHitResult blockHitResult;
                        // saveMining already required blockTarget to be set, so the captured hit
                        // used here is never null.
                        if (saveMining) {
                            blockHitResult = blockTarget;
                        } else {
                            blockHitResult = ((BlockHitResult) mc.f_91077_);
                        }

                        blockpos = blockHitResult.m_82425_();

                        ItemStack tool = mc.f_91074_.m_21205_();

                        // The margin grows with the area worked per target. Range 1 covers
                        // (2*1+1)^2 = 9 blocks, so the tool is swapped once 5 + 9 = 14 or fewer
                        // uses remain. Range 0 swaps at 6 or fewer. An empty hand or an item
                        // without durability never wears.
                        if (tool.m_41776_() != 0 && (tool.m_41776_() - 5 - ((2 * range + 1) * (2 * range + 1))) <= tool.m_41773_()) {

                            // The swap runs only with saveTool on and m_7500_ false; otherwise the
                            // worn tool goes on mining.
                            if (saveTool) {

                                if (!player.m_7500_()) {

                                    // Reference state passed to searchforTool so that the
                                    // replacement suits the same kind of block as diggerItem. With
                                    // no diggerItem the default state is used, and if more than
                                    // one class test matches, the last one wins.
                                    BlockState compareBlockState = Blocks.f_50034_.m_49966_();
                                    if (diggerItem != null) {
                                        if (diggerItem instanceof PickaxeItem) {
                                            compareBlockState = Blocks.f_50069_.m_49966_();
                                        }
                                        if (diggerItem instanceof ShovelItem) {
                                            compareBlockState = Blocks.f_49994_.m_49966_();
                                        }
                                        if (diggerItem instanceof HoeItem) {
                                            compareBlockState = Blocks.f_50335_.m_49966_();
                                        }
                                        if (diggerItem instanceof AxeItem) {
                                            compareBlockState = Blocks.f_49999_.m_49966_();
                                        }
                                    }

                                    // searchforTool can also overwrite diggerItem while it
                                    // searches, before the slot is switched.
                                    int currentSlot = mc.f_91074_.m_150109_().f_35977_;
                                    int newSlot = searchforTool(player, compareBlockState);
                                    if (currentSlot != newSlot && switchTool) {
                                        //switch slot
                                        selectSlot(newSlot);
                                    } else {

                                        mc.f_91074_.m_5661_(MutableComponent.m_237204_(new TranslatableContents("automining.notool")), true);
                                        keyDown = false;
                                    }
                                    // Swapping or stopping takes the whole tick, ahead of the
                                    // delay countdown; mining resumes next tick with the new tool.
                                    break;
                                }
                            }
                        }

                        // With speed 3, an attempt sets the timer to 3 and the next three ticks
                        // only count down, so attempts land on every fourth tick. Speed 0 allows
                        // an attempt each tick, and simple mode's 1 gives one every second tick.
                        if (delayTimer > 0) {
                            delayTimer--;
                            break;
                        }
                        delayTimer = delayTimer + breakdelay;

                        // Area mode scans a square of side 2*range+1 in the plane of the hit face.
                        // At most one flagged block is continued per tick; a block that is started
                        // but not flagged lets the scan go on to the next offset.
                        if (range > 0) {
                            // Stays true only while no neighbour has been started, continued or
                            // caused a tool switch; in that case the centre is worked on after the
                            // scan.
                            boolean breakcenter = true;

                            // The hit face picks the plane: UP or DOWN scans x and z at y 0, NORTH
                            // or SOUTH scans x and y at z 0, and any other face scans z and y at x
                            // 0. x, y and z start at 0, so the unused axis stays 0.
                            Direction direction = blockHitResult.m_82434_();
                            int x = 0;
                            int y = 0;
                            int z = 0;
                            if (direction == Direction.DOWN || direction == Direction.UP) {
                                // The labelled break ends both loops at once.
                                breakXZ:
                                for (x = -range; x <= range; x++) {
                                    for (z = -range; z <= range; z++) {
                                        BlockPos alternatePos = blockpos.m_7918_(x, y, z);
                                        BlockState blockState = mc.f_91073_.m_8055_(blockpos.m_7918_(x, y, z));
                                        // Skipped offsets: m_46859_ positions, states whose fluid
                                        // state fails m_76178_, IFluidBlock blocks,
                                        // Blocks.f_50752_, positions with a non-null m_7702_, the
                                        // centre itself, and the centre column two or more blocks
                                        // down.
                                        if (mc.f_91073_.m_46859_(blockpos.m_7918_(x, y, z)))
                                            continue;
                                        if (!blockState.m_60819_().m_76178_())
                                            continue;
                                        if (blockState.m_60734_() instanceof IFluidBlock)
                                            continue;
                                        if (blockState.m_60734_() == Blocks.f_50752_)
                                            continue;
                                        if (mc.f_91073_.m_7702_(alternatePos) != null)
                                            continue;
                                        if ((x == 0) && (y == 0) && (z == 0))
                                            continue;
                                        // y stays 0 in this plane, so this test never matches
                                        // here.
                                        if ((y < -1) && (z == 0) && (x == 0))
                                            continue;

                                        // TODO make sure the y is the correct axis
                                        if (player.m_20299_(0F).m_82492_(blockpos.m_123341_() + x + 0.5, blockpos.m_123342_() + y + 0.5, blockpos.m_123343_() + z + 0.5).m_82553_() <= reach) {

                                            float destroyspeed = blockState.m_60800_(mc.f_91073_, alternatePos);
                                            boolean hasTool = Util.hasTool(blockState);
                                            boolean canBreak = shouldBreak(tool, blockState, destroyspeed, hasTool);
                                            // The first approved block in scan order is the one
                                            // worked on.
                                            if (canBreak) {
                                                breakcenter = false;
                                                // A flagged offset is the block in progress:
                                                // m_105283_ continues it, and the scan stops for
                                                // this tick.
                                                if (miningFlags[x + 10][y + 10][z + 10]) {

                                                    mc.f_91072_.m_105283_(alternatePos, blockHitResult.m_82434_());
                                                    break breakXZ;
                                                }

                                                // A new block: m_105269_ starts it and every flag is
                                                // cleared, since only the newest started block is
                                                // tracked.
                                                mc.f_91072_.m_105269_(alternatePos, blockHitResult.m_82434_());

                                                for (boolean[][] plane : miningFlags) {
                                                    for (boolean[] row : plane) {
                                                        Arrays.fill(row, false);
                                                    }
                                                }
                                                float digspeed = player.getDigSpeed(blockState, alternatePos);
                                                // If getDigSpeed divided by m_60800_ is under 30,
                                                // the block is flagged and the scan ends, so later
                                                // ticks continue it. E.g. 6 / 1.5 = 4 flags it. At
                                                // 30 or more nothing is flagged, and the scan moves
                                                // on to the next offset in the same tick.
                                                if ((digspeed / destroyspeed) < 30) {
                                                    miningFlags[x + 10][y + 10][z + 10] = true;
                                                    break breakXZ;
                                                }
                                            } else {

                                                // An unapproved block may lead to a switch to the
                                                // slot searchforTool finds; when that is the current
                                                // slot, the scan just goes on.
                                                if (switchTool) {
                                                    int currentSlot = player.m_150109_().f_35977_;
                                                    int toolPos = searchforTool(player, blockState);
                                                    if (currentSlot != toolPos) {
                                                        //switch slot
                                                        breakcenter = false;
                                                        selectSlot(toolPos);
                                                        break breakXZ;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            } else if (direction == Direction.NORTH || direction == Direction.SOUTH) {

                                // Same steps as the UP/DOWN scan, over x and y at z 0; y runs from
                                // range down to -range, so higher rows come first within each
                                // column.
                                breakX:
                                for (x = -range; x <= range; x++) {
                                    for (y = range; y >= -range; y--) {
                                        BlockPos alternatePos = blockpos.m_7918_(x, y, z);
                                        BlockState blockState = mc.f_91073_.m_8055_(blockpos.m_7918_(x, y, z));
                                        if (mc.f_91073_.m_46859_(blockpos.m_7918_(x, y, z)))
                                            continue;
                                        if (!blockState.m_60819_().m_76178_())
                                            continue;
                                        if (blockState.m_60734_() instanceof IFluidBlock)
                                            continue;
                                        if (blockState.m_60734_() == Blocks.f_50752_)
                                            continue;
                                        if (mc.f_91073_.m_7702_(alternatePos) != null)
                                            continue;
                                        if ((x == 0) && (y == 0) && (z == 0))
                                            continue;
                                        // Here x 0 and z 0 mark the column under the target: with
                                        // range 2, offset (0,-2,0) is skipped while (0,-1,0) is
                                        // still worked.
                                        if ((y < -1) && (z == 0) && (x == 0))
                                            continue;

                                        // TODO make sure the y is the correct axis
                                        if (player.m_20299_(0F).m_82492_(blockpos.m_123341_() + x + 0.5, blockpos.m_123342_() + y + 0.5, blockpos.m_123343_() + z + 0.5).m_82553_() <= reach) {

                                            float destroyspeed = blockState.m_60800_(mc.f_91073_, alternatePos);
                                            boolean hasTool = Util.hasTool(blockState);
                                            boolean canBreak = shouldBreak(tool, blockState, destroyspeed, hasTool);

                                            if (canBreak) {
                                                breakcenter = false;
                                                // m_105283_ continues the flagged block; with the
                                                // shift of 10, offset (-2,1,0) reads [8][11][10].
                                                if (miningFlags[x + 10][y + 10][z + 10]) {

                                                    mc.f_91072_.m_105283_(alternatePos, blockHitResult.m_82434_());
                                                    break breakX;
                                                }

                                                mc.f_91072_.m_105269_(alternatePos, blockHitResult.m_82434_());

                                                for (boolean[][] plane : miningFlags) {
                                                    for (boolean[] row : plane) {
                                                        Arrays.fill(row, false);
                                                    }
                                                }

                                                float digspeed = player.getDigSpeed(blockState, alternatePos);
                                                // Same ratio rule as in the first plane.
                                                if ((digspeed / destroyspeed) < 30) {
                                                    miningFlags[x + 10][y + 10][z + 10] = true;
                                                    break breakX;
                                                }

                                            } else {
                                                if (switchTool) {
                                                    int currentSlot = player.m_150109_().f_35977_;
                                                    int toolPos = searchforTool(player, blockState);
                                                    if (currentSlot != toolPos) {
                                                        //switch slot
                                                        breakcenter = false;
                                                        selectSlot(toolPos);
                                                        break breakX;
                                                    }
                                                }
                                            }

                                        }
                                    }
                                }

                            } else {
                                // Faces other than UP, DOWN, NORTH and SOUTH scan z and y with x
                                // fixed at 0.
                                breakZ:
                                for (z = -range; z <= range; z++) {
                                    for (y = range; y >= -range; y--) {
                                        BlockPos alternatePos = blockpos.m_7918_(x, y, z);
                                        BlockState blockState = mc.f_91073_.m_8055_(blockpos.m_7918_(x, y, z));
                                        if (mc.f_91073_.m_46859_(blockpos.m_7918_(x, y, z)))
                                            continue;
                                        if (!blockState.m_60819_().m_76178_())
                                            continue;
                                        if (blockState.m_60734_() instanceof IFluidBlock)
                                            continue;
                                        if (blockState.m_60734_() == Blocks.f_50752_)
                                            continue;
                                        if (mc.f_91073_.m_7702_(alternatePos) != null)
                                            continue;
                                        if ((x == 0) && (y == 0) && (z == 0))
                                            continue;
                                        // With x always 0 here, any offset with z 0 and y below -1
                                        // is skipped.
                                        if ((y < -1) && (z == 0) && (x == 0))
                                            continue;
                                        if (player.m_20299_(0F).m_82492_(blockpos.m_123341_() + x + 0.5, blockpos.m_123342_() + y + 0.5, blockpos.m_123343_() + z + 0.5).m_82553_() <= reach) {
                                            float destroyspeed = blockState.m_60800_(mc.f_91073_, alternatePos);
                                            boolean hasTool = Util.hasTool(blockState);

                                            boolean canBreak = shouldBreak(tool, blockState, destroyspeed, hasTool);

                                            if (canBreak) {
                                                breakcenter = false;
                                                // Same order as in the other planes: continue a
                                                // flagged block, or start one and clear the flags.
                                                if (miningFlags[x + 10][y + 10][z + 10]) {

                                                    mc.f_91072_.m_105283_(alternatePos, blockHitResult.m_82434_());
                                                    break breakZ;
                                                }

                                                mc.f_91072_.m_105269_(alternatePos, blockHitResult.m_82434_());

                                                for (boolean[][] plane : miningFlags) {
                                                    for (boolean[] row : plane) {
                                                        Arrays.fill(row, false);
                                                    }
                                                }
                                                float digspeed = player.getDigSpeed(blockState, alternatePos);

                                                if ((digspeed / destroyspeed) < 30) {

                                                    miningFlags[x + 10][y + 10][z + 10] = true;
                                                    break breakZ;
                                                }

                                            } else {
                                                if (switchTool) {
                                                    int currentSlot = player.m_150109_().f_35977_;
                                                    int toolPos = searchforTool(player, blockState);
                                                    if (currentSlot != toolPos) {
                                                        //switch slot
                                                        breakcenter = false;
                                                        selectSlot(toolPos);
                                                        break breakZ;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // The centre is worked on only when no neighbour was, and only if it
                            // passes the m_46859_ and reach checks; the other skip tests from the
                            // scan are not applied to it.
                            if (breakcenter && !mc.f_91073_.m_46859_(blockpos) && player.m_20299_(0F).m_82492_(blockpos.m_123341_() + 0.5, blockpos.m_123342_() + 0.5, blockpos.m_123343_() + 0.5).m_82553_() <= reach) {
                                BlockState blockState = mc.f_91073_.m_8055_(blockpos);
                                boolean hasTool = Util.hasTool(blockState);
                                boolean canBreak = shouldBreak(tool, blockState, y, hasTool);

                                if (canBreak) {
                                    // The centre is always flagged after starting, with no speed
                                    // ratio test, so the next attempt continues it with m_105283_.
                                    if (!miningFlags[10][10][10]) {
                                        mc.f_91072_.m_105269_(blockpos, blockHitResult.m_82434_());

                                        for (boolean[][] plane : miningFlags) {
                                            for (boolean[] row : plane) {
                                                Arrays.fill(row, false);
                                            }
                                        }
                                        miningFlags[10][10][10] = true;
                                        break;
                                    } else {

                                        mc.f_91072_.m_105283_(blockpos, blockHitResult.m_82434_());
                                        break;
                                    }
                                } else {
                                    // An unapproved centre switches to whatever searchforTool
                                    // returns, which is the current slot when nothing fits.
                                    if (switchTool) {
                                        int toolPos = searchforTool(player, blockState);
                                        // this should refresh the tool check
                                        selectSlot(toolPos);
                                    }
                                }
                            }

                            // Area mode ends the tick here; the single-block branch below is not
                            // reached.
                            break;

                        } else {

                            // Range 0: only the target block is worked, and it is skipped when
                            // m_46859_ holds or it is out of reach.
                            if (mc.f_91073_.m_46859_(blockpos)
                                    || player.m_20299_(0F).m_82492_(blockpos.m_123341_() + 0.5, blockpos.m_123342_() + 0.5, blockpos.m_123343_() + 0.5).m_82553_() > reach) {
                                break;
                            }

                            BlockState blockState = mc.f_91073_.m_8055_(blockpos);

                            boolean hasTool = Util.hasTool(blockState);
                            boolean canBreak = shouldBreak(tool, blockState, breakdelay, hasTool);

                            if (canBreak) {
                                // Once the centre flag is set, every later attempt here calls
                                // m_105283_, whatever block the target is now; the flag is cleared
                                // only when the area scan starts another block.
                                if (!miningFlags[10][10][10]) {
                                    mc.f_91072_.m_105269_(blockpos, blockHitResult.m_82434_());

                                    for (boolean[][] plane : miningFlags) {
                                        for (boolean[] row : plane) {
                                            Arrays.fill(row, false);
                                        }
                                    }
                                    miningFlags[10][10][10] = true;
                                    break;
                                } else {

                                    mc.f_91072_.m_105283_(blockpos, blockHitResult.m_82434_());
                                    break;
                                }
                            } else {

                                // Without switchTool, an unapproved block is left alone and the
                                // mode keeps running.
                                if (switchTool) {
                                    int toolPos = searchforTool(player, blockState);
                                    // this should refresh the tool check
                                    selectSlot(toolPos);

                                }

                            }

                            break;
                        }
                }

            }
        }
    }

    /**
     * Approves a block when m_7500_ holds, when Util.hasTool is false and breakNonToolBlocks is
     * on, or when diggerItem is set and is correct for the block with the held stack (always, in
     * simple mode). With diggerItem null, only the first two cases can approve.
     */
    private boolean shouldBreak(ItemStack tool, BlockState blockState, float destroyspeed, boolean hasTool) {
        boolean canBreak = false;
        if (player.m_7500_()) {
            canBreak = true;
        }
        if (!hasTool) {
            if (ClientProxy.miningOptions.isBreakNonToolBlocks()) {
                if (!canBreak) {
                    canBreak = true;
                }
            }
        }
        if (diggerItem != null) {
            if (!canBreak) {
                if (diggerItem.isCorrectToolForDrops(tool, blockState) || ClientProxy.miningOptions.isSimple_mode()) {
                    canBreak = true;
                }
            }
        }
        return canBreak;
    }
    /**
     * Finds the slot of the best tool for blockState, skipping the current slot and empty stacks,
     * and returns the current slot when nothing qualifies. It sets the diggerItem field to each
     * candidate it accepts, so the field already holds the new tool's type when the caller
     * switches.
     */
    private int searchforTool(Player player, BlockState blockState) {

        NonNullList<ItemStack> inventory = player.m_150109_().f_35974_;
        int currentSlot = player.m_150109_().f_35977_;
        // Starts as the current slot, so the result points at another slot only if a candidate was
        // accepted.
        int diggerSlot = currentSlot;
        for (int i = 0; i < inventory.size(); i++) {

            if (i != currentSlot) {
                if (!inventory.get(i).m_41619_()) {
                    if (inventory.get(i).m_41720_() instanceof DiggerItem) {
                        ItemStack itemStack = inventory.get(i);
                        DiggerItem digger = (DiggerItem) inventory.get(i).m_41720_();
                        if (digger.isCorrectToolForDrops(itemStack, blockState)) {
                            // A candidate is taken outright when diggerItem is null or is not
                            // correct for the block with this stack; otherwise it must beat the
                            // best so far.
                            boolean takeCandidate = true;
                            if (diggerItem != null) {
                                if (diggerItem.isCorrectToolForDrops(itemStack, blockState)) {
                                    takeCandidate = false;
                                    // we also need to look at how fast we can break the block and if enchants like fire aspect or such are on the item
                                    ItemStack olditemStack = inventory.get(diggerSlot);
                                    float currentLvl = diggerItem.m_8102_(olditemStack, blockState);

                                    //look at efficiency level
                                    int currentEff = getEnchantmentLevel(olditemStack, "efficiency");

                                    // A best tool within the wear margin scores -1 on both
                                    // measures, so nearly any correct candidate replaces it. With
                                    // range 1 the margin is 5 + 9 = 14.
                                    if ((olditemStack.m_41776_() - 5 - ((2 * range + 1) * (2 * range + 1))) <= olditemStack.m_41773_()) {
                                        currentEff = -1;
                                        currentLvl = -1;
                                    }
                                    ItemStack newitemStack = inventory.get(i);

                                    int newEff = getEnchantmentLevel(newitemStack, "efficiency");

                                    float newLvl = digger.m_8102_(newitemStack, blockState);

                                    // Replaces the best only if one score is higher and the other
                                    // not lower: efficiency 3 with speed 8 beats 2 with 8, but
                                    // efficiency 3 with speed 6 loses to 2 with 8. Equal scores
                                    // keep the earlier slot.
                                    if (((newEff > currentEff) && (newLvl >= currentLvl)) || ((newEff >= currentEff) && (newLvl > currentLvl))) {
                                        diggerItem = digger;
                                        diggerSlot = i;
                                    }
                                }
                            }
                            if (takeCandidate) {
                                diggerItem = digger;
                                diggerSlot = i;
                            }
                        }
                    }
                }
            }
        }
        return diggerSlot;
    }


    /**
     * Returns the slot of the SwordItem with the highest sharpness level, or the current slot when
     * none beats it.
     */
    private int searchforSword(Player player) {

        NonNullList<ItemStack> inventory = player.m_150109_().f_35974_;
        int currentSlot = player.m_150109_().f_35977_;
        int swordSlot = currentSlot;
        for (int i = 0; i < inventory.size(); i++) {

            if (i != currentSlot) {
                if (!inventory.get(i).m_41619_()) {
                    if (inventory.get(i).m_41720_() instanceof SwordItem) {

                        // Compares against the best slot so far, which starts as the current slot.
                        // A worn best, or a best that is not a SwordItem, scores -1, so any sword
                        // with sharpness 0 or more beats it. Only a strictly higher level wins, so
                        // ties keep the earlier slot.
                        ItemStack olditemStack = inventory.get(swordSlot);

                        //look at sharpness level
                        int currentLvl = getEnchantmentLevel(olditemStack, "sharpness");
                        if ((olditemStack.m_41776_() - 5) <= olditemStack.m_41773_()
                                || !(olditemStack.m_41720_() instanceof SwordItem)) {
                            currentLvl = -1;
                        }

                        ItemStack newitemStack = inventory.get(i);

                        int newLvl = getEnchantmentLevel(newitemStack, "sharpness");

                        if (newLvl > currentLvl) {

                            swordSlot = i;
                        }
                    }
                }
            }
        }
        return swordSlot;
    }

    /**
     * Returns the food slot with the highest m_38744_, or the current slot if none is higher.
     * Items.f_42436_ and Items.f_42437_ count only when isEpicFood is on.
     */
    private int searchforFood(Player player) {

        NonNullList<ItemStack> inventory = player.m_150109_().f_35974_;
        int currentSlot = player.m_150109_().f_35977_;
        int foodSlot = currentSlot;
        for (int i = 0; i < inventory.size(); i++) {

            if (i != currentSlot) {
                if (!inventory.get(i).m_41619_()) {
                    if (inventory.get(i).m_41720_().m_41472_()) {

                        boolean epicFood = ClientProxy.miningOptions.isEpicFood();
                        boolean isEnchantedApple = (inventory.get(i).m_41720_() == Items.f_42436_) || (inventory.get(i).m_41720_() == Items.f_42437_);
                        if ((epicFood) || (!isEnchantedApple)) {
                            ItemStack food = inventory.get(i);
                            int newLvl = food.getFoodProperties(player).m_38744_();
                            ItemStack olditemStack = inventory.get(foodSlot);
                            // A best slot without m_41614_ scores 0, so a food whose m_38744_ is 0
                            // never replaces it.
                            int currentLvl = 0;
                            if (olditemStack.m_41614_()) {
                                currentLvl = olditemStack.getFoodProperties(player).m_38744_();
                            }
                            if (newLvl > currentLvl) {
                                foodSlot = i;
                            }
                        }

                    }
                }
            }
        }
        return foodSlot;
    }

    /**
     * Slots passing Inventory.m_36045_ are selected by setting f_35977_ directly; other slots go
     * through mc.f_91072_.m_105206_. A value of -1 is ignored.
     */
    private void selectSlot(int nextSlot) {
        if (nextSlot != -1) {
            if(Inventory.m_36045_(nextSlot)) {
                player.m_150109_().f_35977_ = nextSlot;
            }else{
                this.mc.f_91072_.m_105206_(nextSlot);
            }
        }
    }


    /**
     * Reads the level of the named enchantment from the stack's m_41785_ list, and returns 0 when
     * it is absent.
     */
    private int getEnchantmentLevel(ItemStack itemStack, String enchantmentName) {
        int lvl = 0;
        ListTag enchantments = itemStack.m_41785_();
        for (int j = 0; j < enchantments.size(); j++) {
            CompoundTag enchantment = (CompoundTag) enchantments.get(j);
            StringTag enchantString = (StringTag) enchantment.m_128423_("id");
            // String.matches treats the name as a regular expression, so the id must match either
            // the plain name or the name prefixed with minecraft: in full. With more than one
            // matching entry, the last one wins.
            if (enchantString.m_7916_().matches(enchantmentName) || (enchantString.m_7916_().matches("minecraft:" + enchantmentName))) {
                // Levels stored as IntTag or ShortTag are read; any other tag type leaves the
                // level unchanged.
                if (enchantment.m_128423_("lvl") instanceof IntTag) {
                    IntTag level = (IntTag) enchantment.m_128423_("lvl");
                    lvl = level.m_7047_();
                } else if (enchantment.m_128423_("lvl") instanceof ShortTag) {
                    ShortTag level = (ShortTag) enchantment.m_128423_("lvl");
                    lvl = level.m_7047_();
                }

            }
        }

        return lvl;
    }


}
