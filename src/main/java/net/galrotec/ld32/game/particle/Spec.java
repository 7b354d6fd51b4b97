/*
 * Debris fleck that moves on the ground with a height z, falling under gravity and bouncing off
 * the floor with damping. It replaces the base animation with this physics and dies after about
 * 180 ticks.
 */
package net.galrotec.ld32.game.particle;

import java.awt.Graphics;

import net.galrotec.ld32.Resource;
import net.galrotec.ld32.Tilesheet;

public class Spec extends Particle {

	public static final float gravity = 0.9f;
	public static final float floor_friction = 0.95f;

	public static final Tilesheet tilesheet = new Tilesheet(
			Resource.loadImage("res/images/particles/spec.png"), 1, 6);

	float z;
	float zvel;
	int type;

	public Spec(float x, float y, float z, int type) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.type = type;
		
		// Each velocity starts uniformly between -1 and 1.
		xvel = (float) (Math.random()*2-1);
		yvel = (float) (Math.random()*2-1);
		zvel = (float) (Math.random()*2-1);
	}

	@Override
	public void update() {
		zvel += gravity;
		x += xvel;
		y += yvel;
		z -= zvel;
		
		// On reaching the floor, z is clamped, vertical speed is reversed, and all speeds lose 5%.
		if (z < 0) {
			z = 0;
			zvel = -zvel*floor_friction;
			xvel *= floor_friction;
			yvel *= floor_friction;
		}
		
		if (tick > 180) {
			die();
		}
		tick++;
	}

	@Override
	public void render(Graphics g) {
		// Height is added to y when drawing, and type picks the tile.
		tilesheet.render(g, (int) x, (int) (y + z), type, 0);
	}

}
