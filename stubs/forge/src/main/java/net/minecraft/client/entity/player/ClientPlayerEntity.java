// Stand-in for Minecraft 1.16's ClientPlayerEntity (host): inventory, abilities, food, action-bar messages, reach, eyes, attack timer, eating.
package net.minecraft.client.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerAbilities;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.FoodStats;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.entity.ai.attributes.Attribute;

public class ClientPlayerEntity extends Entity {
    /** inventory */
    public final PlayerInventory field_71071_by = new PlayerInventory();
    /** abilities */
    public final PlayerAbilities field_71075_bZ = new PlayerAbilities();
    private final FoodStats foodStats = new FoodStats();
    /** The action-bar messages shown, as text. */
    public final List<String> messages = new ArrayList<>();
    public int ticksSinceLastSwing;
    private int useTicks;

    public ClientPlayerEntity(double x, double y, double z) {
        super(x, y, z);
    }

    /** getHeldItemMainhand */
    public ItemStack func_184614_ca() {
        return field_71071_by.field_70462_a.get(field_71071_by.field_70461_c);
    }

    /** getFoodStats */
    public FoodStats func_71024_bL() {
        return foodStats;
    }

    /** sendStatusMessage */
    public void func_146105_b(TranslationTextComponent text, boolean actionBar) {
        // Chat and action-bar messages both land here, where Minecraft shows the two in different
        // places.
        messages.add(text.getString());
    }

    /** getAttributeValue: the player has no modifiers, so the attribute's default. */
    public double func_233637_b_(Attribute attribute) {
        return attribute.m_22082_();
    }

    /** getEyePosition */
    public Vector3d func_174824_e(float partialTicks) {
        // Always the standing eye height; Minecraft lowers the eyes while sneaking.
        return new Vector3d(x, y + 1.62, z);
    }

    /** getCooledAttackStrength: fills from 0 to 1 over 20 / attack speed ticks after an attack. */
    public float func_184825_o(float adjustTicks) {
        float period = 20 / func_184614_ca().func_77973_b().attackSpeed();
        return Math.min(1, (ticksSinceLastSwing + adjustTicks) / period);
    }

    /** tick: the attack timer runs on; holding use with food in hand (main hand first) eats it in EAT_TICKS ticks. */
    public void func_70071_h_() {
        ticksSinceLastSwing++;
        ItemStack stack = func_184614_ca().func_77973_b().func_219971_r() ? func_184614_ca() : field_71071_by.field_184439_c.get(0);
        if (!Minecraft.func_71410_x().field_71474_y.field_74313_G.func_151470_d() || !stack.func_77973_b().func_219971_r()) {
            useTicks = 0;
        } else if (++useTicks >= Minecraft.EAT_TICKS) {
            foodStats.func_75122_a(stack.func_77973_b().nutrition(), 0);
            stack.func_190918_g(1);
            useTicks = 0;
        }
    }
}
