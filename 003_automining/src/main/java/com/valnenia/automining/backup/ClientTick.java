/*
 * Runs client-side auto-mining and auto-attacking from key presses and client ticks. The key
 * handler changes settings and starts or stops the mode, and on start it records which hotbar
 * slots hold the same tool class and which hold food. While the mode is on, each tick first eats
 * if the food level is at or below the threshold, by holding the use key with offhand or hotbar
 * food. Otherwise it lets go of that key and acts on the crosshair target. Both handlers share the
 * fields below, so ticks rely on the snapshot taken at toggle.
 */
package com.valnenia.automining.backup;

import java.util.ArrayList;
import java.util.HashMap;

import org.lwjgl.glfw.GLFW;

import net.minecraft.block.Blocks;
import net.minecraft.block.FlowingFluidBlock;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.screen.inventory.InventoryScreen;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.PickaxeItem;
import net.minecraft.item.ShearsItem;
import net.minecraft.item.SwordItem;
import net.minecraft.item.TieredItem;
import net.minecraft.util.Direction;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fluids.IFluidBlock;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "automining", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ClientTick
{
    /**
     * True while automation runs. It is set by the toggle key and cleared by that key, by running
     * out of food, or by finding no spare tool.
     */
    private boolean keyDown = false;
    /**
     * Chosen at start. While true, the BLOCK branch does nothing, so only entities are attacked.
     */
    private boolean attack = false;
    /**
     * Tool protection, on by default. While true, a held tool of the remembered class is swapped
     * out shortly before it breaks.
     */
    private boolean saveTool = true;
    /**
     * Exact class of the item held at start. Slots are compared by class equality, so a subclass
     * or sibling class does not match.
     */
    private Class<? extends Item> tooltyp = PickaxeItem.class;
    /**
     * Hotbar slots 0 to 8 mapped to whether each held an item of tooltyp's class. A worn-out slot
     * is set to false, and the first true entry found by forEach is selected next.
     */
    private HashMap<Integer, Boolean> items = new HashMap<>();
    /**
     * Hotbar slots 0 to 8 mapped to whether each held food, used to choose a slot to eat from.
     */
    private HashMap<Integer, Boolean> food = new HashMap<>();
    /**
     * Whether the offhand held food. Offhand food is eaten before any hotbar food.
     */
    private boolean offhandFood = false;
    private Minecraft mc = Minecraft.func_71410_x();
    /**
     * Refreshed on every key event and on every active tick, so a respawned player is the one read.
     */
    private ClientPlayerEntity player = Minecraft.func_71410_x().field_71439_g;
    /**
     * True while this class holds the use key down to eat, so that it can let go of the key later.
     */
    private boolean refillFood = false;
    /**
     * Food level at or below which eating starts. Presses cycle it 6, 10, 14, 18, then -2, then 2,
     * 6 and so on. At -2 no food level qualifies, so eating is off.
     */
    private int hungerLvl = 6;
    /**
     * Area radius from 0 to 8. At 0, only the aimed block is mined.
     */
    private int range = 0;
    /**
     * Alternates on each area-mining tick, so area breaks happen at most every second tick.
     */
    private boolean toggleState = false;


    @SubscribeEvent(priority = EventPriority.NORMAL, receiveCanceled = true)
    public void onEvent(InputEvent.KeyInputEvent event)
    {
        // Coloured on and off parts, appended to the status messages below.
        TranslationTextComponent off=new TranslationTextComponent("automining.off");
        off.func_240703_c_(Style.field_240709_b_.func_240712_a_(TextFormatting.DARK_RED));
        TranslationTextComponent on=new TranslationTextComponent("automining.on");
        on.func_240703_c_(Style.field_240709_b_.func_240712_a_(TextFormatting.DARK_GREEN));
        player = mc.field_71439_g;
        // Escape is ignored. For any other key, each binding is checked separately, so several can
        // act on the same event.
        if (event.getKey() != GLFW.GLFW_KEY_ESCAPE)
        {
            if (ClientProxy.saveTool.func_151468_f())
            {
                this.saveTool = !this.saveTool;
                TranslationTextComponent textComponent = new TranslationTextComponent("automining.toggletoolprotection");
                textComponent.func_230529_a_(this.saveTool ? on:off);
                mc.field_71439_g.func_146105_b(textComponent, true);
            }
            if (ClientProxy.keepHunger.func_151468_f())
            {
                // Cycles the food threshold; past the maximum hunger protection is switched off
                this.hungerLvl += 4;
                if (this.hungerLvl > 20)
                {
                    // -2 lies below any food level, so the hunger check never fires until the next
                    // press makes it 2.
                    this.hungerLvl = -2;
                    TranslationTextComponent textComponent = new TranslationTextComponent("automining.hungerprotection");
                    textComponent.func_230529_a_(off);
                    mc.field_71439_g.func_146105_b(textComponent, true);
                }
                else
                {
                    // Shows half the threshold, for example 10 shows as 5.
                    mc.field_71439_g.func_146105_b(new TranslationTextComponent("automining.sethungerprotection").func_240702_b_(String.valueOf(this.hungerLvl / 2)), true);
                }
            }
            if (ClientProxy.range.func_151468_f())
            {
                this.range++;
                // Cycles 1 to 8 and then back to 0.
                if (this.range > 8)
                    this.range = 0;
                mc.field_71439_g.func_146105_b(new TranslationTextComponent("automining.range").func_240702_b_(String.valueOf(this.range)), true);
            }
            if (ClientProxy.toggleAutoclick.func_151468_f())
            {
                final Item item = mc.field_71439_g.func_184614_ca().func_77973_b();
                // Precedence groups this as (not a tiered tool, not shears and the abilities flag
                // unset) or already running. A running mode always stops here, and a start is
                // refused only when all three of the first conditions hold.
                if (!(item instanceof TieredItem) && !(item instanceof ShearsItem) && !player.field_71075_bZ.field_75098_d || this.keyDown)
                {
                    if (this.keyDown)
                    {
                        this.keyDown = !this.keyDown;
                        // A use key still held for eating is let go with the mode.
                        if (this.refillFood)
                        {
                            KeyBinding.func_197980_a(mc.field_71474_y.field_74313_G.getKey(), false);
                            this.refillFood = false;
                        }
                        if (this.attack)
                            mc.field_71439_g.func_146105_b(new TranslationTextComponent("automining.autoattacking").func_230529_a_(off), true);
                        else
                            mc.field_71439_g.func_146105_b(new TranslationTextComponent("automining.automining").func_230529_a_(off), true);
                    }
                    else
                    {
                        mc.field_71439_g.func_146105_b(new TranslationTextComponent("automining.notoolfound"), true);
                    }
                }
                else
                {
                    // Attack-only mode needs both a sword in hand and this game-settings key held
                    // at the moment of toggling.
                    if (mc.field_71474_y.field_228046_af_.func_151470_d() && item instanceof SwordItem)
                    {
                        this.attack = true;
                        mc.field_71439_g.func_146105_b(new TranslationTextComponent("automining.autoattacking").func_230529_a_(on), true);
                    }
                    else
                    {
                        this.attack = false;
                        if (item instanceof SwordItem)
                            mc.field_71439_g.func_146105_b(new TranslationTextComponent("automining.autousingtoggledsword"), true);
                        else
                            mc.field_71439_g.func_146105_b(new TranslationTextComponent("automining.automining").func_230529_a_(on), true);
                    }
                    this.keyDown = !this.keyDown;
                    final NonNullList<ItemStack> inv = mc.field_71439_g.field_71071_by.field_70462_a;
                    // The class of the current item becomes the match target for replacement
                    // tools.
                    this.tooltyp = item.getClass();
                    // Remember which hotbar slots hold a tool of the same kind and which hold food
                    this.items.clear();
                    // Math.min stops the scan at the end of the list if it has fewer than 9
                    // entries.
                    for (int i = 0; i < Math.min(inv.size(), 9); ++i)
                    {
                        items.put(i, inv.get(i).func_77973_b().getClass().equals(this.tooltyp));
                    }
                    this.food.clear();
                    for (int i = 0; i < Math.min(inv.size(), 9); ++i)
                    {
                        this.food.put(i, inv.get(i).func_77973_b().func_219971_r());
                    }
                    // The offhand is sampled once here and then updated only as it is eaten from.
                    this.offhandFood = player.field_71071_by.field_184439_c.get(0).func_77973_b().func_219971_r();
                }
            }
        }
    }

    @SubscribeEvent
    public void clientTick(final TickEvent.ClientTickEvent event)
    {
        // Nothing happens on a tick unless the mode is running.
        if (keyDown)
        {
            // The player object is new after a respawn or a change of dimension.
            player = mc.field_71439_g;
            // While the inventory screen is open, the tool map is rebuilt each tick so that moved
            // tools are found. The food map is not rebuilt here.
            if (mc.field_71462_r instanceof InventoryScreen)
            {
                final NonNullList<ItemStack> inv = mc.field_71439_g.field_71071_by.field_70462_a;
                this.items.clear();
                for (int i = 0; i < Math.min(inv.size(), 9); ++i)
                {
                    items.put(i, inv.get(i).func_77973_b().getClass().equals(this.tooltyp));
                }
            }
            // The hunger branch replaces mining for the whole tick.
            if (player.func_71024_bL().func_75116_a() <= hungerLvl)
            {
                if (this.offhandFood)
                {
                    // Offhand food goes first. The return skips the rest of this tick, and
                    // re-reading the offhand means hotbar food is tried once it runs out.
                    KeyBinding.func_197980_a(mc.field_71474_y.field_74313_G.getKey(), true);
                    this.refillFood = true;
                    this.offhandFood = player.field_71071_by.field_184439_c.get(0).func_77973_b().func_219971_r();
                    return;
                }
                if (food.containsValue(true))
                {
                    final ArrayList<Integer> eatables = new ArrayList<>();
                    this.food.forEach((key, value) -> {
                        if (value)
                        {
                            eatables.add(key);
                        }
                    });
                    if (!eatables.isEmpty())
                    {
                        // Selects the first food slot found, then holds the use key to eat from
                        // it.
                        mc.field_71439_g.field_71071_by.field_70461_c = eatables.get(0);
                        KeyBinding.func_197980_a(mc.field_71474_y.field_74313_G.getKey(), true);
                        this.refillFood = true;
                    }
                }
                else
                {
                    mc.field_71439_g.func_146105_b(new TranslationTextComponent("automining.nofood"), true);
                    // With no food left, automation stops rather than carry on while hungry,
                    // and lets go of the use key it may have pressed for eating.
                    this.keyDown = false;
                    KeyBinding.func_197980_a(mc.field_71474_y.field_74313_G.getKey(), false);
                    this.refillFood = false;
                }
                // Runs on every hungry tick, including the no-food case, and re-reads whether the
                // selected slot still holds food. A slot emptied by eating then drops out, so a
                // later tick picks another slot or stops.
                this.food.put(mc.field_71439_g.field_71071_by.field_70461_c, mc.field_71439_g.field_71071_by.field_70462_a.get(mc.field_71439_g.field_71071_by.field_70461_c).func_77973_b().func_219971_r());
            }
            else
            {
                if (this.refillFood)
                {
                    // Once fed, the use key that was held for eating is released so that mining
                    // can resume.
                    KeyBinding.func_197980_a(mc.field_71474_y.field_74313_G.getKey(), false);
                    this.refillFood = false;
                }
                // Limits area mining to blocks whose centres lie within this distance of the eye.
                double reach = player.func_233637_b_(ForgeMod.REACH_DISTANCE.get());
                switch (mc.field_71476_x.func_216346_c())
                {
                case BLOCK:
                    if (!this.attack)
                    {
                        final BlockRayTraceResult blockraytraceresult = (BlockRayTraceResult) mc.field_71476_x;
                        final BlockPos blockpos = blockraytraceresult.func_216350_a();
                        final ItemStack tool = mc.field_71439_g.func_184614_ca();
                        // Switch to another matching tool before the held one breaks
                        if (tool.func_77958_k() - 5 <= tool.func_77952_i() && (!tool.func_77973_b().getClass().equals(this.tooltyp) || this.saveTool) && !player.field_71075_bZ.field_75098_d)
                        {
                            // The test above fires when five or fewer uses remain, for example max
                            // 250 and damage 245. It is skipped while the abilities flag is set,
                            // and with protection off it fires only for an item of another class.
                            // An item with no durability has max 0 and damage 0, so it also fires.
                            // Marking the current slot false stops it from being chosen again.
                            this.items.put(mc.field_71439_g.field_71071_by.field_70461_c, false);
                            final ArrayList<Integer> toolSlots = new ArrayList<>();
                            this.items.forEach((key, value) -> {
                                if (value)
                                {
                                    toolSlots.add(key);
                                }
                            });
                            if (!toolSlots.isEmpty())
                            {
                                mc.field_71439_g.field_71071_by.field_70461_c = toolSlots.get(0);
                            }
                            else
                            {
                                mc.field_71439_g.func_146105_b(new TranslationTextComponent("automining.notool"), true);
                                // With no spare tool left, automation stops instead of wearing the
                                // held tool down to breaking.
                                this.keyDown = false;
                            }
                        }
                        else if (this.range > 0)
                        {
                            // Area mining only acts on every other tick
                            if (toggleState)
                            {
                                this.toggleState = !this.toggleState;
                                break;
                            }
                            // This is the acting tick; the flip makes the next area tick skip.
                            this.toggleState = !this.toggleState;
                            // Stays true only while no neighbour qualifies. The aimed block is hit
                            // only when the scan finds nothing.
                            boolean breakcenter = true;
                            final Direction direction = blockraytraceresult.func_216354_b();
                            // The scanned plane is parallel to the hit face: a top or bottom face
                            // scans x and z, a north or south face scans x and y, and an east or
                            // west face scans z and y.
                            if (direction == Direction.DOWN || direction == Direction.UP)
                            {
                                xzLoop:
                                for (int x = -this.range; x <= this.range; ++x)
                                {
                                    for (int z = -this.range; z <= this.range; ++z)
                                    {
                                        // A neighbour qualifies if it is not air, not a fluid, not
                                        // the one excluded block type, has no tile entity, is not
                                        // the centre, and its centre is within reach. Only the
                                        // first match in scan order is hit on each acting tick.
                                        if (!mc.field_71441_e.func_175623_d(blockpos.func_177982_a(x, 0, z)) && !(mc.field_71441_e.func_180495_p(blockpos.func_177982_a(x, 0, z)).func_177230_c() instanceof FlowingFluidBlock) && !(mc.field_71441_e.func_180495_p(blockpos.func_177982_a(x, 0, z)).func_177230_c() instanceof IFluidBlock) && mc.field_71441_e.func_180495_p(blockpos.func_177982_a(x, 0, z)).func_177230_c() != Blocks.field_150357_h && mc.field_71441_e.func_175625_s(blockpos.func_177982_a(x, 0, z)) == null && (x != 0 || z != 0) && player.func_174824_e(0.0F).func_178786_a(blockpos.func_177958_n() + x + 0.5, blockpos.func_177956_o() + 0.5, blockpos.func_177952_p() + z + 0.5).func_72433_c() <= reach)
                                        {
                                            mc.field_71442_b.func_180512_c(blockpos.func_177982_a(x, 0, z), blockraytraceresult.func_216354_b());
                                            breakcenter = false;
                                            break xzLoop;
                                        }
                                    }
                                }
                            }
                            else if (direction == Direction.NORTH || direction == Direction.SOUTH)
                            {
                                xyLoop:
                                for (int x = -this.range; x <= this.range; ++x)
                                {
                                    for (int y = -this.range; y <= this.range; ++y)
                                    {
                                        // (y >= -1 || x != 0) leaves out the column straight below
                                        // the aimed block from two down. With range 3, (0,-2) and
                                        // (0,-3) are never hit.
                                        if (!mc.field_71441_e.func_175623_d(blockpos.func_177982_a(x, y, 0)) && !(mc.field_71441_e.func_180495_p(blockpos.func_177982_a(x, y, 0)).func_177230_c() instanceof FlowingFluidBlock) && !(mc.field_71441_e.func_180495_p(blockpos.func_177982_a(x, y, 0)).func_177230_c() instanceof IFluidBlock) && mc.field_71441_e.func_180495_p(blockpos.func_177982_a(x, y, 0)).func_177230_c() != Blocks.field_150357_h && mc.field_71441_e.func_175625_s(blockpos.func_177982_a(x, y, 0)) == null && (x != 0 || y != 0) && (y >= -1 || x != 0) && player.func_174824_e(0.0F).func_178786_a(blockpos.func_177958_n() + x + 0.5, blockpos.func_177956_o() + y + 0.5, blockpos.func_177952_p() + 0.5).func_72433_c() <= reach)
                                        {
                                            mc.field_71442_b.func_180512_c(blockpos.func_177982_a(x, y, 0), blockraytraceresult.func_216354_b());
                                            breakcenter = false;
                                            break xyLoop;
                                        }
                                    }
                                }
                            }
                            else
                            {
                                zyLoop:
                                for (int z = -this.range; z <= this.range; ++z)
                                {
                                    for (int y = -this.range; y <= this.range; ++y)
                                    {
                                        if (!mc.field_71441_e.func_175623_d(blockpos.func_177982_a(0, y, z)) && !(mc.field_71441_e.func_180495_p(blockpos.func_177982_a(0, y, z)).func_177230_c() instanceof FlowingFluidBlock) && !(mc.field_71441_e.func_180495_p(blockpos.func_177982_a(0, y, z)).func_177230_c() instanceof IFluidBlock) && mc.field_71441_e.func_180495_p(blockpos.func_177982_a(0, y, z)).func_177230_c() != Blocks.field_150357_h && mc.field_71441_e.func_175625_s(blockpos.func_177982_a(0, y, z)) == null && (y != 0 || z != 0) && (y >= -1 || z != 0) && player.func_174824_e(0.0F).func_178786_a(blockpos.func_177958_n() + 0.5, blockpos.func_177956_o() + y + 0.5, blockpos.func_177952_p() + z + 0.5).func_72433_c() <= reach)
                                        {
                                            mc.field_71442_b.func_180512_c(blockpos.func_177982_a(0, y, z), blockraytraceresult.func_216354_b());
                                            breakcenter = false;
                                            break zyLoop;
                                        }
                                    }
                                }
                            }
                            // The aimed block is hit only if nothing else was hit and it is not
                            // air.
                            if (breakcenter && !mc.field_71441_e.func_175623_d(blockpos))
                            {
                                mc.field_71442_b.func_180512_c(blockpos, blockraytraceresult.func_216354_b());
                            }
                        }
                        else if (!mc.field_71441_e.func_175623_d(blockpos))
                        {
                            // At range 0, the aimed block is hit on every tick, with no
                            // alternation.
                            mc.field_71442_b.func_180512_c(blockpos, blockraytraceresult.func_216354_b());
                        }
                    }
                    break;
                case ENTITY:
                    // Entities are attacked only if a sword was held at start. Otherwise a hint is
                    // shown instead.
                    if (this.tooltyp.equals(SwordItem.class))
                    {
                        ItemStack tool = mc.field_71439_g.func_184614_ca();
                        // A sword is swapped once one use or less remains, for example max 250 and
                        // damage 249. Unlike the block case, the abilities flag is not checked
                        // here.
                        if (tool.func_77958_k() - 1 <= tool.func_77952_i() && (!tool.func_77973_b().getClass().equals(this.tooltyp) || this.saveTool))
                        {
                            this.items.put(mc.field_71439_g.field_71071_by.field_70461_c, false);
                            final ArrayList<Integer> toolSlots = new ArrayList<>();
                            this.items.forEach((key, value) -> {
                                if (value)
                                {
                                    toolSlots.add(key);
                                }
                            });
                            if (!toolSlots.isEmpty())
                            {
                                mc.field_71439_g.field_71071_by.field_70461_c = toolSlots.get(0);
                            }
                            else
                            {
                                mc.field_71439_g.func_146105_b(new TranslationTextComponent("automining.notool"), true);
                                this.keyDown = false;
                            }
                        }
                        else
                        {
                            final EntityRayTraceResult entityraytraceresult = (EntityRayTraceResult) mc.field_71476_x;
                            // Attack only at full cooldown
                            if (player.func_184825_o(0.0F) == 1.0f)
                                mc.field_71442_b.func_78764_a(mc.field_71439_g, entityraytraceresult.func_216348_a());
                        }
                        break;
                    }
                    // Reached for an entity target whenever the mode was started with something
                    // other than a sword.
                    mc.field_71439_g.func_146105_b(new TranslationTextComponent("automining.usesword"), true);
                    break;
                // With nothing under the crosshair, the tick does nothing.
                case MISS:
                    break;
                }
            }
        }
    }
}
