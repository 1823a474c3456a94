package net.elnovia.ElnoVia.entity.ai;

import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.gameevent.vibrations.VibrationSystem;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.AABB;
import net.elnovia.ElnoVia.entity.util.IEntityAI;
import net.elnovia.ElnoVia.entity.util.patrolpoints.PatrolPointGenerator;
import net.elnovia.ElnoVia.pathfinding.AStarPathfinder;
import net.elnovia.ElnoVia.pathfinding.PathfinderGoal;

public abstract class BrainAI implements IEntityAI, VibrationSystem {

    final LivingEntity entity;
    final ServerLevel serverLevel;
    private List<BlockPos> patrolPoints;

    /**
     * The entity must be a PathfinderMob: patrol, getPath and moveTo cast it, and any other type
     * fails with ClassCastException there.
     */
    public BrainAI(LivingEntity entity, ServerLevel serverLevel) {
        this.entity = entity;
        this.serverLevel = serverLevel;
    }

    @Override
    public void tick() {
        // Logic to determine the next action
        decideNextAction();
    }

    /**
     * Exactly one branch runs per tick, and fleeing beats attacking. If isInDanger is true but no
     * threat matches, flee gets null, returns false and nothing moves this tick.
     */
    private void decideNextAction() {
        // Flee from threats first, then attack, otherwise patrol
        if (isInDanger()) {
            flee(getNearestThreat());
        } else if (shouldAttack()) {
            attack(getTarget());
        } else {
            patrol();
        }
    }

    public LivingEntity getNearestThreat() {
        // The box corners are offset by (-10,-5,-10) and (10,5,10), so vertical reach is half the
        // horizontal. The first list entry is taken with no distance sort, so it need not be the
        // closest.
        List<Entity> nearbyEntities = entity.m_9236_().m_6249_(
                entity, // The entity that is searching for other entities
                new AABB(entity.m_20183_().m_7918_(-10, -5, -10), entity.m_20183_().m_7918_(10, 5, 10)), // The bounding box to search within
                e -> e instanceof LivingEntity && e != entity && isThreat((LivingEntity) e) // Predicate to filter entities that are threats
        );
        if (!nearbyEntities.isEmpty()) {
            return (LivingEntity) nearbyEntities.get(0); // Return the first nearby threat
        }
        return null; // Return null if no threat is found
    }

    public LivingEntity getTarget() {
        List<Entity> nearbyEntities = entity.m_9236_().m_6249_(
                entity, // The entity that is searching for other entities
                entity.m_20191_().m_82400_(10), // The bounding box to search within
                e -> e instanceof LivingEntity && e != entity && isTarget((LivingEntity) e) // Predicate to filter entities that are targets
        );
        if (!nearbyEntities.isEmpty()) {
            return (LivingEntity) nearbyEntities.get(0); // Return the first nearby target
        }
        return null; // Return null if no target is found
    }
    
    /**
     * Inside both predicates, entity is the candidate and this.entity is this brain's mob.
     * isThreat is isTarget plus one more check against this.entity.
     */
    private boolean isTarget(LivingEntity entity) {
        return entity.m_6084_() && !entity.m_5833_() && !entity.m_20145_();
    }

    private boolean isThreat(LivingEntity entity) {
        return entity.m_6084_() && !entity.m_5833_() && !entity.m_20145_() && entity.m_6779_(this.entity);
    }


    @Override
    public boolean flee(Entity threat) {
        // Returns true whenever a threat is given, even if moveTo finds no path and issues no
        // move.
        if (threat != null) {
            // Calculate a direction away from the threat
            BlockPos oppositeDirection = entity.m_20183_().m_121996_(threat.m_20183_());
            // Move in the opposite direction
            moveTo(entity.m_20183_().m_121955_(oppositeDirection));
            return true;
        }
        return false;
    }

    public boolean shouldAttack() {
        return isAggressive();
    }

    @Override
    public boolean attack(LivingEntity target) {
        // Returns true only when in range. Out of range it requests movement and returns false. A
        // null target does nothing.
        if (target != null) {
            // Move towards the target if not already in range
            double attackRange = entity.m_20205_() * entity.m_20205_() + target.m_20205_(); // Compared against the squared distance
            if (entity.m_20280_(target) <= attackRange) {
                entity.m_20154_().m_82520_(target.f_19790_, target.f_19791_, target.f_19792_);
                return true;
            } else {
                moveTo(target.m_20183_());
            }
        }
        return false;
    }

    @Override
    public boolean patrol() {
        // Points are picked uniformly, so the same point can be chosen again.
        Random random = new Random();
        // Define your patrol points
        List<BlockPos> patrolPoints = getPatrolPoints();

        if (!patrolPoints.isEmpty()) {
            // Move to a random patrol point once the last one is reached
            if (((PathfinderMob) entity).m_21573_().m_26571_()) {
                moveTo(patrolPoints.get(random.nextInt(patrolPoints.size())));
            }
            // True whenever points exist, even when the navigation is still busy and no new move
            // is issued.
            return true;
        }
        return false;
    }

    private List<BlockPos> getPatrolPoints() {
        // No patrol points are defined yet
        if (patrolPoints == null) {
            patrolPoints = new PatrolPointGenerator(serverLevel, entity.m_20183_(), 4, 12, 5, 4).generatePatrolPoints();
        }
        return patrolPoints;
    }

    @Override
    public boolean hasPath() {
        // Falls back to the interface default when the level flag is set or there is no path.
        if (!entity.m_9236_().f_46443_ && getPath() != null) {
            // The navigation for the entity has an active path
            return true;
        }
        return IEntityAI.super.hasPath();
    }

    @Override
    public Path getPath() {
        return ((PathfinderMob) entity).m_21573_().m_26570_();
    }

    @Override
    public void setPath(Path path) {
        // Only one position from the given path is used. The path itself is not kept.
        moveTo(path.m_77400_());
    }

    @Override
    public void moveTo(BlockPos pos) {
        PathfinderGoal customGoal = (world, currentPos) -> {
            return currentPos.m_123314_(pos, 2.0); // Goal is reached if within 2 blocks of the target
        };

        AStarPathfinder pathfinder = new AStarPathfinder(serverLevel, entity.m_20183_(), pos, 100, customGoal);
        List<BlockPos> path = pathfinder.findPath();

        // The path list only decides whether to move. The navigation call gets pos, not the found
        // nodes.
        if (!path.isEmpty()) {
            ((PathfinderMob) entity).m_21573_().m_26519_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), 1.0);
        }
    }

    @Override
    public void moveTo(Entity targetEntity) {
        // Non-aggressive mobs ignore this call silently.
        if (isAggressive()) {
            moveTo(targetEntity.m_20097_());
        }
    }
}
