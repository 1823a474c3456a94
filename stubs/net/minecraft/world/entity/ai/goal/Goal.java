// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.Goal.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
    public enum Flag { MOVE, LOOK, JUMP, TARGET }
    /**
     * Ignores flags here.
     */
    public void m_7021_(EnumSet<Flag> flags) {}
    /**
     * Abstract in Minecraft.
     */
    public boolean m_8036_() { return false; }
    public boolean m_8045_() { return m_8036_(); }
    public void m_8056_() {}
    public void m_8037_() {}
    public void m_8041_() {}
}
