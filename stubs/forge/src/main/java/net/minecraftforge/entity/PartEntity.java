// Stand-in for Forge's PartEntity: one piece of a multipart entity, with its own position and box.
package net.minecraftforge.entity;

import net.minecraft.world.entity.Entity;

public abstract class PartEntity<T extends Entity> extends Entity {
    public PartEntity(T parent) {
        super(parent.level);
    }
}
