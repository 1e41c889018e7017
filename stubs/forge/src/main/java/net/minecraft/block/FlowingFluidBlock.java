// Stand-in for Minecraft 1.16's FlowingFluidBlock (host).
package net.minecraft.block;

public class FlowingFluidBlock extends Block {
    public FlowingFluidBlock() {
        super(100, null);
    }
}
