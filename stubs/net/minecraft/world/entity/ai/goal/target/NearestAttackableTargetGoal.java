// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;
import java.util.function.Predicate;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    private final Mob mob;
    private final Class<T> targetType;
    private final Predicate<LivingEntity> targetConditions;
    private LivingEntity target;

    /**
     * Ignores interval, mustSee and mustReach; the real goal throttles its checks and tests sight
     * and reach.
     */
    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int interval, boolean mustSee, boolean mustReach, Predicate<LivingEntity> targetConditions) {
        this.mob = mob;
        this.targetType = targetType;
        this.targetConditions = targetConditions;
    }
    @Override public boolean m_8036_() {
        // Uses a fixed 16-block range, not the mob's follow range.
        target = mob.m_9236_().m_6249_(mob, mob.m_20191_().m_82400_(16), e -> targetType.isInstance(e) && e.m_6084_() && mob.m_20280_(e) <= 16 * 16 && targetConditions.test((LivingEntity) e))
                .stream().min(Comparator.comparingDouble(mob::m_20280_)).map(e -> (LivingEntity) e).orElse(null);
        return target != null;
    }
    @Override public boolean m_8045_() { return mob.m_5448_() != null && mob.m_5448_().m_6084_(); }
    @Override public void m_8056_() { mob.m_6710_(target); }
    @Override public void m_8041_() { mob.m_6710_(null); }
}
