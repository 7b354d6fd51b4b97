/*
 * Animated particle that waits delay ticks, then advances one frame every two ticks and marks
 * itself dead after the last frame, which dead() reports.
 */
package net.galrotec.ld32.game.particle;

import java.awt.Graphics;

import net.galrotec.ld32.Animation;

public class Particle {

	protected float x;
	protected float y;
	protected float xvel;
	protected float yvel;
	protected boolean dead;
	protected Animation anim;
	protected int tick;
	protected int delay;

	public void update() {
		if (tick > delay) {
			// With delay 3, tick 9 shows frame 3, and nothing is drawn while tick ≤ delay.
			anim.setFrame((tick - delay) / 2);
			if ((tick - delay) / 2 >= anim.getSize()) {
				die();
			}
		}
		tick++;
	}

	public void render(Graphics g) {
		if (tick > delay) {
			anim.renderPinned(g, (int) x, (int) y, 0, 0);
		}
	}

	public void die() {
		dead = true;
	}

	public boolean dead() {
		return dead;
	}

}
