package com.valnenia.automining;

import java.nio.file.Path;
import java.util.List;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.valnenia.automining.SettingMenu.MiningOptions;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.RenderType;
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
 * Loads part 003 from target/classes through the stand-in loader, with a fresh game and config
 * folder per test. The player stands at (0.5, 64, 0.5), eyes in row 65, looking north.
 */
abstract class GameTest {
    /**
     * GLFW codes of the toggle and settings keys. JobsTest checks that the mod binds them as 78
     * and 79.
     */
    static final int N = GLFW.GLFW_KEY_N;
    static final int O = GLFW.GLFW_KEY_O;
    static final int SNEAK = GLFW.GLFW_KEY_LEFT_SHIFT;
    /** The block in front of the player's eyes. */
    static final BlockPos FRONT = new BlockPos(0, 65, -1);

    @TempDir
    Path gameDir;
    Minecraft mc;
    Level level;
    LocalPlayer player;
    MiningOptions options;

    @BeforeEach
    void load() throws Exception {
        // Set before load so the config file is written into this test's own folder, where
        // JobsTest reads config/automining-client.toml.
        ForgeHost.gameDir = gameDir;
        ForgeHost.load(Path.of("target/classes"));
        mc = Minecraft.m_91087_();
        level = mc.f_91073_;
        player = mc.f_91074_;
        // Every position the tests build, such as FRONT and the wall rows 65 - r..65 + r, assumes
        // this spot.
        player.setPos(0.5, 64, 0.5);
        // Read after load, so each test works on the options of the freshly loaded mod.
        options = ClientProxy.miningOptions;
    }

    /**
     * Press and release with nothing in between. A modifier has to be held around it, as sneakKey
     * does.
     */
    static void key(int key) {
        ForgeHost.press(key);
        ForgeHost.release(key);
    }

    /** Sneak held down while the key is pressed. */
    static void sneakKey(int key) {
        // Sneak goes down before the key and up after it. A sneak already let go does not count,
        // as JobsTest checks.
        ForgeHost.press(SNEAK);
        key(key);
        ForgeHost.release(SNEAK);
    }

    void put(Block block, BlockPos... positions) {
        for (BlockPos pos : positions) {
            level.setBlock(pos, block.m_49966_());
        }
    }

    /** Fills the wall x = -r..r, y = 65-r..65+r at the given z. */
    void wall(Block block, int r, int z) {
        // With r 1 at z -1 this is 9 blocks, x -1..1 and y 64..66, centred on FRONT.
        for (int x = -r; x <= r; x++) {
            for (int y = 65 - r; y <= 65 + r; y++) {
                put(block, new BlockPos(x, y, z));
            }
        }
    }

    boolean air(BlockPos pos) {
        return level.m_46859_(pos);
    }

    ItemStack give(int slot, Item item) {
        // 8 when m_41472_ is true, else 1. The food tests count down from 8.
        ItemStack stack = new ItemStack(item, item.m_41472_() ? 8 : 1);
        player.m_150109_().f_35974_.set(slot, stack);
        return stack;
    }

    static Item food(int nutrition) {
        return new Item(new Item.Properties().food(new FoodProperties(nutrition)));
    }

    String lastMessage() {
        List<?> messages = player.messages;
        // Null rather than an exception when nothing has been said yet.
        return messages.isEmpty() ? null : player.messages.get(messages.size() - 1).getString();
    }

    /** Simple mode off, no delay. */
    void advanced() {
        options.setSimple_mode(false);
        options.setSpeed(0D);
    }

    /** One frame as the host renders it: the line buffer the mod drew into. */
    BufferBuilder frame() {
        return (BufferBuilder) LevelRenderer.renderHighlight(mc, 1.0F).m_6299_(RenderType.m_110504_());
    }

    /** How many lines of the frame have the colour. */
    static long lines(BufferBuilder buffer, int red, int green, int blue) {
        // Each line has two vertices, so the count is halved. 12 lines make one box outline.
        return buffer.vertices.stream().filter(v -> v.red() == red && v.green() == green && v.blue() == blue).count() / 2;
    }
}
