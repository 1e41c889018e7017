// Stand-in for Minecraft's client: player, level, hit result, game mode, options, screen; one tick's game logic.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;

public class Minecraft {
    /** Ticks a food takes to eat. */
    public static final int EAT_TICKS = 32;
    private static Minecraft instance;
    /** Minecraft 1.16's names, a small world of their own: player (host sets it), world, player controller, hit result, settings, screen, keyboard. */
    public net.minecraft.client.entity.player.ClientPlayerEntity field_71439_g;
    public final net.minecraft.client.world.ClientWorld field_71441_e = new net.minecraft.client.world.ClientWorld();
    public final net.minecraft.client.multiplayer.PlayerController field_71442_b = new net.minecraft.client.multiplayer.PlayerController();
    public net.minecraft.util.math.RayTraceResult field_71476_x;
    public final GameSettings field_71474_y = new GameSettings();
    public net.minecraft.client.gui.screen.Screen field_71462_r;
    public final KeyboardListener field_195559_v = new KeyboardListener();
    /** options */
    public final Options f_91066_ = new Options();
    /** font */
    public final Font f_91062_ = new Font();
    /** level */
    public final ClientLevel f_91073_ = new ClientLevel();
    /** player */
    public LocalPlayer f_91074_ = new LocalPlayer(f_91073_);
    /** gameMode */
    public final MultiPlayerGameMode f_91072_ = new MultiPlayerGameMode(this);
    /** hitResult */
    public HitResult f_91077_;
    /** screen */
    public Screen f_91080_;
    /** Host side: the game runs on a local (single-player) server. */
    public boolean singleplayer = true;
    /** Host side: how far the frame being rendered lies between the last tick and the next. */
    public float partialTick;
    private int useTicks;
    private ItemStack lastHand;

    /** Host side: a new game becomes the instance. */
    public Minecraft() {
        instance = this;
        f_91073_.entities.add(f_91074_);
        pick();
    }

    /** getInstance */
    public static Minecraft m_91087_() {
        return instance;
    }

    /** getInstance, under its 1.16 name */
    public static Minecraft func_71410_x() {
        return instance;
    }

    /** setScreen: the old screen is removed, the new one set up at 480 x 240 and initialised. */
    public void m_91152_(Screen screen) {
        if (f_91080_ != null) {
            f_91080_.m_7861_();
        }
        f_91080_ = screen;
        if (screen != null) {
            // A fixed 480 x 240, where Minecraft passes the window's scaled width and height.
            screen.m_6575_(this, 480, 240);
        }
    }

    /** hasSingleplayerServer */
    public boolean m_91090_() {
        return singleplayer;
    }

    /** isPaused: an open screen pauses a single-player game. */
    public boolean m_91104_() {
        // Any open screen counts; Minecraft also asks whether the screen pauses the game and
        // whether the world is open to LAN.
        return f_91080_ != null && m_91090_();
    }

    public float getPartialTick() {
        return partialTick;
    }

    /** Host side: the crosshair's target along the player's look, up to the reach (less 0.5 outside creative). */
    public void pick() {
        Vec3 eye = f_91074_.m_20299_(1.0F);
        Vec3 look = f_91074_.m_20252_(1.0F);
        double reach = f_91074_.m_21133_(ForgeMod.REACH_DISTANCE.get()) - (f_91074_.m_7500_() ? 0 : 0.5D);
        BlockPos last = cell(eye);
        for (double d = 0; d <= reach; d += 0.01D) {
            Vec3 at = eye.m_82549_(look.m_82490_(d));
            for (Entity e : f_91073_.entities) {
                if (e != f_91074_ && e.contains(at)) {
                    f_91077_ = new EntityHitResult(e, at);
                    return;
                }
            }
            BlockPos pos = cell(at);
            if (!pos.equals(last) && !f_91073_.m_46859_(pos) && f_91073_.m_8055_(pos).m_60819_().m_76178_()) {
                f_91077_ = new BlockHitResult(at, Direction.of(last.m_123341_() - pos.m_123341_(),
                        last.m_123342_() - pos.m_123342_(), last.m_123343_() - pos.m_123343_()), pos, false);
                return;
            }
            last = pos;
        }
        Vec3 end = eye.m_82549_(look.m_82490_(reach));
        f_91077_ = BlockHitResult.m_82426_(end, Direction.UP, cell(end));
    }

    private static BlockPos cell(Vec3 v) {
        return new BlockPos((int) Math.floor(v.f_82479_), (int) Math.floor(v.f_82480_), (int) Math.floor(v.f_82481_));
    }

    /** Host side: one tick of game logic: the attack timer runs, and starts over when the held stack changes; holding use with food in hand eats it. */
    public void tick() {
        f_91074_.attackStrengthTicker++;
        ItemStack hand = f_91074_.m_21205_();
        if (hand != lastHand) {
            f_91074_.m_36334_();
            lastHand = hand;
        }
        if (f_91066_.f_92095_.isDown() && hand.m_41614_()) {
            if (++useTicks >= EAT_TICKS) {
                f_91074_.m_36324_().eat(hand.getFoodProperties(f_91074_));
                hand.shrink(1);
                useTicks = 0;
            }
        } else {
            useTicks = 0;
        }
        if (field_71439_g != null) {
            field_71439_g.func_70071_h_();
        }
    }
}
