/*
 * Wreck left by a dying Syringe, copying its centre, size, angle and velocity. Each tick it drifts
 * with 2% drag, tumbles randomly and leaves an explosion particle every third tick. After 180
 * ticks it bursts into 100 explosion particles, and die adds an explosion sound and 100 spec
 * particles.
 */
package net.galrotec.ld32.game.entity;

import java.awt.Graphics;
import java.awt.Graphics2D;

import net.galrotec.ld32.Resource;
import net.galrotec.ld32.game.Game;
import net.galrotec.ld32.game.particle.Explosion;
import net.galrotec.ld32.game.particle.Spec;

public class SyringeSpin extends Entity {
	private float rot;
	public SyringeSpin(Game game, Syringe parent) {
		super(game);
		// Reads the fields directly, not via x() and y(), because Syringe overrides those to
		// return a corner of its enlarged box.
		this.x = parent.x; this.y = parent.y;
		this.w = parent.w; this.h = parent.h;
		this.rot = parent.rot;
		this.xvel = parent.xvel(); this.yvel = parent.yvel();
		this.forceInBoundaries = false;
	}
	public void update() {
		xvel *= 0.98; yvel *= 0.98;
		rot += (float)(Math.random() / 10);
		if (tick % 3 == 0) game.addParticle(new Explosion(x, y, 48));
		if (tick > 180) {
			for (int i = 0; i < 100; i++)
				game.addParticle(new Explosion(x, y, 48));
			die();
		}
		super.update();
	}
	public void die() {
		Resource.playClip(Resource.loadClip("res/sounds/explosion.wav"));
		for (int i = 0; i < 100; i++)
			game.addParticle(new Spec(x, y, 16, 5));
		super.die();
	}
	public void render(Graphics g) {
		Graphics2D g2 = (Graphics2D)g.create();
		g2.rotate(rot, x, y);
		g2.drawImage(Resource.loadImage("res/images/syringe.png"), (int)(x - w/2), (int)(y - h/2), null);
		g2.dispose();
	}
}
