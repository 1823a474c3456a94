/*
 * Mod entry point: the constructor attaches the entity register to the mod event bus so its entity
 * types get registered.
 */
package net.elnovia.ElnoVia;

import net.elnovia.ElnoVia.entity.ModEntities;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(ElnoVia.MODID)
public class ElnoVia {
    public static final String MODID = "elnovia";

    public ElnoVia() {
        ModEntities.ENTITY_TYPES.register(FMLJavaModLoadingContext.get().getModEventBus());
    }
}
