// Stand-in for Minecraft 1.16's Entity (host): a position and the health that attacks take.
package net.minecraft.entity;

public class Entity {
    public final double x;
    public final double y;
    public final double z;
    public float health = 20;

    public Entity(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
