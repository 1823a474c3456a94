/*
 * Runs the mod's entities in a small simulated server level. ElnoVia is constructed before
 * ModEntities.TEST_ENTITY is read, a solid floor is laid at y 0, and a test entity, a player and a
 * Bird are spawned. The level is then ticked, and the bird's flight flags and navigation heading
 * are printed, first with the player near and then after the player is removed.
 */
package net.elnovia.ElnoVia.example;

import net.elnovia.ElnoVia.ElnoVia;
import net.elnovia.ElnoVia.entity.AbstractFlyingEntity;
import net.elnovia.ElnoVia.entity.ModEntities;
import net.elnovia.ElnoVia.entity.TestEntity;
import net.elnovia.ElnoVia.entity.ai.BrainAI;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/** Does the game's part: loads the mod, spawns its creatures on a stone floor and ticks the level. */
public class Example {

    /** A creature as the mod's creatures are written: it flees players and attacks what it targets. */
    static class Bird extends AbstractFlyingEntity {
        private final BrainAI brain;

        Bird(EntityType<Bird> type, Level level) {
            super(type, level);
            // The cast means a Bird can only be built in a ServerLevel; any other Level fails here
            // with a ClassCastException.
            brain = new BrainAI(this, (ServerLevel) level) {
                @Override
                public boolean isInDanger() {
                    // Only a Player counts as danger; any other nearest threat, or none, does not.
                    return getNearestThreat() instanceof Player;
                }

                @Override
                public boolean isAggressive() {
                    // Aggressive exactly while m_5448_ gives a non-null entity.
                    return m_5448_() != null;
                }
            };
        }

        /**
         * Ignores navigatorType, so no navigation is swapped.
         */
        @Override
        public void switchNavigator(int navigatorType) {
        }

        @Override
        public BrainAI getBrainAI() {
            return brain;
        }
    }

    public static void main(String[] args) {
        new ElnoVia();
        ServerLevel level = new ServerLevel();
        // x and z both run from -20 to 20 inclusive, 41 blocks each way, which puts the spawn
        // spots of all three entities above the floor.
        for (int x = -20; x <= 20; x++)
            for (int z = -20; z <= 20; z++)
                level.setBlock(new BlockPos(x, 0, z), BlockState.SOLID);
        // One block above the floor at y 0.
        TestEntity testEntity = spawn(level, ModEntities.TEST_ENTITY.get().m_20615_(level), 5, 1, 5);
        Player player = spawn(level, new Player(level), 0, 10, 3);
        // Builds a fresh 1 by 1 EntityType for the bird, three blocks from the player at (0, 10,
        // 3).
        Bird bird = spawn(level, EntityType.Builder.m_20704_(Bird::new, MobCategory.CREATURE).m_20699_(1.0F, 1.0F).m_20712_("bird").m_20615_(level), 0, 10, 0);
        // Upward motion is set before the ticks that compute the bird's flight flags.
        bird.m_20256_(new Vec3(0, 0.3, 0));
        for (int i = 0; i < 3; i++) level.tick();
        System.out.println("bird: flying " + bird.isFlying() + ", hovering " + bird.isHovering() + ", diving " + bird.isDiving());
        // m_26567_ gives the block the bird's navigation is heading to.
        System.out.println("player near, bird flees to " + at(bird.m_21573_().m_26567_()));
        // A removed player stops counting as a threat, as BrainAITest checks for removed entities.
        player.m_142467_(Entity.RemovalReason.DISCARDED);
        bird.m_21573_().m_26573_(); // the game's navigation is done once the bird has got there
        // One tick lets the brain choose again with no player left.
        level.tick();
        System.out.println("player gone, bird flies on to " + at(bird.m_21573_().m_26567_()));
        System.out.println("test_entity alive " + testEntity.m_6084_() + " at " + at(testEntity.m_20183_()));
    }

    /**
     * Positions the entity before adding it, so it enters the level at that spot, and returns it
     * as its own type T.
     */
    private static <T extends Entity> T spawn(ServerLevel level, T entity, double x, double y, double z) {
        entity.m_6034_(x, y, z);
        level.m_7967_(entity);
        return entity;
    }

    /**
     * x, y and z, separated by spaces.
     */
    private static String at(BlockPos pos) {
        return pos.m_123341_() + " " + pos.m_123342_() + " " + pos.m_123343_();
    }
}
