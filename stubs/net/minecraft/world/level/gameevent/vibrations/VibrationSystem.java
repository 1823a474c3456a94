// Stand-in for Minecraft's net.minecraft.world.level.gameevent.vibrations.VibrationSystem.
package net.minecraft.world.level.gameevent.vibrations;

public interface VibrationSystem {
}
