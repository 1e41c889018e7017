package example;

import java.nio.file.Path;

import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.PickaxeItem;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraftforge.fml.ForgeHost;

/**
 * Starts the Forge 1.16 handlers in part 003's backup/: loads the 003 jar through the stand-in loader,
 * puts a 3 x 3 wall of stone in front of a 1.16 player, a pickaxe and bread in the hotbar, leaves the
 * player hungry; presses the range key (PAGE DOWN) and the toggle key (M) as a 1.16 host does, runs
 * ticks and prints what the handlers did. Argument: the repo folder (default: the working folder).
 */
public class Run116 {
    public static void main(String[] args) throws Exception {
        Path repo = Path.of(args.length > 0 ? args[0] : "");
        ForgeHost.load(repo.resolve("003_automining/target/automining-003.jar"));

        Minecraft mc = Minecraft.func_71410_x();
        for (KeyBinding key : mc.field_71474_y.field_74324_K) {
            System.out.println("Key: " + key.func_151464_g() + " = " + key.getKey() + " in " + key.func_151466_e());
        }
        ClientWorld world = mc.field_71441_e;
        // A fresh 1.16 player, stored in the client field and the local at once.
        ClientPlayerEntity player = mc.field_71439_g = new ClientPlayerEntity(0.5, 64, 0.5);
        for (int x = -1; x <= 1; x++) {
            for (int y = 64; y <= 66; y++) {
                world.func_175656_a(new BlockPos(x, y, 2), Blocks.field_150348_b.func_176223_P());
            }
        }
        // The centre of the wall, at z = 2 south of the player, so the face turned toward the
        // player is NORTH.
        mc.field_71476_x = new BlockRayTraceResult(new BlockPos(0, 65, 2), Direction.NORTH);
        ItemStack pickaxe = new ItemStack(new PickaxeItem(250, 6), 1);
        ItemStack bread = new ItemStack(new Item(0, 5, 1), 8);
        player.field_71071_by.field_70462_a.set(0, pickaxe);
        player.field_71071_by.field_70462_a.set(1, bread);
        // Leaves the player hungry, so the last print can show whether bread was eaten.
        player.func_71024_bL().func_75114_a(4);

        press(mc, 521);
        // 77 is GLFW_KEY_M, the toggle key; after 300 ticks it is pressed again.
        press(mc, 77);
        ForgeHost.tick(300);
        press(mc, 77);

        int broken = 0;
        for (int x = -1; x <= 1; x++) {
            for (int y = 64; y <= 66; y++) {
                broken += world.func_175623_d(new BlockPos(x, y, 2)) ? 1 : 0;
            }
        }
        player.messages.forEach(m -> System.out.println("Message: " + m));
        System.out.println("Stone blocks broken: " + broken + " of 9");
        System.out.println("Pickaxe damage: " + pickaxe.func_77952_i() + " of " + pickaxe.func_77958_k());
        System.out.println("Food level: " + player.func_71024_bL().func_75116_a() + ", bread left: " + bread.func_190916_E());
    }

    /** A key press and release, as the 1.16 keyboard listener gets them. */
    private static void press(Minecraft mc, int key) {
        // In GLFW's key callback order (window, key, scancode, action, mods): action 1 presses and
        // 0 releases.
        mc.field_195559_v.func_197961_a(0, key, 0, 1, 0);
        mc.field_195559_v.func_197961_a(0, key, 0, 0, 0);
    }
}
