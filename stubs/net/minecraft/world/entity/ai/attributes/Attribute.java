// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.Attribute.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    final double defaultValue;
    /**
     * Keeps only a default.
     */
    Attribute(double defaultValue) { this.defaultValue = defaultValue; }
}
