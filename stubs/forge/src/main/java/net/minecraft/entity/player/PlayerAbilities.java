// Stand-in for Minecraft 1.16's PlayerAbilities (host): the creative flag.
package net.minecraft.entity.player;

public class PlayerAbilities {
    /** isCreativeMode */
    public boolean field_75098_d;
}
