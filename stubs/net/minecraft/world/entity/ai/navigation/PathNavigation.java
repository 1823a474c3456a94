// Stand-in for Minecraft's net.minecraft.world.entity.ai.navigation.PathNavigation.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.Path;

public class PathNavigation {
    protected Level f_26495_;
    private Path path;
    public PathNavigation(Mob mob, Level level) { f_26495_ = level; }
    public boolean m_26519_(double x, double y, double z, double speed) { return m_26536_(m_7864_(BlockPos.m_274561_(x, y, z), 1), speed); }
    /**
     * Makes a path to pos with no terrain search and ignores accuracy, unlike real navigation.
     */
    public Path m_7864_(BlockPos pos, int accuracy) { return new Path(pos); }
    public boolean m_26536_(Path path, double speed) { this.path = path; return path != null; }
    public Path m_26570_() { return path; }
    public boolean m_26571_() { return path == null; }
    public boolean m_26572_() { return path != null; }
    public BlockPos m_26567_() { return path == null ? null : path.m_77400_(); }
    public void m_26573_() { path = null; }
    public void m_26529_(float multiplier) {}
    public boolean m_6342_(BlockPos pos) { return true; }
}
