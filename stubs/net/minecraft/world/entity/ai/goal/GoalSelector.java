// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.GoalSelector.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public class GoalSelector {
    private final Set<WrappedGoal> goals = new LinkedHashSet<>();
    public void m_25352_(int priority, Goal goal) { goals.add(new WrappedGoal(priority, goal)); }
    public void m_25363_(Goal goal) { goals.removeIf(w -> w.m_26015_() == goal); }
    public Set<WrappedGoal> m_25386_() { return goals; }
    /**
     * Starts every goal that can start; unlike Minecraft, goals sharing a control flag never block
     * each other.
     */
    public void tick() {
        List<WrappedGoal> sorted = goals.stream().sorted(Comparator.comparingInt(w -> w.priority)).toList();
        for (WrappedGoal w : sorted) if (w.running && !w.m_26015_().m_8045_()) { w.running = false; w.m_26015_().m_8041_(); }
        for (WrappedGoal w : sorted) if (!w.running && w.m_26015_().m_8036_()) { w.running = true; w.m_26015_().m_8056_(); }
        for (WrappedGoal w : sorted) if (w.running) w.m_26015_().m_8037_();
    }
}
