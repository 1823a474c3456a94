/*
 * Scatters patrol positions in a ring around a center block. Each of numberOfPoints random
 * candidates gets a random angle, a horizontal distance from minDistance to maxDistance, and a
 * small vertical offset; it is kept only if no kept point lies within minDistance of it.
 */
package net.elnovia.ElnoVia.entity.util.patrolpoints;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class PatrolPointGenerator {
    private final Level world;
    private final Random random;
    private final int minDistance;
    private final int maxDistance;
    private final int numberOfPoints;
    private final BlockPos center;
    private final int heightVariation;

    public PatrolPointGenerator(Level world, BlockPos center, int minDistance, int maxDistance, int numberOfPoints, int heightVariation) {
        this.world = world;
        this.random = new Random();
        this.minDistance = minDistance;
        this.maxDistance = maxDistance;
        this.numberOfPoints = numberOfPoints;
        this.center = center;
        this.heightVariation = heightVariation;
    }

    public List<BlockPos> generatePatrolPoints() {
        List<BlockPos> points = new ArrayList<>();
        // Rejected candidates are not retried, so the list can hold fewer than numberOfPoints
        // entries.
        for (int i = 0; i < numberOfPoints; i++) {
            BlockPos point = generateRandomPoint();
            if (isValidPoint(point, points)) {
                points.add(point);
            }
        }
        return points;
    }

    private BlockPos generateRandomPoint() {
        int angle = random.nextInt(360);
        // Inclusive range: min 4, max 12 gives nextInt(9) = 0..8, plus 4 = 4..12; maxDistance
        // below minDistance makes nextInt throw.
        int distance = random.nextInt(maxDistance - minDistance + 1) + minDistance;
        // The int cast truncates toward zero, so a point can land slightly closer than the drawn
        // distance.
        int x = center.m_123341_() + (int) (distance * Math.cos(Math.toRadians(angle)));
        int z = center.m_123343_() + (int) (distance * Math.sin(Math.toRadians(angle)));
        // heightVariation 4 gives 0..4 minus 2 = -2..+2; an odd value such as 5 gives -2..+3.
        int y = center.m_123342_() + random.nextInt(heightVariation + 1) - heightVariation / 2;
        return new BlockPos(x, y, z);
    }

    private boolean isValidPoint(BlockPos point, List<BlockPos> points) {
        for (BlockPos existingPoint : points) {
            if (point.m_123314_(existingPoint, minDistance)) { // m_123314_ checks if a point is within a certain distance of another point (distance is set by the parameter)
                return false;
            }
        }
        return true;
    }
}
