/*
 * One-shot explosion animation picked at random from four images, optionally scattered within a
 * radius.
 */
package net.galrotec.ld32.game.particle;

import net.galrotec.ld32.Animation;
import net.galrotec.ld32.Resource;

public class Explosion extends Particle {

	public Explosion(float x, float y) {
		this.x = x;
		this.y = y;
		
		int type = (int) Math.floor(Math.random() * 4);
		// A random start delay of 0 to 14 ticks lets several explosions made at once begin on
		// different ticks.
		delay = (int) (Math.random() * 15);

		anim = new Animation(Resource.loadImage("res/images/particles/explosion"+type+".png"), 8, 1);
	}
	
	public Explosion(float x, float y, float r) {
		this(x,y);
		// Angle and distance are both uniform, so points gather toward the centre instead of
		// filling the disc evenly.
		float theta = (float) (Math.random() * Math.PI * 2);
		float dist = (float) (Math.random() * r);
		this.x = x + (float) Math.cos(theta)*dist;
		this.y = y + (float) Math.sin(theta)*dist;
	}
}
