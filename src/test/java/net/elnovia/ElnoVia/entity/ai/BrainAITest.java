/*
 * Tests BrainAI on a FlyingCreature at (0, 100, 0) in an empty level, setting its danger and
 * aggression flags by hand and reading where its navigation heads. The tests cover attacking and
 * chasing, patrolling around the start, ignoring invisible or removed entities, and moving only
 * along paths that were found.
 */
package net.elnovia.ElnoVia.entity.ai;

import static net.elnovia.ElnoVia.entity.FlyingCreature.place;
import static org.junit.jupiter.api.Assertions.*;

import net.elnovia.ElnoVia.entity.FlyingCreature;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.Test;

class BrainAITest {
    private final ServerLevel level = new ServerLevel();
    private final FlyingCreature creature = FlyingCreature.spawn(level, 0, 100, 0);
    private final FlyingCreature.Brain brain = creature.brain;

    /**
     * The block the creature's navigation is heading to.
     */
    private BlockPos heading() {
        return creature.m_21573_().m_26567_();
    }

    @Test
    void attacksATargetInReachAndHeadsToOneOutOfReach() {
        brain.aggressive = true;
        Player player = place(level, new Player(level), 5, 100, 0);
        // Five blocks off, tick sends navigation to the player's block and attack fails; at one
        // block off, attack succeeds.
        brain.tick();
        assertEquals(player.m_20183_(), heading());
        assertFalse(brain.attack(player));
        player.m_6034_(1, 100, 0);
        assertTrue(brain.attack(player));
    }

    @Test
    void patrolsAmongTheSamePointsAroundWhereItStarted() {
        brain.tick();
        BlockPos point = heading();
        for (int i = 0; i < 20; i++) brain.tick();
        assertEquals(point, heading()); // it keeps its point until it gets there
        // The point lies within 12 blocks horizontally and 4 vertically of the start (0, 100, 0).
        assertTrue(Math.hypot(heading().m_123341_(), heading().m_123343_()) <= 12 && Math.abs(heading().m_123342_() - 100) <= 4);
        // After a move 40 blocks away with navigation stopped, patrol still picks a point within
        // 12 blocks of the start, not of the current spot.
        creature.m_6034_(40, 100, 0);
        creature.m_21573_().m_26573_();
        assertTrue(brain.patrol());
        assertTrue(Math.hypot(heading().m_123341_(), heading().m_123343_()) <= 12);
    }

    @Test
    void invisibleOrRemovedEntitiesAreNeitherThreatNorTarget() {
        // m_20145_ is overridden to true for this player at distance 2, and the second player, at
        // (0, 100, 2), is removed as KILLED.
        place(level, new Player(level) { @Override public boolean m_20145_() { return true; } }, 2, 100, 0);
        place(level, new Player(level), 0, 100, 2).m_142467_(Entity.RemovalReason.KILLED);
        assertNull(brain.getNearestThreat());
        assertNull(brain.getTarget());
        // A plain visible player at distance 2 counts as both threat and target.
        place(level, new Player(level), -2, 100, 0);
        assertNotNull(brain.getNearestThreat());
        assertNotNull(brain.getTarget());
    }

    @Test
    void movesOnlyWhereThePathfinderFindsAWay() {
        assertFalse(brain.hasPath());
        brain.moveTo(new BlockPos(5, 100, 0));
        assertTrue(brain.hasPath());
        // A solid 3 by 3 by 3 cube centred on (10, 100, 0) fills the destination, so no path
        // exists and the earlier heading (5, 100, 0) remains.
        for (int x = 9; x <= 11; x++)
            for (int y = 99; y <= 101; y++)
                for (int z = -1; z <= 1; z++)
                    level.setBlock(new BlockPos(x, y, z), BlockState.SOLID);
        brain.moveTo(new BlockPos(10, 100, 0));
        assertEquals(new BlockPos(5, 100, 0), heading());
    }
}
