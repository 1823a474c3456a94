/*
 * Checks PatrolPointGenerator's output against fixed bounds, repeating the first case 50 times
 * because the points are random.
 */
package net.elnovia.ElnoVia.entity.util.patrolpoints;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import org.junit.jupiter.api.Test;

class PatrolPointGeneratorTest {

    @Test
    void pointsKeepTheirDistances() {
        BlockPos center = new BlockPos(10, 64, -10);
        for (int run = 0; run < 50; run++) {
            // With arguments 4, 12, 5, 4 around (10, 64, -10), there must be at most 5 points,
            // each within 12 blocks horizontally and 4 vertically of the center, and no two closer
            // than 4, since m_123314_ is a strict less-than.
            List<BlockPos> points = new PatrolPointGenerator(new ServerLevel(), center, 4, 12, 5, 4).generatePatrolPoints();
            assertTrue(points.size() <= 5);
            for (BlockPos point : points) {
                BlockPos offset = point.m_121996_(center);
                assertTrue(Math.hypot(offset.m_123341_(), offset.m_123343_()) <= 12);
                assertTrue(Math.abs(offset.m_123342_()) <= 4);
                for (BlockPos other : points) {
                    assertTrue(point == other || !point.m_123314_(other, 4));
                }
            }
        }
    }

    @Test
    void pointsCanBeFlatAndAtAFixedRadius() {
        // With 8, 8, 5, 0, every point keeps y 64 and lies more than 6 blocks out horizontally.
        for (BlockPos point : new PatrolPointGenerator(new ServerLevel(), new BlockPos(0, 64, 0), 8, 8, 5, 0).generatePatrolPoints()) {
            assertEquals(64, point.m_123342_());
            assertTrue(Math.hypot(point.m_123341_(), point.m_123343_()) > 6);
        }
    }
}
