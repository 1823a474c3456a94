/*
 * Tests AbstractTamableFlyingEntity through TamableCreature, whose going-up and going-down answers
 * come straight from ground contact. The tests cover the goal set switching between walking and
 * flying, the flight flags and their round trip through a CompoundTag, staying on a peaceful level
 * only while tamed, targeting a near player and fleeing. Each test gets a fresh level and a
 * creature at (0, 100, 0).
 */
package net.elnovia.ElnoVia.entity;

import static net.elnovia.ElnoVia.entity.FlyingCreature.place;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.elnovia.ElnoVia.entity.ai.BrainAI;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomFlyingGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class AbstractTamableFlyingEntityTest {
    /**
     * isGoingUp and isGoingDown mirror m_20096_, so only ground contact drives them here.
     */
    static class TamableCreature extends AbstractTamableFlyingEntity {
        /**
         * Field initializers run after the super constructor returns, so m_9236_ already gives the
         * level; both flags of the FlyingCreature.Brain start false.
         */
        final FlyingCreature.Brain brain = new FlyingCreature.Brain(this, (ServerLevel) m_9236_());

        TamableCreature(EntityType<TamableCreature> type, Level level) {
            super(type, level);
        }

        @Override
        public boolean isGoingUp() {
            return !m_20096_();
        }

        @Override
        public boolean isGoingDown() {
            return m_20096_();
        }

        @Override
        public BrainAI getBrainAI() {
            return brain;
        }

        /**
         * Walks the goals of f_21345_ as returned by m_25386_, unwraps each with m_26015_ and
         * tests its class, so subclasses of type also match.
         */
        boolean hasGoal(Class<? extends Goal> type) {
            return f_21345_.m_25386_().stream().anyMatch(goal -> type.isInstance(goal.m_26015_()));
        }
    }

    private final ServerLevel level = new ServerLevel();
    /**
     * No size is set, so the builder's default of 0.6 by 1.8 applies.
     */
    private final EntityType<TamableCreature> type = EntityType.Builder.m_20704_(TamableCreature::new, MobCategory.CREATURE).m_20712_("tamable_creature");
    private final TamableCreature creature = place(level, type.m_20615_(level), 0, 100, 0);

    /**
     * Vertical motion only; the ground flag is set before the tick that recomputes the flags.
     */
    private List<Boolean> tickWith(double motionY, boolean onGround) {
        creature.m_20256_(new Vec3(0, motionY, 0));
        creature.m_6853_(onGround);
        level.tick();
        return List.of(creature.isFlying(), creature.isHovering(), creature.isDiving());
    }

    @Test
    void switchesBetweenFlyingAndWalkingGoals() {
        // On the ground, the walking goal is present.
        tickWith(0, true);
        assertTrue(creature.hasGoal(WaterAvoidingRandomStrollGoal.class));
        tickWith(0.5, false);
        tickWith(0, false);
        tickWith(-0.5, false);
        // Checked only after three airborne ticks (rising, level, falling): the flying goal is in
        // and the walking goal is gone.
        assertTrue(creature.hasGoal(WaterAvoidingRandomFlyingGoal.class));
        assertFalse(creature.hasGoal(WaterAvoidingRandomStrollGoal.class));
        tickWith(0, true);
        tickWith(0, true);
        // Two ground ticks later, the goal set is back to walking.
        assertTrue(creature.hasGoal(WaterAvoidingRandomStrollGoal.class));
        assertFalse(creature.hasGoal(WaterAvoidingRandomFlyingGoal.class));
    }

    @Test
    void flightStateFollowsMotionAndIsSaved() {
        assertEquals(List.of(false, false, true), tickWith(-0.5, false));
        assertEquals(List.of(false, true, false), tickWith(0, false));
        assertEquals(List.of(false, false, false), tickWith(0.5, true));
        assertEquals(List.of(true, false, false), tickWith(0.5, false));
        // Flying and diving together never come from motion here, so setting diving on a flying
        // creature gives a state that only the save and load below can carry over.
        creature.setDiving(true);
        CompoundTag tag = new CompoundTag();
        creature.m_7380_(tag);
        TamableCreature loaded = type.m_20615_(level);
        loaded.m_7378_(tag);
        // m_7380_ writes into the tag and m_7378_ reads it into a fresh entity of the same type,
        // which must show flying and diving without ever having ticked.
        assertEquals(List.of(true, false, true), List.of(loaded.isFlying(), loaded.isHovering(), loaded.isDiving()));
    }

    @Test
    void leavesAPeacefulLevelUnlessTamed() {
        level.setDifficulty(Difficulty.PEACEFUL);
        // m_7105_(true) tames it, and a tamed creature survives the peaceful tick.
        creature.m_7105_(true);
        level.tick();
        assertTrue(creature.m_6084_());
        creature.m_7105_(false);
        level.tick();
        // Once untamed, the next peaceful tick removes it.
        assertFalse(creature.m_6084_());
    }

    @Test
    void targetsANearPlayerWhenItHasNoHome() {
        // No home is set, so a player three blocks off is targeted.
        Player player = place(level, new Player(level), 3, 100, 0);
        level.tick();
        assertSame(player, creature.m_5448_());
    }

    @Test
    void brainFleesToTheFarSideOfANearPlayer() {
        creature.brain.inDanger = true;
        place(level, new Player(level), 0, 100, -3);
        level.tick();
        // The flee target mirrors the player through the creature on z: a player at z -3 gives z
        // 3.
        assertEquals(new BlockPos(0, 100, 3), creature.m_21573_().m_26567_());
    }
}
