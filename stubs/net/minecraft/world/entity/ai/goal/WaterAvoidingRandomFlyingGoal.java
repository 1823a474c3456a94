// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.WaterAvoidingRandomFlyingGoal.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class WaterAvoidingRandomFlyingGoal extends Goal {
    /**
     * Ignores arguments; never runs here.
     */
    public WaterAvoidingRandomFlyingGoal(PathfinderMob mob, double speed) {}
}
