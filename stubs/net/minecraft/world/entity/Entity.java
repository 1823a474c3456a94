// Stand-in for Minecraft's net.minecraft.world.entity.Entity.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    public enum RemovalReason { KILLED, DISCARDED }
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    protected final RandomSource f_19796_ = new RandomSource();
    public double f_19790_, f_19791_, f_19792_;
    private final EntityType<?> type;
    private final Level level;
    private Vec3 position = new Vec3(0, 0, 0), deltaMovement = new Vec3(0, 0, 0);
    private boolean onGround, removed;
    private float yRot;

    public Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; m_8097_(); }
    protected void m_8097_() {}
    public Level m_9236_() { return level; }
    public BlockPos m_20183_() { return BlockPos.m_274446_(position); }
    public AABB m_20191_() { return new AABB(m_20185_() - type.width / 2, m_20186_(), m_20189_() - type.width / 2, m_20185_() + type.width / 2, m_20186_() + type.height, m_20189_() + type.width / 2); }
    public boolean m_5833_() { return false; }
    public boolean m_20145_() { return false; }
    public boolean m_6084_() { return !removed; }
    public float m_20205_() { return type.width; }
    public double m_20280_(Entity e) { Vec3 d = e.position.m_82546_(position); return d.f_82479_ * d.f_82479_ + d.f_82480_ * d.f_82480_ + d.f_82481_ * d.f_82481_; }
    public Vec3 m_20154_() { return m_20252_(1.0F); }
    /**
     * Ignores partialTicks and has no pitch, so the vector is always horizontal; in Minecraft the
     * view vector also follows pitch.
     */
    public Vec3 m_20252_(float partialTicks) { double yaw = Math.toRadians(yRot); return new Vec3(-Math.sin(yaw), 0, Math.cos(yaw)); }
    public BlockPos m_20097_() { return m_20183_().m_7495_(); }
    public boolean m_20096_() { return onGround; }
    public Vec3 m_20184_() { return deltaMovement; }
    public double m_20185_() { return position.f_82479_; }
    public double m_20186_() { return position.f_82480_; }
    public double m_20189_() { return position.f_82481_; }
    public Vec3 m_20182_() { return position; }
    public void m_146922_(float yRot) { this.yRot = yRot; }
    public float m_146908_() { return yRot; }
    public void m_7380_(CompoundTag tag) {}
    public void m_7378_(CompoundTag tag) {}
    public void m_8119_() { f_19790_ = m_20185_(); f_19791_ = m_20186_(); f_19792_ = m_20189_(); }
    /**
     * Only sets the flag; unlike Minecraft, the entity stays in the level's entity list and
     * queries still find it.
     */
    public void m_142467_(RemovalReason reason) { removed = true; }
    public void m_6034_(double x, double y, double z) { position = new Vec3(x, y, z); }
    public void m_20256_(Vec3 motion) { deltaMovement = motion; }
    public void m_6853_(boolean onGround) { this.onGround = onGround; }
}
