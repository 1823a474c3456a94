// Stand-in for Forge's net.minecraftforge.entity.IEntityAdditionalSpawnData.
package net.minecraftforge.entity;

/**
 * Empty, unlike Forge's interface, which declares spawn data write and read.
 */
public interface IEntityAdditionalSpawnData {
}
