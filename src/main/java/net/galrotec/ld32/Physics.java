package net.galrotec.ld32;

import net.galrotec.ld32.game.entity.Entity;

/**
 * Static utility class for game physics/math stuff.
 */
public class Physics {
	public static float lerp(float x0, float x1, float a) {
		return (x1-x0)*a+x0;
	}
	
	/**
	 * Shitty bounding box collision detection.
	 * @param e1 Some entity
	 * @param e2 Another entity
	 * @return Whether the bounding boxes of e1 and e2 overlap.
	 */
	public static boolean colliding(Entity e1, Entity e2) {
		// Uses strict less-than, so boxes whose edges only touch still count as colliding: x 0
		// with width 10 collides with x 10.
		if (e1.x()+e1.w() < e2.x())
			return false;
		if (e2.x()+e2.w() < e1.x())
			return false;
		if (e1.y()+e1.h() < e2.y())
			return false;
		if (e2.y()+e2.h() < e1.y())
			return false;
		return true;
	}
	
	/**
	 * Returns distance from the position of e1 to the position of e2.
	 * @param e1 An entity
	 * @param e2 Another entity
	 * @return Distance
	 */
	public static float distance(Entity e1, Entity e2) {
		// Measured between top-left positions, unlike angle, which uses centres.
		return (float) Math.sqrt((e1.x() - e2.x())*(e1.x() - e2.x()) + (e1.y() - e2.y())*(e1.y() - e2.y()));
	}
	
	/**
	 * Returns angle from center of e1 to center of e2 in radians.
	 * @param e1 An entity
	 * @param e2 Another entity
	 * @return Angle
	 */
	public static float angle(Entity e1, Entity e2) {
		// Screen y grows downward, so positive angles turn clockwise.
		return (float) Math.atan2(e2.y()+e2.h()/2.0f-(e1.y()+e1.h()/2.0f), e2.x()+e2.w()/2.0f-(e1.x()+e1.w()/2.0f));
	}
}
