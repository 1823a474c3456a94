// Stand-in for Minecraft's net.minecraft.world.level.block.state.BlockState.
package net.minecraft.world.level.block.state;

/**
 * Only three fixed states, unlike Minecraft's per-block state objects.
 */
public enum BlockState {
    AIR, SOLID, WATER;
    public boolean m_60795_() { return this == AIR; }
}
