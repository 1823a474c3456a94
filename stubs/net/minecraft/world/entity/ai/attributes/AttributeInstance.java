// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.AttributeInstance.
package net.minecraft.world.entity.ai.attributes;

public class AttributeInstance {
    private final Attribute attribute;
    public AttributeInstance(Attribute attribute) { this.attribute = attribute; }
    /**
     * Always the attribute's default value.
     */
    public double m_22135_() { return attribute.defaultValue; }
}
