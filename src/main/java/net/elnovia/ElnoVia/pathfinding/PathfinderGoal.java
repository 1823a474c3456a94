package net.elnovia.ElnoVia.pathfinding;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

/**
 * An interface that represents a goal for a pathfinding agent.
 * <p>
 * Implementations of this interface define how to determine if a pathfinding agent has reached a specific goal.
 * </p>
 * <p>
 * <b>Methods Summary:</b>
 * </p>
 * <ul>
 *   <li>{@link #isGoalReached(Level, BlockPos)} - Determines if the agent has reached the specified goal.</li>
 * </ul>
 *
 * <p>
 * To implement a custom goal, create a class that implements this interface and provide the logic for checking
 * if the goal has been reached.
 * </p>
 */
public interface PathfinderGoal {
    /**
     * The lambda in BrainAI.moveTo ignores world and decides from pos alone, using a 2.0
     * threshold.
     */
    boolean isGoalReached(Level world, BlockPos pos);
}
