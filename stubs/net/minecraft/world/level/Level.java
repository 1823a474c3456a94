// Stand-in for Minecraft's net.minecraft.world.level.Level.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Level {
    public final boolean f_46443_;
    protected final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    protected Difficulty difficulty = Difficulty.NORMAL;
    protected Level(boolean clientSide) { f_46443_ = clientSide; }
    public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> predicate) { return entities.stream().filter(e -> e != except && e.m_20191_().intersects(box) && predicate.test(e)).toList(); }
    public Difficulty m_46791_() { return difficulty; }
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, BlockState.AIR); }
    public boolean m_46859_(BlockPos pos) { return m_8055_(pos).m_60795_(); }
    public boolean m_46801_(BlockPos pos) { return m_8055_(pos) == BlockState.WATER; }
    /**
     * Only solid blocks collide, each as a full cube; the real level uses each block's collision
     * shape.
     */
    public boolean m_45772_(AABB box) { return blocks.entrySet().stream().noneMatch(e -> e.getValue() == BlockState.SOLID && box.intersects(new AABB(e.getKey(), e.getKey().m_7918_(1, 1, 1)))); }
    /**
     * Samples points along the segment, about eight per block, and returns no hit position, unlike
     * Minecraft.
     */
    public HitResult m_45547_(ClipContext clip) {
        Vec3 d = clip.to.m_82546_(clip.from);
        int steps = 1 + (int) (Math.sqrt(d.f_82479_ * d.f_82479_ + d.f_82480_ * d.f_82480_ + d.f_82481_ * d.f_82481_) * 8);
        for (int i = 0; i <= steps; i++) {
            if (m_8055_(BlockPos.m_274446_(clip.from.m_82520_(d.f_82479_ * i / steps, d.f_82480_ * i / steps, d.f_82481_ * i / steps))) == BlockState.SOLID) return new HitResult(HitResult.Type.BLOCK);
        }
        return new HitResult(HitResult.Type.MISS);
    }
    public int m_141937_() { return -64; }
    public boolean m_7967_(Entity entity) { return entities.add(entity); }
}
