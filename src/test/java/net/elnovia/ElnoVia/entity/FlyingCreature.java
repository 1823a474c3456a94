/*
 * Gives tests a concrete AbstractFlyingEntity whose BrainAI takes its danger and aggression
 * answers from two public flags that the test sets. It also has static helpers that build one at a
 * position or add any entity to a ServerLevel.
 */
package net.elnovia.ElnoVia.entity;

import net.elnovia.ElnoVia.entity.ai.BrainAI;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.Level;

/** A creature of the mod as a test spawns it; the test sets what its brain answers. */
public class FlyingCreature extends AbstractFlyingEntity {
    /**
     * Initialized after the super constructor, when m_9236_ already returns the level; the cast
     * requires a ServerLevel.
     */
    public final Brain brain = new Brain(this, (ServerLevel) m_9236_());

    FlyingCreature(EntityType<FlyingCreature> type, Level level) {
        super(type, level);
    }

    /**
     * Builds a new 1 by 1 EntityType on every call.
     */
    public static FlyingCreature spawn(ServerLevel level, double x, double y, double z) {
        return place(level, EntityType.Builder.m_20704_(FlyingCreature::new, MobCategory.CREATURE).m_20699_(1.0F, 1.0F).m_20712_("flying_creature").m_20615_(level), x, y, z);
    }

    /**
     * Sets the position before adding, so the entity enters the level where asked, and returns it
     * with its own type.
     */
    public static <T extends Entity> T place(ServerLevel level, T entity, double x, double y, double z) {
        entity.m_6034_(x, y, z);
        level.m_7967_(entity);
        return entity;
    }

    @Override
    public void switchNavigator(int navigatorType) {
    }

    @Override
    public BrainAI getBrainAI() {
        return brain;
    }

    public static class Brain extends BrainAI {
        /**
         * Both stay false until a test sets them.
         */
        public boolean inDanger, aggressive;

        public Brain(LivingEntity entity, ServerLevel level) {
            super(entity, level);
        }

        @Override
        public boolean isInDanger() {
            return inDanger;
        }

        @Override
        public boolean isAggressive() {
            return aggressive;
        }
    }
}
