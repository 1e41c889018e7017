// Stand-in for Forge's fluid block interface.
package net.minecraftforge.fluids;

/**
 * Empty, unlike Forge's, which declares getFluid and drain.
 */
public interface IFluidBlock {
}
