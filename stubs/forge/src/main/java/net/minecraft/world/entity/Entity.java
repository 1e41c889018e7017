// Stand-in for Minecraft's Entity: position, size, where it looks.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.entity.PartEntity;

public class Entity {
    public final Level level;
    public Vec3 position = new Vec3(0, 0, 0);
    /** Host side: a unit vector; north by default. */
    public Vec3 look = new Vec3(0, 0, -1);
    protected float width = 0.6F;
    protected float height = 1.8F;
    protected float eyeHeight = 1.62F;

    public Entity(Level level) {
        this.level = level;
    }

    /** xOld, yOld, zOld: where the entity stood before its last move */
    public double f_19790_, f_19791_, f_19792_;

    public void setPos(double x, double y, double z) {
        // The stub records the old spot on every setPos; Minecraft's setPos leaves xOld alone.
        f_19790_ = position.f_82479_;
        f_19791_ = position.f_82480_;
        f_19792_ = position.f_82481_;
        position = new Vec3(x, y, z);
    }

    /** getX */
    public double m_20185_() {
        return position.f_82479_;
    }

    /** getY */
    public double m_20186_() {
        return position.f_82480_;
    }

    /** getZ */
    public double m_20189_() {
        return position.f_82481_;
    }

    /** getBoundingBox */
    public AABB m_20191_() {
        return new AABB(m_20185_() - width / 2, m_20186_(), m_20189_() - width / 2, m_20185_() + width / 2, m_20186_() + height, m_20189_() + width / 2);
    }

    /** getEyeHeight */
    public float m_20192_() {
        return eyeHeight;
    }

    public boolean isMultipartEntity() {
        return getParts() != null;
    }

    /** The entity's parts, null for a one-piece entity. */
    public PartEntity<?>[] getParts() {
        return null;
    }

    /** getEyePosition */
    public Vec3 m_20299_(float partialTick) {
        // partialTick is ignored here; Minecraft interpolates from the previous position.
        return position.m_82549_(new Vec3(0, eyeHeight, 0));
    }

    /** getViewVector */
    public Vec3 m_20252_(float partialTick) {
        return look;
    }

    /** Host side: whether a point lies inside the entity's box. */
    public boolean contains(Vec3 p) {
        return Math.abs(p.f_82479_ - position.f_82479_) <= width / 2 && Math.abs(p.f_82481_ - position.f_82481_) <= width / 2
                && p.f_82480_ >= position.f_82480_ && p.f_82480_ <= position.f_82480_ + height;
    }
}
