// Stand-in for Minecraft's net.minecraft.world.entity.player.Player.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    /**
     * Only a level; its type lacks a factory.
     */
    public Player(Level level) { super(EntityType.Builder.<Player>m_20704_(null, MobCategory.CREATURE).m_20699_(0.6F, 1.8F).m_20712_("player"), level); }
}
