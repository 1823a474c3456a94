// Stand-in for Minecraft's net.minecraft.world.entity.ai.util.AirAndWaterRandomPos.
package net.minecraft.world.entity.ai.util;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class AirAndWaterRandomPos {
    /**
     * Ignores dirX, dirZ and angle and tests no blocks, unlike Minecraft.
     */
    public static Vec3 m_148357_(PathfinderMob mob, int range, int yRange, int yOffset, double dirX, double dirZ, double angle) {
        RandomSource random = mob.m_217043_();
        return mob.m_20182_().m_82520_(random.m_188503_(2 * range + 1) - range, random.m_188503_(2 * yRange + 1) - yRange + yOffset, random.m_188503_(2 * range + 1) - range);
    }
}
