/*
 * Checks that, once ElnoVia is constructed, ModEntities.TEST_ENTITY creates an entity that is
 * still alive after it is added to a ServerLevel and the level ticks twice.
 */
package net.elnovia.ElnoVia;

import static org.junit.jupiter.api.Assertions.*;

import net.elnovia.ElnoVia.entity.ModEntities;
import net.elnovia.ElnoVia.entity.TestEntity;
import net.minecraft.server.level.ServerLevel;
import org.junit.jupiter.api.Test;

class ElnoViaTest {

    @Test
    void loadingTheModRegistersATestEntityThatLives() {
        new ElnoVia();
        ServerLevel level = new ServerLevel();
        TestEntity testEntity = ModEntities.TEST_ENTITY.get().m_20615_(level);
        level.m_7967_(testEntity);
        level.tick();
        level.tick();
        assertTrue(testEntity.m_6084_());
    }
}
