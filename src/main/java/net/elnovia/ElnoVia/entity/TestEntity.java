/*
 * Minimal PathfinderMob whose protected constructor and m_8119_ override only pass through to the
 * superclass, adding no behavior.
 */
package net.elnovia.ElnoVia.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public class TestEntity extends PathfinderMob {

    protected TestEntity(EntityType<? extends PathfinderMob> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);

    }

    @Override
    public void m_8119_() {
        super.m_8119_();
    }

}
