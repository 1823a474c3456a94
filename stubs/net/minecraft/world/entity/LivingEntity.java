// Stand-in for Minecraft's net.minecraft.world.entity.LivingEntity.
package net.minecraft.world.entity;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    public float f_20883_;
    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }
    public boolean m_6779_(LivingEntity target) { return target.m_6084_(); }
    @Override public void m_8119_() { super.m_8119_(); m_8107_(); }
    public void m_8107_() {}
    public void m_7023_(Vec3 travelVector) {}
    public AttributeInstance m_21051_(Attribute attribute) { return new AttributeInstance(attribute); }
    public RandomSource m_217043_() { return f_19796_; }
    /**
     * Changes nothing on the target here; the result is only whether the target is alive.
     */
    public boolean m_7327_(Entity target) { return target.m_6084_(); }
}
