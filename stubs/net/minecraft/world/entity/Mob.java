// Stand-in for Minecraft's net.minecraft.world.entity.Mob.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    protected final GoalSelector f_21345_ = new GoalSelector(), f_21346_ = new GoalSelector();
    protected PathNavigation f_21344_;
    private final MoveControl moveControl = new MoveControl(this);
    private LivingEntity target;
    private BlockPos restrictCenter = new BlockPos(0, 0, 0);
    private float restrictRadius = -1;

    protected Mob(EntityType<? extends Mob> type, Level level) { super(type, level); f_21344_ = m_6037_(level); if (!level.f_46443_) m_8099_(); }
    protected void m_8099_() {}
    public LivingEntity m_5448_() { return target; }
    public void m_6710_(LivingEntity target) { this.target = target; }
    public BlockPos m_21534_() { return restrictCenter; }
    public float m_21535_() { return restrictRadius; }
    public void m_21446_(BlockPos center, int radius) { restrictCenter = center; restrictRadius = radius; }
    public MoveControl m_21566_() { return moveControl; }
    public PathNavigation m_21573_() { return f_21344_; }
    protected PathNavigation m_6037_(Level level) { return new PathNavigation(this, level); }
    /**
     * Ticks only the two goal selectors, from m_8107_; Minecraft ticks them in its server AI step,
     * along with navigation and controls.
     */
    @Override public void m_8107_() { super.m_8107_(); if (!m_9236_().f_46443_) { f_21346_.tick(); f_21345_.tick(); } }
}
