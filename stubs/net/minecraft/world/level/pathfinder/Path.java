// Stand-in for Minecraft's net.minecraft.world.level.pathfinder.Path.
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;

/**
 * Keeps only a target, unlike Minecraft's Path, which also holds nodes.
 */
public class Path {
    private final BlockPos target;
    public Path(BlockPos target) { this.target = target; }
    public BlockPos m_77400_() { return target; }
}
