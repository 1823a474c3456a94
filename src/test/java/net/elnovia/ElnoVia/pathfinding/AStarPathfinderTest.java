/*
 * Tests AStarPathfinder from (0, 5, 0) to (4, 5, 0) in an otherwise empty level, with a goal test
 * that accepts only the target block. A wall must be passed by a shortest path of unit steps, and
 * both a sealed start and a low iteration cap must give an empty list.
 */
package net.elnovia.ElnoVia.pathfinding;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.Test;

class AStarPathfinderTest {
    private final ServerLevel level = new ServerLevel();
    private final BlockPos start = new BlockPos(0, 5, 0);
    private final BlockPos target = new BlockPos(4, 5, 0);

    /**
     * maxIterations caps the search; each call builds a new pathfinder.
     */
    private List<BlockPos> findPath(int maxIterations) {
        return new AStarPathfinder(level, start, target, maxIterations, (world, pos) -> pos.equals(target)).findPath();
    }

    /**
     * Fills the box between the two corners, both inclusive.
     */
    private void fill(BlockPos from, BlockPos to) {
        for (int x = from.m_123341_(); x <= to.m_123341_(); x++)
            for (int y = from.m_123342_(); y <= to.m_123342_(); y++)
                for (int z = from.m_123343_(); z <= to.m_123343_(); z++)
                    level.setBlock(new BlockPos(x, y, z), BlockState.SOLID);
    }

    @Test
    void goesAroundAWallByAShortestPath() {
        // A 3 by 3 wall at x 2, from y 4 to 6 and z -1 to 1, blocks the straight line.
        fill(new BlockPos(2, 4, -1), new BlockPos(2, 6, 1));
        List<BlockPos> path = findPath(1000);
        assertEquals(start, path.get(0));
        assertEquals(target, path.get(path.size() - 1));
        assertEquals(9, path.size()); // 4 steps along x, 2 out around the wall and 2 back
        // Every step moves one block along one axis, so there are no diagonals, and every position
        // passes m_46859_ on the level.
        for (int i = 1; i < path.size(); i++) {
            BlockPos step = path.get(i).m_121996_(path.get(i - 1));
            assertEquals(1, Math.abs(step.m_123341_()) + Math.abs(step.m_123342_()) + Math.abs(step.m_123343_()));
            assertTrue(level.m_46859_(path.get(i)));
        }
    }

    @Test
    void findsNothingWhenWalledInOrOutOfIterations() {
        // Three iterations are too few to reach a target four steps away, even with no wall.
        assertTrue(findPath(3).isEmpty());
        fill(new BlockPos(-1, 4, -1), new BlockPos(1, 6, 1));
        // The start is cleared inside a solid 3 by 3 by 3 cube, so all six of its neighbours stay
        // solid.
        level.setBlock(start, BlockState.AIR);
        assertTrue(findPath(1000).isEmpty());
    }
}
