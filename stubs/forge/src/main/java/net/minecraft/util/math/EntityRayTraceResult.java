// Stand-in for Minecraft 1.16's EntityRayTraceResult (host).
package net.minecraft.util.math;

import net.minecraft.entity.Entity;

public class EntityRayTraceResult extends RayTraceResult {
    private final Entity entity;

    /**
     * Unlike Minecraft's, it stores no hit position.
     */
    public EntityRayTraceResult(Entity entity) {
        super(Type.ENTITY);
        this.entity = entity;
    }

    /** getEntity */
    public Entity func_216348_a() {
        return entity;
    }
}
