/*
 * Reports the vertical movement and flight state of a flying mob.
 */
package net.elnovia.ElnoVia.entity.util;

public interface IFlyingMob {
    boolean isGoingUp();
    boolean isGoingDown();
    boolean isFlying();
    boolean isHovering();
}
