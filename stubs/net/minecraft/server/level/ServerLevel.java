// Stand-in for Minecraft's net.minecraft.server.level.ServerLevel.
package net.minecraft.server.level;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
    public ServerLevel() { super(false); }
    public void setBlock(BlockPos pos, BlockState state) { blocks.put(pos, state); }
    public void setDifficulty(Difficulty difficulty) { this.difficulty = difficulty; }
    /**
     * Ticks only entities; the real server tick also advances time and weather.
     */
    public void tick() { for (Entity entity : List.copyOf(entities)) if (entity.m_6084_()) entity.m_8119_(); }
}
