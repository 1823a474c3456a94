/*
 * A* search from start over block positions. Each polled block offers its six unit-offset
 * neighbours at cost 1, and the queue orders them by cost plus an estimate toward target. The
 * search ends at the first block the goal accepts. A neighbour is entered only if the level's
 * m_46859_ check passes, and start itself is never checked.
 */
package net.elnovia.ElnoVia.pathfinding;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class AStarPathfinder {
    private final Level level;
    private final BlockPos start;
    private final BlockPos target;
    private final int maxIterations;
    private final PathfinderGoal goal;

    public AStarPathfinder(Level level, BlockPos start, BlockPos target, int maxIterations, PathfinderGoal goal) {
        this.level = level;
        this.start = start;
        this.target = target;
        this.maxIterations = maxIterations;
        this.goal = goal;
    }

    public List<BlockPos> findPath() {
        Map<BlockPos, Integer> cost = new HashMap<>();
        Map<BlockPos, BlockPos> cameFrom = new HashMap<>();
        // Lowest cost plus estimate first; on a tie, the block closer to the target
        PriorityQueue<BlockPos> open = new PriorityQueue<>(Comparator.<BlockPos>comparingInt(pos -> cost.get(pos) + estimate(pos)).thenComparingInt(this::estimate));
        cost.put(start, 0);
        open.add(start);
        // Each pass polls one block, so maxIterations caps the expansions, and a goal beyond the
        // cap yields an empty list.
        for (int iterations = 0; !open.isEmpty() && iterations < maxIterations; iterations++) {
            BlockPos current = open.poll();
            // The goal is tested when a block is polled, so a start that already meets the goal
            // returns the one-element path [start].
            if (goal.isGoalReached(level, current)) {
                LinkedList<BlockPos> path = new LinkedList<>();
                for (BlockPos pos = current; pos != null; pos = cameFrom.get(pos)) {
                    path.addFirst(pos);
                }
                return path;
            }
            int nextCost = cost.get(current) + 1;
            for (BlockPos next : List.of(current.m_7918_(1, 0, 0), current.m_7918_(-1, 0, 0), current.m_7918_(0, 1, 0), current.m_7918_(0, -1, 0), current.m_7918_(0, 0, 1), current.m_7918_(0, 0, -1))) {
                if (level.m_46859_(next) && nextCost < cost.getOrDefault(next, Integer.MAX_VALUE)) {
                    // The comparator reads cost, so the entry leaves the queue before its cost
                    // drops and re-enters after; changing the cost in place would break the heap
                    // order.
                    open.remove(next);
                    cost.put(next, nextCost);
                    cameFrom.put(next, current);
                    open.add(next);
                }
            }
        }
        return Collections.emptyList();
    }

    /**
     * Sum of the absolute per-coordinate differences to target; for example, differences of 3, -4
     * and 2 give 9.
     */
    private int estimate(BlockPos pos) {
        return Math.abs(pos.m_123341_() - target.m_123341_()) + Math.abs(pos.m_123342_() - target.m_123342_()) + Math.abs(pos.m_123343_() - target.m_123343_());
    }
}
