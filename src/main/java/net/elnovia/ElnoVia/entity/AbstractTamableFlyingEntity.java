/*
 * Tamable counterpart of the flying base. It keeps the same synced FLYING, HOVERING and DIVING
 * flags, the same vertical-motion rule in m_8107_ and the same navigation. It swaps a random
 * flying goal for a random walking goal at priority 5 as those flags turn on or off. The flags are
 * also written to and read from the CompoundTag. It survives PEACEFUL when m_21824_ holds, and
 * BrainAI is ticked from m_8107_ when f_46443_ is false.
 */
package net.elnovia.ElnoVia.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomFlyingGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.entity.IEntityAdditionalSpawnData;
import net.elnovia.ElnoVia.entity.ai.BrainAI;
import net.elnovia.ElnoVia.entity.util.IFlyingMob;

public abstract class AbstractTamableFlyingEntity extends TamableAnimal implements IFlyingMob, IEntityAdditionalSpawnData {

    private static final EntityDataAccessor<Boolean> FLYING = SynchedEntityData.m_135353_(AbstractTamableFlyingEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> HOVERING = SynchedEntityData.m_135353_(AbstractTamableFlyingEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DIVING = SynchedEntityData.m_135353_(AbstractTamableFlyingEntity.class, EntityDataSerializers.f_135035_);
    /**
     * The constructor registers walkingGoal, and lastFlyingState starts false to match. switchGoal
     * then keeps exactly one of this pair at priority 5.
     */
    private WaterAvoidingRandomFlyingGoal flyingGoal = new WaterAvoidingRandomFlyingGoal(this, 1.0);
    private WaterAvoidingRandomStrollGoal walkingGoal = new WaterAvoidingRandomStrollGoal(this, 1.0);
    private boolean lastFlyingState = false;

    public AbstractTamableFlyingEntity(EntityType<? extends TamableAnimal> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.f_21345_.m_25352_(5, walkingGoal);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, 0, true, true, target -> m_21535_() == -1.0F || target.m_20183_().m_123314_(m_21534_(), m_21535_())) {
            @Override
            public boolean m_8045_() {
                return super.m_8045_() && AbstractTamableFlyingEntity.this.m_5448_() != null && (AbstractTamableFlyingEntity.this.m_21535_() == -1.0F || AbstractTamableFlyingEntity.this.m_5448_().m_20183_().m_123314_(AbstractTamableFlyingEntity.this.m_21534_(), AbstractTamableFlyingEntity.this.m_21535_()));
            }
        });
        switchGoal();
    }

    /**
     * Counts as flying when any of the three flags is set. It acts only on a change: grounded to
     * flying swaps walkingGoal out for flyingGoal, and the reverse swaps back. Repeated calls with
     * no change leave the goals alone.
     */
    private void switchGoal() {
        boolean isFlying = isFlying() || isHovering() || isDiving();
        if (isFlying && !lastFlyingState) {
            this.f_21345_.m_25363_(walkingGoal);
            this.f_21345_.m_25352_(5, flyingGoal);
        } else if (!isFlying && lastFlyingState) {
            this.f_21345_.m_25363_(flyingGoal);
            this.f_21345_.m_25352_(5, walkingGoal);
        }
        lastFlyingState = isFlying;
    }

    protected PathNavigation m_6037_(Level worldIn) {
        FlyingPathNavigation navigation = new FlyingPathNavigation(this, worldIn) {
            @Override
            public boolean m_6342_(BlockPos pos) {
                return !this.f_26495_.m_8055_(pos.m_7495_()).m_60795_();
            }
        };
        navigation.m_26440_(false);
        navigation.m_7008_(false);
        navigation.m_26443_(false);
        return navigation;
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // When m_21824_ is true the mob is kept on PEACEFUL; otherwise it is discarded.
        if (this.m_9236_().m_46791_() == Difficulty.PEACEFUL && !this.m_21824_()) {
            this.m_142467_(RemovalReason.DISCARDED);
        }
        // switchGoal reads the flags before the update below, so a flag change alters the goal set
        // on the next m_8107_ call.
        switchGoal();
        if (!this.m_9236_().f_46443_) {
            getBrainAI().tick();
        }

        // Fly the flying things
        if (!this.m_20096_()) {
            Vec3 motion = this.m_20184_();
            boolean isMovingUp = motion.f_82480_ > 0.1;
            boolean isMovingDown = motion.f_82480_ < -0.1;
            boolean isHovering = !isMovingUp && !isMovingDown;

            if (isMovingUp) {
                this.setFlying(true);
                this.setHovering(false);
                this.setDiving(false);
            } else if (isMovingDown) {
                this.setFlying(false);
                this.setHovering(false);
                this.setDiving(true);
            } else if (isHovering) {
                this.setFlying(false);
                this.setHovering(true);
                this.setDiving(false);
            }
        } else {
            this.setFlying(false);
            this.setHovering(false);
            this.setDiving(false);
        }
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(FLYING, false);
        this.f_19804_.m_135372_(HOVERING, false);
        this.f_19804_.m_135372_(DIVING, false);
    }

    public void setFlying(boolean flying) {
        this.f_19804_.m_135381_(FLYING, flying);
    }

    @Override
    public boolean isFlying() {
        return this.f_19804_.m_135370_(FLYING);
    }

    public void setHovering(boolean hovering) {
        this.f_19804_.m_135381_(HOVERING, hovering);
    }

    @Override
    public boolean isHovering() {
        return this.f_19804_.m_135370_(HOVERING);
    }

    public void setDiving(boolean diving) {
        this.f_19804_.m_135381_(DIVING, diving);
    }

    public boolean isDiving() {
        return this.f_19804_.m_135370_(DIVING);
    }

    @Override
    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        // Stored under the keys Flying, Hovering and Diving. m_128471_ gives false for a missing
        // key on load, matching the defaults.
        pCompound.m_128379_("Flying", isFlying());
        pCompound.m_128379_("Hovering", isHovering());
        pCompound.m_128379_("Diving", isDiving());
    }

    @Override
    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        setFlying(pCompound.m_128471_("Flying"));
        setHovering(pCompound.m_128471_("Hovering"));
        setDiving(pCompound.m_128471_("Diving"));
    }

    @Override
    public void m_7023_(Vec3 pTravelVector) {

    }

    public abstract BrainAI getBrainAI();
}
