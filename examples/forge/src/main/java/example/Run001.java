package example;

import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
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
 * Starts part 001 (Forge 1.19.2): loads its jar through the stand-in loader, puts stone in front of
 * the player, a pickaxe and bread in the inventory, presses the toggle key (M), runs ticks and
 * prints what the mod did. Argument: the repo folder (default: the working folder).
 */
public class Run001 {
    public static void main(String[] args) throws Exception {
        // An empty path resolves against the working folder, so the jar path stays relative to it.
        Path repo = Path.of(args.length > 0 ? args[0] : "");
        ForgeHost.load(repo.resolve("001_automining/target/automining-001.jar"));
        System.out.println("Config: " + ForgeHost.gameDir.resolve("config/automining-client.toml").toAbsolutePath().normalize());

        Minecraft mc = Minecraft.m_91087_();
        Level level = mc.f_91073_;
        LocalPlayer player = mc.f_91074_;
        player.setPos(0.5, 64, 0.5); // looking north, eyes in row y = 65
        // z = -1 to -3: three stones in a row straight ahead in the eye row.
        for (int z = -1; z >= -3; z--) {
            level.setBlock(new BlockPos(0, 65, z), Blocks.f_50069_.m_49966_());
        }
        ItemStack pickaxe = new ItemStack(new PickaxeItem(Tiers.IRON), 1);
        player.m_150109_().f_35974_.set(0, pickaxe);
        player.m_150109_().f_35974_.set(1, new ItemStack(new Item(new Item.Properties().food(new FoodProperties(5))), 8));

        // Press then release makes one keystroke that turns mining on; 200 ticks later the same
        // pair turns it off.
        ForgeHost.press(GLFW.GLFW_KEY_M);
        ForgeHost.release(GLFW.GLFW_KEY_M);
        ForgeHost.tick(200);
        ForgeHost.press(GLFW.GLFW_KEY_M);
        ForgeHost.release(GLFW.GLFW_KEY_M);

        int broken = 0;
        for (int z = -1; z >= -3; z--) {
            // Adds 1 for each of the three positions where m_46859_ holds, so broken runs from 0
            // to 3.
            broken += level.m_46859_(new BlockPos(0, 65, z)) ? 1 : 0;
        }
        player.messages.forEach(m -> System.out.println("Message: " + m.getString()));
        System.out.println("Stone blocks broken: " + broken + " of 3");
        System.out.println("Pickaxe damage: " + pickaxe.m_41773_() + " of " + pickaxe.m_41776_());
    }
}
