/*
 * Enemy that wanders at speed 0.7 and picks a random new heading every 60 to 119 ticks. Every 120
 * to 239 ticks, starting after 180, it fires a ring of eight lasers 45 degrees apart at a random
 * rotation. On death it skips the usual Effect and instead plays an explosion sound and emits 100
 * explosion particles from its centre.
 */
package net.galrotec.ld32.game.entity;

import java.awt.Graphics;

import net.galrotec.ld32.Animation;
import net.galrotec.ld32.Resource;
import net.galrotec.ld32.game.Game;
import net.galrotec.ld32.game.entity.bullet.KenekLaser;
import net.galrotec.ld32.game.particle.Explosion;

public class KenekRobot extends Enemy {
	private static final float speed = 0.7f;
	private Animation current;
	private int lastmove, nextmove;
	private int lastshot, nextshot;
	public KenekRobot(Game game, float x, float y) {
		super(game);
		current = new Animation(Resource.loadImage("res/images/kenek robot.png"), 3, 1);
		this.x = x; this.y = y;
		w = 48; h = 70;
		health = 10;
		score = 75;
		effectOnDead = false;
		nextshot = 180;
	}
	public void update() {
		// nextmove starts at 0, so a heading is chosen on the first update.
		if (tick - lastmove >= nextmove) {
			float rad = (float)(Math.random() * Math.PI * 2);
			xvel = (float)Math.cos(rad) * speed;
			yvel = (float)Math.sin(rad) * speed;
			lastmove = tick;
			nextmove = 60 + (int)(Math.random() * 60);
		}
		if (tick - lastshot >= nextshot) {
			Resource.playClip(Resource.loadClip("res/sounds/laser.wav"));
			float brad = (float)(Math.random() * Math.PI * 2);
			for (int i = 0; i < 8; i++)
				game.addEntity(new KenekLaser(game, this, brad + (float)(i * Math.PI / 4)));
			lastshot = tick;
			nextshot = 120 + (int)(Math.random() * 120);
		}
		current.setFrame(tick / 5 % current.getSize());
		super.update();
	}
	public void render(Graphics g) {
		current.renderPinned(g, (int)(x + w/2), (int)(y + h), 0, 1);
	}
	public void die() {
		Resource.playClip(Resource.loadClip("res/sounds/explosion.wav"));
		for (int i = 0; i < 100; i++)
			game.addParticle(new Explosion(x + w/2, y + h/2, 32));
		super.die();
	}
}
