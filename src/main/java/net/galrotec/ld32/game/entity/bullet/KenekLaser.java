/*
 * Slow 24x24 shot that travels from its parent's centre at 1 pixel per tick along rad and deals 5
 * damage to a player on contact.
 */
package net.galrotec.ld32.game.entity.bullet;

import java.awt.Graphics;

import net.galrotec.ld32.Resource;
import net.galrotec.ld32.game.Game;
import net.galrotec.ld32.game.entity.Effect;
import net.galrotec.ld32.game.entity.Enemy;
import net.galrotec.ld32.game.entity.Entity;
import net.galrotec.ld32.game.entity.Player;
import net.galrotec.ld32.game.entity.SyringeSpin;

public class KenekLaser extends Bullet {

	private static final float speed = 1.0f;

	public KenekLaser(Game game, Entity parent, float rad) {
		super(game, parent);
		x = parent.x() + parent.w() / 2;
		y = parent.y() + parent.h() / 2;

		xvel = (float) Math.cos(rad) * speed;
		yvel = (float) Math.sin(rad) * speed;
		// Bullet's w() and h() turn this into a square box of side 24√2 ≈ 33.9.
		w = 24;
		h = 24;
	}

	@Override
	public void collide(Entity entity) {
		// Checks run in order, so the parent is skipped even if it is a Player. Any non-bullet
		// entity of an unlisted type destroys the laser.
		if (entity == parent) {
			return;
		} else if (entity instanceof Effect) {
			return;
		} else if (entity instanceof SyringeSpin) {
			return;
		} else if (entity instanceof Enemy) {
			return;
		} else if (entity instanceof Player) {
			entity.hurt(5);
			die();
		} else if (entity instanceof Bullet) {
			// ignore other bullet
		} else {
			die();
		}
	}

	@Override
	public void render(Graphics g) {
		// The image is drawn unrotated at the top-left of the enlarged box.
		g.drawImage(Resource.loadImage("res/images/kenek laser.png"),
				(int) x(), (int) y(), null);
	}

}
