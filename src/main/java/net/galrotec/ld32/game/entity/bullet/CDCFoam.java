/*
 * Foam blob that leaves its parent's centre at 5 pixels per tick and slows by friction, then plays
 * its dissolve animation and dies. It damages only a player.
 */
package net.galrotec.ld32.game.entity.bullet;

import java.awt.Graphics;

import net.galrotec.ld32.Animation;
import net.galrotec.ld32.Resource;
import net.galrotec.ld32.game.Game;
import net.galrotec.ld32.game.entity.Effect;
import net.galrotec.ld32.game.entity.Enemy;
import net.galrotec.ld32.game.entity.Entity;
import net.galrotec.ld32.game.entity.Player;
import net.galrotec.ld32.game.entity.SyringeSpin;

public class CDCFoam extends Bullet {

	private static final float speed = 5.0f;
	private static final float friction = 0.94f;

	private static final int decay_delay = 20;

	private final Animation anim = new Animation(
			Resource.loadImage("res/images/CDC foam.png"), 9, 1);

	public CDCFoam(Game game, Entity parent, float rad) {
		super(game, parent);
		x = parent.x() + parent.w() / 2;
		y = parent.y() + parent.h() / 2;

		w = 16;
		h = 16;

		// rad is the launch angle in radians; speed is applied once here and only reduced
		// afterward.
		xvel = (float) Math.cos(rad) * speed;
		yvel = (float) Math.sin(rad) * speed;
	}

	@Override
	public void update() {
		// Velocity shrinks 6% per tick, so after 20 ticks it is about 5 × 0.94^20 ≈ 1.45.
		xvel *= friction;
		yvel *= friction;

		// The animation starts only after 20 ticks and shows each frame for 5 ticks, so tick 35
		// shows frame 3; the foam dies when the frame index reaches the frame count.
		if (tick > decay_delay) {
			anim.setFrame((tick - decay_delay) / 5);
			if ((tick - decay_delay) / 5 == anim.getSize()) {
				die();
			}
		}

		super.update();
	}

	@Override
	public void collide(Entity entity) {

		// Owner, effects, SyringeSpin, enemies and other bullets pass through, a player takes 2
		// damage, and anything else stops the foam.
		if (entity == parent) {
			return;
		} else if (entity instanceof Effect) {
			return;
		} else if (entity instanceof SyringeSpin) {
			return;
		} else if (entity instanceof Enemy) {
			return;
		} else if (entity instanceof Player) {
			entity.hurt(2);
			die();
		} else if (entity instanceof Bullet) {
			// ignore other bullet
		} else {
			die();
		}
	}

	@Override
	public void render(Graphics g) {
		anim.render(g, (int) x(), (int) y());
	}

}
