// Stand-in for Minecraft's CollisionContext (host): what a shape is asked for; the stand-in's shapes do not depend on it.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.entity.Entity;

public class CollisionContext {
    /** of(entity) */
    public static CollisionContext m_82750_(Entity entity) {
        // Ignores the entity, unlike Minecraft.
        return new CollisionContext();
    }
}
