package com.valnenia.automining;

import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.fml.ForgeHost;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.glfw.GLFW;

/**
 * Loads the mod from target/classes through the stand-in loader, with a fresh game and config
 * folder per test. The player stands at (0.5, 64, 0.5), eyes in row 65, looking north.
 */
abstract class GameTest {
    static final int M = GLFW.GLFW_KEY_M;
    static final int P = GLFW.GLFW_KEY_P;
    static final int SNEAK = GLFW.GLFW_KEY_LEFT_SHIFT;
    /** The block in front of the player's eyes. */
    static final BlockPos FRONT = new BlockPos(0, 65, -1);

    /**
     * JUnit gives every test a new folder, so a config file written by one test is never read by
     * the next.
     */
    @TempDir
    Path gameDir;
    Minecraft mc;
    Level level;
    LocalPlayer player;

    @BeforeEach
    void load() throws Exception {
        // Set before load so the config file is written into this test's folder.
        ForgeHost.gameDir = gameDir;
        ForgeHost.load(Path.of("target/classes"));
        mc = Minecraft.m_91087_();
        level = mc.f_91073_;
        player = mc.f_91074_;
        // Placed after load, since load supplies the player; from this spot FRONT is one block
        // north at eye height.
        player.setPos(0.5, 64, 0.5);
    }

    static void key(int key) {
        ForgeHost.press(key);
        ForgeHost.release(key);
    }

    /** Sneak held down while the key is pressed. */
    static void sneakKey(int key) {
        // Sneak goes down before the key and up after it, so it is held through both the press and
        // the release.
        ForgeHost.press(SNEAK);
        key(key);
        ForgeHost.release(SNEAK);
    }

    void put(Block block, BlockPos... positions) {
        for (BlockPos pos : positions) {
            level.setBlock(pos, block.m_49966_());
        }
    }

    boolean air(BlockPos pos) {
        return level.m_46859_(pos);
    }

    ItemStack give(int slot, Item item) {
        // Eight when m_41472_ holds, else one; the eating tests count a stack of eight down to
        // seven.
        ItemStack stack = new ItemStack(item, item.m_41472_() ? 8 : 1);
        player.m_150109_().f_35974_.set(slot, stack);
        return stack;
    }

    static Item food(int nutrition) {
        return new Item(new Item.Properties().food(new FoodProperties(nutrition)));
    }

    String lastMessage() {
        // Null when no message has arrived yet.
        return player.messages.isEmpty() ? null : player.messages.get(player.messages.size() - 1).getString();
    }

    /** Simple mode off, no delay. */
    static void advanced() {
        ClientProxy.miningOptions.setSimple_mode(false);
        // Speed 0 removes the wait between passes.
        ClientProxy.miningOptions.setSpeed(0D);
    }
}
