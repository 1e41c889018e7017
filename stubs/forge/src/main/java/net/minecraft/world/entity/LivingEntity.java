// Stand-in for Minecraft's LivingEntity: health, attributes and arm swings.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    public float health = 20.0F;
    /** Host side: how often the entity swung its arm. */
    public int swings;

    public LivingEntity(Level level) {
        super(level);
    }

    /** getAttributeValue: the attribute's default, as nothing modifies it here. */
    public double m_21133_(Attribute attribute) {
        return attribute.m_22082_();
    }

    /** swing */
    public void m_6674_(InteractionHand hand) {
        swings++;
    }

    /** Host side: takes damage; at no health it leaves the level. */
    public void hurt(float amount) {
        health -= amount;
        if (health <= 0) {
            level.entities.remove(this);
        }
    }
}
