/*
 * Contract for an entity AI: a tick hook, flee, attack and patrol actions that return booleans, a
 * stored path, moves toward a block or entity, and state queries.
 */
package net.elnovia.ElnoVia.entity.util;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.pathfinder.Path;

public interface IEntityAI {
    void tick();
    boolean flee(Entity threat);
    boolean attack(LivingEntity target);
    boolean patrol();
    /**
     * Returns false unless overridden, whatever getPath returns.
     */
    default boolean hasPath() {
        return false;
    }
    Path getPath();
    void setPath(Path path);
    void moveTo(BlockPos pos);
    void moveTo(Entity targetEntity);
    boolean isInDanger();
    boolean isAggressive();
}
