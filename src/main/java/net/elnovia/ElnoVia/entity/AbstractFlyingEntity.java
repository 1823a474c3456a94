/*
 * Base for flying mobs that attack players. It registers float and look goals, player targeting,
 * and three movement goals: fly toward the target, circle it and wander. Each m_8107_ call derives
 * three synced flags from vertical motion, and isFlying, isHovering, isGoingUp and isGoingDown
 * report them. m_8119_ recounts groundDist, the run of blocks below passing m_46859_, and ticks
 * the subclass's BrainAI when f_46443_ is false. Subclasses supply getBrainAI and switchNavigator,
 * and m_6037_ builds a FlyingPathNavigation variant.
 */
package net.elnovia.ElnoVia.entity;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.util.AirAndWaterRandomPos;
import net.minecraft.world.entity.ai.util.HoverRandomPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.entity.IEntityAdditionalSpawnData;
import net.elnovia.ElnoVia.entity.ai.BrainAI;
import net.elnovia.ElnoVia.entity.util.IFlyingMob;

import org.jetbrains.annotations.Nullable;

public abstract class AbstractFlyingEntity extends PathfinderMob implements IFlyingMob, IEntityAdditionalSpawnData {


    /**
     * Three booleans held in f_19804_. m_8097_ must define them, all false, before any getter or
     * setter uses them. Once m_8107_ runs, exactly one is true while m_20096_ is false, and all
     * three are false otherwise.
     */
    private static final EntityDataAccessor<Boolean> FLYING = SynchedEntityData.m_135353_(AbstractFlyingEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> HOVERING = SynchedEntityData.m_135353_(AbstractFlyingEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DIVING = SynchedEntityData.m_135353_(AbstractFlyingEntity.class, EntityDataSerializers.f_135035_);

    boolean isGoingUp;
    boolean isGoingDown;
    /**
     * Count of consecutive blocks straight below the mob that pass m_46859_, rebuilt on every
     * m_8119_. It is 0 when the block right under the mob fails that test.
     */
    private int groundDist;

    public AbstractFlyingEntity(EntityType<? extends PathfinderMob> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // These goals go on f_21345_ and the targeting goals go on f_21346_. The three MOVE goals
        // sit at priorities 2, 3 and 4, so fly-toward outranks fly-around, which outranks wander.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        // With m_21535_ at -1 any player qualifies; otherwise only players whose block position
        // lies within m_21535_ of m_21534_. The override repeats that bound on the current target
        // each time continuation is checked, so a target that leaves the area ends the goal.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, 0, true, true, target -> m_21535_() == -1.0F || target.m_20183_().m_123314_(m_21534_(), m_21535_())) {
            @Override
            public boolean m_8045_() {
                return super.m_8045_() && AbstractFlyingEntity.this.m_5448_() != null && (AbstractFlyingEntity.this.m_21535_() == -1.0F || AbstractFlyingEntity.this.m_5448_().m_20183_().m_123314_(AbstractFlyingEntity.this.m_21534_(), AbstractFlyingEntity.this.m_21535_()));
            }
        });
        this.f_21345_.m_25352_(2, new AIFlyTowardsTarget(this));
        this.f_21345_.m_25352_(3, new AIFlyAroundTarget(this));
        this.f_21345_.m_25352_(4, new WanderGoal());
        this.f_21345_.m_25352_(5, new AILookAround(this));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        BlockPos below = this.m_20183_().m_7495_();
        // Starts one block below the mob and steps down while the block passes m_46859_ and is at
        // or above m_141937_. For example, two passing blocks followed by a failing one give 2.
        // The height bound makes the walk end even when no block below fails.
        for (groundDist = 0; below.m_123342_() >= this.m_9236_().m_141937_() && this.m_9236_().m_46859_(below); below = below.m_7495_()) {
            groundDist++;
        }
        // BrainAI is only ticked when f_46443_ is false; the ground scan above runs either way.
        if (!this.m_9236_().f_46443_) {
            getBrainAI().tick();
        }
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // All three flags start false, matching the grounded case in m_8107_.
        this.f_19804_.m_135372_(FLYING, false);
        this.f_19804_.m_135372_(HOVERING, false);
        this.f_19804_.m_135372_(DIVING, false);
    }

    public void setFlying(boolean flying) {
        this.f_19804_.m_135381_(FLYING, flying);
    }

    public void setHovering(boolean hovering) {
        this.f_19804_.m_135381_(HOVERING, hovering);
    }

    public boolean isDiving() {
        return this.f_19804_.m_135370_(DIVING);
    }

    public void setDiving(boolean diving) {
        this.f_19804_.m_135381_(DIVING, diving);
    }

    // target
    @Override
    public boolean m_7327_(Entity pEntity) {
        return super.m_7327_(pEntity);
    }

    @Override
    public boolean m_6779_(LivingEntity pTarget) {
        return super.m_6779_(pTarget);
    }

    @Override
    public MoveControl m_21566_() {
        return super.m_21566_();
    }

    @Override
    public PathNavigation m_21573_() {
        return super.m_21573_();
    }

    /**
     * Abstract hook; this class never calls it, so the meaning of navigatorType is up to the
     * subclass.
     */
    public abstract void switchNavigator(int navigatorType);

    @Override
    public void m_8107_() {
        super.m_8107_();
        // Discarding on PEACEFUL does not return early, so the flag update below still runs in
        // this call.
        if (this.m_9236_().m_46791_() == Difficulty.PEACEFUL) {
            this.m_142467_(RemovalReason.DISCARDED);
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
    public boolean isGoingUp() {
        // True only when airborne, with groundDist of at least 2 and DIVING not set.
        return !m_20096_() && groundDist > 1 && !isDiving();
    }

    @Override
    public boolean isGoingDown() {
        // Evaluates as m_20096_() || (groundDist < 1 && isDiving()): true on ground, or while
        // diving with groundDist 0.
        return m_20096_() || groundDist < 1 && isDiving();
    }

    @Override
    public boolean isFlying() {
        return this.f_19804_.m_135370_(FLYING);
    }

    @Override
    public boolean isHovering() {
        return this.f_19804_.m_135370_(HOVERING);
    }

    @Override
    public void m_7023_(Vec3 pTravelVector) {

    }

    /**
     * The m_6342_ override accepts a position only when the block state beneath it fails m_60795_.
     * Three options are switched off on the navigation before it is returned.
     */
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

    public abstract BrainAI getBrainAI();

    /**
     * LOOK goal whose m_8036_ is always true. With no target it turns yaw and f_20883_ toward the
     * horizontal motion. With a target it faces the target, but only inside the distance check.
     */
    static class AILookAround extends Goal {
        private final AbstractFlyingEntity parentEntity;

        public AILookAround(AbstractFlyingEntity mob) {
            this.parentEntity = mob;
            this.m_7021_(EnumSet.of(Flag.LOOK));
        }

        public boolean m_8036_() {
            return true;
        }

        public void m_8037_() {
            if (this.parentEntity.m_5448_() == null) {
                Vec3 motion = this.parentEntity.m_20184_();
                // Yaw is -Mth.m_14136_(x, z) converted from radians to degrees. Motion (0,0,1)
                // gives 0, and motion (1,0,0) gives -90.
                this.parentEntity.m_146922_(-((float)Mth.m_14136_(motion.f_82479_, motion.f_82481_)) * (180F / (float)Math.PI));
                this.parentEntity.f_20883_ = this.parentEntity.m_146908_();
            } else {
                LivingEntity target = this.parentEntity.m_5448_();

                // m_20280_ is compared against 40*40, a squared value, so the target must be
                // closer than 40 blocks; at 40 or more the yaw is left unchanged.
                if (target.m_20280_(this.parentEntity) < 40 * 40) {
                    double dx = target.m_20185_() - this.parentEntity.m_20185_();
                    double dz = target.m_20189_() - this.parentEntity.m_20189_();
                    this.parentEntity.m_146922_(-((float)Mth.m_14136_(dx, dz)) * (180F / (float)Math.PI));
                    this.parentEntity.f_20883_ = this.parentEntity.m_146908_();
                }
            }
        }
    }

    /**
     * MOVE goal that starts only when f_21344_.m_26571_() holds and there is no target. It
     * continues while navigation reports m_26572_, the path end is more than 4 blocks from the
     * mob, and still no target exists.
     */
    class WanderGoal extends Goal {

        /**
         * Written by getRandomLocation: true when HoverRandomPos found the spot, false when the
         * fallback was used.
         */
        private boolean seesGround;

        WanderGoal() {
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
        }

        public boolean m_8036_() {
            return AbstractFlyingEntity.this.f_21344_.m_26571_() && AbstractFlyingEntity.this.m_5448_() == null;
        }

        public boolean m_8045_() {
            return AbstractFlyingEntity.this.f_21344_.m_26572_() && !AbstractFlyingEntity.this.f_21344_.m_26567_().m_123314_(AbstractFlyingEntity.this.m_20183_(), 4.0D) && AbstractFlyingEntity.this.m_5448_() == null;
        }

        public void m_8056_() {
            // A null location means no path is requested on start.
            Vec3 location = this.getRandomLocation();

            if (location != null) {
                // Speed modifier 0.5 is applied before the path to the chosen block is built with
                // accuracy 1 and followed at 1.0.
                AbstractFlyingEntity.this.f_21344_.m_26529_(0.5F);
                AbstractFlyingEntity.this.f_21344_.m_26536_(AbstractFlyingEntity.this.f_21344_.m_7864_(BlockPos.m_274446_(location), 1), 1.0D);

            }
        }


         @Override
        public void m_8037_() {
            super.m_8037_();
            if (!seesGround) {
                Vec3 newLocation = getRandomLocation();
                if (newLocation != null) {
                    if (seesGround) {
                        AbstractFlyingEntity.this.f_21344_.m_26536_(AbstractFlyingEntity.this.f_21344_.m_7864_(BlockPos.m_274446_(newLocation), 1), 1.0D);
                    }
                }
            }
        }

        public void m_8041_() {
            super.m_8041_();
            // Stopping the navigation here keeps the mob from continuing the wander path after the
            // goal ends.
            AbstractFlyingEntity.this.m_21573_().m_26573_();
        }

        /**
         * Tries HoverRandomPos around the view direction within an angle of π/2. If that fails, it
         * uses AirAndWaterRandomPos centered on the position plus the view vector. A spot is
         * returned only if the block under it passes m_46859_, the moved bounding box passes
         * m_45772_, and a collider ray from the current position hits no block. Every failed step
         * yields null.
         */
        private @Nullable Vec3 getRandomLocation() {
            Vec3 viewVector = AbstractFlyingEntity.this.m_20252_(0.0F);

            Vec3 position = HoverRandomPos.m_148465_(AbstractFlyingEntity.this, 24, 24, viewVector.f_82479_, viewVector.f_82481_, ((float) Math.PI / 2F), 18, 8);
            if (position == null) {
                Vec3 sumPos = AbstractFlyingEntity.this.m_20182_().m_82549_(viewVector);
                position = AirAndWaterRandomPos.m_148357_(AbstractFlyingEntity.this, 24, 8, -8, sumPos.f_82479_, sumPos.f_82481_, ((float) Math.PI / 2F));
                seesGround = false;
            } else {
                seesGround = true;
            }


            // Only accept a spot above air whose moved bounding box is free and has a clear line of travel
            if (position != null && AbstractFlyingEntity.this.m_9236_().m_46859_(BlockPos.m_274446_(position).m_7495_())) {
                // The current box is shifted by the offset to where it would sit at the spot.
                // Moving from (0,64,0) to (3,70,2) shifts it by (3,6,2).
                Vec3 offset = position.m_82546_(AbstractFlyingEntity.this.m_20182_());
                AABB newBB = AbstractFlyingEntity.this.m_20191_().m_82383_(offset);
                if (AbstractFlyingEntity.this.m_9236_().m_45772_(newBB)) {
                    HitResult rayTraceResult = AbstractFlyingEntity.this.m_9236_().m_45547_(new ClipContext(AbstractFlyingEntity.this.m_20182_(), position, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, AbstractFlyingEntity.this));
                    // The ray uses Fluid.NONE, so fluids along the line do not block the spot.
                    return rayTraceResult.m_6662_() != HitResult.Type.BLOCK ? position : null;
                } else {
                    return null;
                }

            }
            return null;
        }

    }

    /**
     * MOVE goal that, with a target and f_21344_ reporting m_26571_, starts on a 1-in-60 roll per
     * check. It then sends the mob to a random point on a 16-block circle around the target, 8 to
     * under 13 blocks above it.
     */
    class AIFlyAroundTarget extends Goal {
        private final AbstractFlyingEntity parentEntity;

        public AIFlyAroundTarget(AbstractFlyingEntity mob) {
            this.parentEntity = mob;
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
        }

        public boolean m_8036_() {
            if (this.parentEntity.m_5448_() != null && this.parentEntity.m_21573_().m_26571_()) {
                return this.parentEntity.f_19796_.m_188503_(60) == 0;
            } else {
                return false;
            }
        }

        /**
         * Continues only while the path end exists, is at most 60 blocks from the mob, lies
         * between 5 and 20 blocks from the target, and is more than 1 block from the mob's block
         * while navigation reports m_26572_. For example, an end 25 blocks from the target stops
         * the goal.
         */
        public boolean m_8045_() {
            if(AbstractFlyingEntity.this.m_5448_() == null) {
                return false;
            }
            BlockPos navigatorPos = this.parentEntity.m_21573_().m_26567_();
            if (navigatorPos == null) {
                return false;
            }
            double dx = navigatorPos.m_123341_() - this.parentEntity.m_20185_();
            double dy = navigatorPos.m_123342_() - this.parentEntity.m_20186_();
            double dz = navigatorPos.m_123343_() - this.parentEntity.m_20189_();
            double distanceToDest = Math.sqrt(dx * dx + dy * dy + dz * dz);
            if (distanceToDest > 60) {
                return false;
            }
            LivingEntity target = this.parentEntity.m_5448_();
            double dx2 = navigatorPos.m_123341_() - target.m_20185_();
            double dy2 = navigatorPos.m_123342_() - target.m_20186_();
            double dz2 = navigatorPos.m_123343_() - target.m_20189_();
            double distanceDestToTarget = Math.sqrt(dx2 * dx2 + dy2 * dy2 + dz2 * dz2);
            if (distanceDestToTarget > 20) {
                return false;
            } else if (distanceDestToTarget < 5) {
                return false;
            } else {
                return AbstractFlyingEntity.this.f_21344_.m_26572_() && !AbstractFlyingEntity.this.f_21344_.m_26567_().m_123314_(AbstractFlyingEntity.this.m_20183_(), 1.0D);
            }
        }

        public void m_8056_() {
            RandomSource random = this.parentEntity.m_217043_();
            LivingEntity target = this.parentEntity.m_5448_();
            // yaw is a random angle from 0 to 2π radians. A yaw of 0 puts the point 16 blocks
            // along +x from the target.
            float yaw = (float) (random.m_188501_() * Math.PI * 2);
            float radius = 16;
            double x = target.m_20185_() + Math.cos(yaw) * radius;
            double y = target.m_20186_() + 8 + random.m_188501_() * 5;
            double z = target.m_20189_() + Math.sin(yaw) * radius;
            double speed = this.parentEntity.m_21051_(Attributes.f_22279_).m_22135_();
            // No path is requested when m_46801_ holds at the chosen block.
            if (!this.parentEntity.m_9236_().m_46801_(BlockPos.m_274561_(x, y, z))) {
                this.parentEntity.m_21573_().m_26519_(x, y, z, speed);
            }
        }

        public void m_8041_() {
            super.m_8041_();
            AbstractFlyingEntity.this.m_21573_().m_26573_();
        }
    }

    /**
     * MOVE goal that starts when the squared distance to the target is at least 29.5², that is
     * 29.5 blocks or more. On every m_8037_ it steers toward a point 8 blocks above the target's
     * block.
     */
    class AIFlyTowardsTarget extends Goal {

        private final AbstractFlyingEntity parentEntity;

        public AIFlyTowardsTarget(AbstractFlyingEntity mob) {
            this.parentEntity = mob;
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
        }

        public boolean m_8036_() {
           return this.parentEntity.m_5448_() != null && !(AbstractFlyingEntity.this.m_20280_(this.parentEntity.m_5448_()) < 29.5 * 29.5);
        }

        public boolean m_8045_() {
            if (AbstractFlyingEntity.this.m_5448_() == null) {
                return false;
            }

            // Ends once the squared distance is 500 or less, about 22.4 blocks. Between about 22.4
            // and 29.5 blocks the goal keeps running but would not start. At 25 blocks, the
            // squared distance of 625 keeps it going.
            if(AbstractFlyingEntity.this.m_5448_().m_20280_(this.parentEntity) <= 500) {
                return false;
            }

            BlockPos navigatorPos = this.parentEntity.m_21573_().m_26567_();
            if (navigatorPos == null) {
                return false;
            }
            double dx = navigatorPos.m_123341_() - this.parentEntity.m_20185_();
            double dy = navigatorPos.m_123342_() - this.parentEntity.m_20186_();
            double dz = navigatorPos.m_123343_() - this.parentEntity.m_20189_();
            double distanceToDest = Math.sqrt(dx * dx + dy * dy + dz * dz);
            // A path end more than 60 blocks from the mob also ends the goal.
            if (distanceToDest > 60) {
                return false;
            } else {
                return AbstractFlyingEntity.this.f_21344_.m_26572_();
            }
        }

        @Override
        public void m_8037_() {
            super.m_8037_();
            LivingEntity target = this.parentEntity.m_5448_();
            double speed = this.parentEntity.m_21051_(Attributes.f_22279_).m_22135_();
            // Recomputed on each call from the target's current block, so the path follows a
            // moving target. It is skipped when m_46801_ holds there.
            BlockPos targetPos = target.m_20183_().m_6630_(8);
            if (!this.parentEntity.m_9236_().m_46801_(targetPos)) {
                this.parentEntity.m_21573_().m_26519_(targetPos.m_123341_(), targetPos.m_123342_(), targetPos.m_123343_(), speed);
            }
        }

        @Override
        public void m_8041_() {
            super.m_8041_();
            AbstractFlyingEntity.this.m_21573_().m_26573_();
        }
    }
}
