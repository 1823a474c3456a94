// Stand-in for Minecraft's net.minecraft.world.entity.ai.util.HoverRandomPos.
package net.minecraft.world.entity.ai.util;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class HoverRandomPos {
    /**
     * Ignores direction, angle and the height limits, and tests no blocks.
     */
    public static Vec3 m_148465_(PathfinderMob mob, int xz, int y, double dirX, double dirZ, float angle, int maxAbove, int minAbove) {
        RandomSource random = mob.m_217043_();
        return mob.m_20182_().m_82520_(random.m_188503_(2 * xz + 1) - xz, random.m_188503_(2 * y + 1) - y, random.m_188503_(2 * xz + 1) - xz);
    }
}
