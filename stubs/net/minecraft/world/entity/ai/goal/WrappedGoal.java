// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.WrappedGoal.
package net.minecraft.world.entity.ai.goal;

/**
 * Not a Goal here, unlike Minecraft's.
 */
public class WrappedGoal {
    final int priority;
    private final Goal goal;
    boolean running;
    WrappedGoal(int priority, Goal goal) { this.priority = priority; this.goal = goal; }
    public Goal m_26015_() { return goal; }
    public boolean m_7620_() { return running; }
}
