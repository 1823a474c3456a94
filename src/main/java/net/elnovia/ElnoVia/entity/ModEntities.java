/*
 * Holds the mod's entity types in a Forge deferred register under the elnovia namespace. The
 * entries are created only after the mod constructor attaches the register to the mod event bus.
 */
package net.elnovia.ElnoVia.entity;

import net.elnovia.ElnoVia.ElnoVia;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, ElnoVia.MODID);

    /**
     * The builder sits in a supplier, so it runs when registration happens, not when this class
     * loads.
     */
    public static final RegistryObject<EntityType<TestEntity>> TEST_ENTITY = ENTITY_TYPES.register("test_entity",
            () -> EntityType.Builder.m_20704_(TestEntity::new, MobCategory.CREATURE).m_20699_(0.6F, 1.8F).m_20712_("test_entity"));
}
