// Stand-in for Minecraft's net.minecraft.world.phys.HitResult.
package net.minecraft.world.phys;

/**
 * Concrete and without a location, unlike Minecraft's abstract HitResult.
 */
public class HitResult {
    public enum Type { MISS, BLOCK, ENTITY }
    private final Type type;
    public HitResult(Type type) { this.type = type; }
    public Type m_6662_() { return type; }
}
