package example;

import com.mojang.blaze3d.vertex.BufferBuilder;

import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.ForgeHost;
import org.lwjgl.glfw.GLFW;

/**
 * Starts part 003 (Forge 1.20.1): loads its jar through the stand-in loader, puts a 3 x 3 wall of
 * stone in front of the player, a pickaxe and bread in the inventory; in the settings screen (O)
 * turns simple mode off and sets the range to 1; renders a frame, presses the toggle key (N), runs
 * ticks and prints what the mod did. Argument: the repo folder (default: the working folder).
 */
public class Run003 {
    public static void main(String[] args) throws Exception {
        Path repo = Path.of(args.length > 0 ? args[0] : "");
        ForgeHost.load(repo.resolve("003_automining/target/automining-003.jar"));
        System.out.println("Config: " + ForgeHost.gameDir.resolve("config/automining-client.toml").toAbsolutePath().normalize());

        Minecraft mc = Minecraft.m_91087_();
        Level level = mc.f_91073_;
        LocalPlayer player = mc.f_91074_;
        player.setPos(0.5, 64, 0.5); // looking north, eyes in row y = 65
        // x from -1 to 1 and y from 64 to 66 at z = -2: 9 stones centred on the eye row.
        for (int x = -1; x <= 1; x++) {
            for (int y = 64; y <= 66; y++) {
                level.setBlock(new BlockPos(x, y, -2), Blocks.f_50069_.m_49966_());
            }
        }
        ItemStack pickaxe = new ItemStack(new PickaxeItem(Tiers.IRON), 1);
        player.m_150109_().f_35974_.set(0, pickaxe);
        player.m_150109_().f_35974_.set(1, new ItemStack(new Item(new Item.Properties().food(new FoodProperties(5))), 8));

        // O opens the settings screen; the widget lookups below need it open.
        ForgeHost.press(GLFW.GLFW_KEY_O);
        ForgeHost.release(GLFW.GLFW_KEY_O);
        ForgeHost.click(ForgeHost.widget("Simple mode"));
        // 1 / 8.0 = 0.125; the next print shows the range this click sets.
        ForgeHost.click(ForgeHost.widget("Range"), 1 / 8.0);
        System.out.println("Settings: " + ForgeHost.widget("Range").m_6035_().getString() + ", " + ForgeHost.widget("Shape").m_6035_().getString());
        ForgeHost.click(ForgeHost.widget("Done"));

        // Drawn after Done and before N, so the wall is still whole when it is outlined.
        BufferBuilder lines = (BufferBuilder) LevelRenderer.renderHighlight(mc, 1.0F).m_6299_(RenderType.m_110504_());
        // Pure green (255, with red 0) counts as in reach; each line has two vertices, so both
        // counts are halved.
        long green = lines.vertices.stream().filter(v -> v.green() == 255 && v.red() == 0).count() / 2;
        System.out.println("Outline: " + lines.vertices.size() / 2 + " lines, " + green + " green (in reach)");

        ForgeHost.press(GLFW.GLFW_KEY_N);
        ForgeHost.release(GLFW.GLFW_KEY_N);
        // 300 ticks with mining on for the 9 stones, then N again turns it off.
        ForgeHost.tick(300);
        ForgeHost.press(GLFW.GLFW_KEY_N);
        ForgeHost.release(GLFW.GLFW_KEY_N);

        int broken = 0;
        for (int x = -1; x <= 1; x++) {
            for (int y = 64; y <= 66; y++) {
                broken += level.m_46859_(new BlockPos(x, y, -2)) ? 1 : 0;
            }
        }
        player.messages.forEach(m -> System.out.println("Message: " + m.getString()));
        System.out.println("Stone blocks broken: " + broken + " of 9");
        System.out.println("Pickaxe damage: " + pickaxe.m_41773_() + " of " + pickaxe.m_41776_() + ", swings: " + player.swings);
    }
}
