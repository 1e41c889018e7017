// Stand-in for Minecraft's CollisionContext (host): the entity a shape is asked for.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.entity.Entity;

public class CollisionContext {
    public final Entity entity;

    private CollisionContext(Entity entity) {
        this.entity = entity;
    }

    public static CollisionContext m_82750_(Entity entity) {
        return new CollisionContext(entity);
    }
}
