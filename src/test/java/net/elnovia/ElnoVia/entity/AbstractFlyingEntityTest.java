/*
 * Tests AbstractFlyingEntity through a FlyingCreature spawned at (0, 100, 0) in an empty
 * ServerLevel. The tests cover flight flags against motion and ground contact, removal on peaceful
 * difficulty, ground-distance checks, targeting inside a home, flying navigation and fleeing.
 * JUnit makes a new instance per test, so each test gets its own level and creature.
 */
package net.elnovia.ElnoVia.entity;

import static net.elnovia.ElnoVia.entity.FlyingCreature.place;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class AbstractFlyingEntityTest {
    /**
     * Vertical motions of +0.5, -0.5 and zero, with no horizontal part.
     */
    private static final Vec3 RISING = new Vec3(0, 0.5, 0), FALLING = new Vec3(0, -0.5, 0), LEVEL = new Vec3(0, 0, 0);
    private final ServerLevel level = new ServerLevel();
    private final FlyingCreature creature = FlyingCreature.spawn(level, 0, 100, 0);

    /**
     * Motion and the ground flag are set before the tick, so the flags read afterwards come from
     * them; returns flying, hovering and diving, in that order.
     */
    private List<Boolean> tickWith(Vec3 motion, boolean onGround) {
        creature.m_20256_(motion);
        creature.m_6853_(onGround);
        level.tick();
        return List.of(creature.isFlying(), creature.isHovering(), creature.isDiving());
    }

    @Test
    void flightStateFollowsMotion() {
        assertEquals(List.of(true, false, false), tickWith(RISING, false));
        assertEquals(List.of(false, false, true), tickWith(FALLING, false));
        assertEquals(List.of(false, true, false), tickWith(LEVEL, false));
        // Ground contact outweighs motion: rising while on the ground gives no flag at all.
        assertEquals(List.of(false, false, false), tickWith(RISING, true));
    }

    @Test
    void leavesAPeacefulLevel() {
        level.setDifficulty(Difficulty.PEACEFUL);
        level.tick();
        assertFalse(creature.m_6084_());
    }

    @Test
    void groundDistanceDecidesGoingUpAndDown() {
        // With the floor at y 90, the creature at y 100 is ten blocks above it and counts as going
        // up; at y 92 it no longer does.
        level.setBlock(new BlockPos(0, 90, 0), BlockState.SOLID);
        tickWith(RISING, false);
        assertTrue(creature.isGoingUp());
        creature.m_6034_(0, 92, 0); // one empty block above the floor
        tickWith(RISING, false);
        assertFalse(creature.isGoingUp());
        creature.m_6034_(0, 91, 0); // right above the floor
        tickWith(FALLING, false);
        // Going down holds right above the floor and also once the creature is on the ground.
        assertTrue(creature.isGoingDown());
        tickWith(LEVEL, true);
        assertTrue(creature.isGoingDown());
    }

    @Test
    void wandersWithoutATargetAndFliesAboveAFarOne() {
        creature.brain.aggressive = true; // with nothing in its reach, the brain leaves navigation to the goals
        level.tick();
        assertNotNull(creature.m_21573_().m_26570_());
        Player player = place(level, new Player(level), 40, 100, 0);
        creature.m_6710_(player);
        level.tick();
        // The player is 40 blocks away, so navigation heads 8 blocks above the player's block, at
        // (40, 108, 0).
        assertEquals(player.m_20183_().m_6630_(8), creature.m_21573_().m_26567_());
    }

    @Test
    void targetsOnlyAPlayerInsideItsHome() {
        Player far = place(level, new Player(level), 8, 100, 0);
        level.tick();
        assertSame(far, creature.m_5448_()); // without a home, any near player
        // A home of radius 5 at the spawn point leaves the player at distance 8 outside it, so the
        // target is dropped.
        creature.m_21446_(new BlockPos(0, 100, 0), 5);
        level.tick();
        assertNull(creature.m_5448_());
        Player near = place(level, new Player(level), 3, 100, 0);
        level.tick();
        assertSame(near, creature.m_5448_());
    }

    @Test
    void flyingNavigationStopsOnlyAboveSolidBlocks() {
        level.setBlock(new BlockPos(0, 50, 0), BlockState.SOLID);
        // Position 51 sits right on the solid block at 50 and is accepted; 61 has ten empty blocks
        // below it and is not.
        assertTrue(creature.m_21573_().m_6342_(new BlockPos(0, 51, 0)));
        assertFalse(creature.m_21573_().m_6342_(new BlockPos(0, 61, 0)));
    }

    @Test
    void brainFleesToTheFarSideOfANearPlayer() {
        creature.brain.inDanger = true;
        place(level, new Player(level), -3, 100, 0);
        level.tick();
        // Fleeing mirrors the player through the creature: (0, 100, 0) plus ((0, 100, 0) minus
        // (-3, 100, 0)) gives (3, 100, 0).
        assertEquals(new BlockPos(3, 100, 0), creature.m_21573_().m_26567_());
    }
}
