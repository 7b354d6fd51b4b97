/*
 * Spinning projectile with a randomly chosen image that flies straight from its parent's centre at
 * 4 pixels per tick. The spin is only visual, and a player it hits takes 1 damage.
 */
package net.galrotec.ld32.game.entity.bullet;

import java.awt.Graphics;
import java.awt.Graphics2D;

import net.galrotec.ld32.Resource;
import net.galrotec.ld32.Tilesheet;
import net.galrotec.ld32.game.Game;
import net.galrotec.ld32.game.entity.Effect;
import net.galrotec.ld32.game.entity.Enemy;
import net.galrotec.ld32.game.entity.Entity;
import net.galrotec.ld32.game.entity.Player;
import net.galrotec.ld32.game.entity.SyringeSpin;

public class PatientProjectile extends Bullet {

	private static final Tilesheet tilesheet = new Tilesheet(
			Resource.loadImage("res/images/patient projectiles.png"), 2, 1);

	private static final float speed = 4.0f;
	// 12 degrees per tick
	private static final float rotateRate = (float) Math.toRadians(12);

	private float rot;
	private int img;

	public PatientProjectile(Game game, Entity parent, float rot) {
		super(game, parent);
		x = parent.x() + parent.w() / 2;
		y = parent.y() + parent.h() / 2;
		this.rot = rot;
		// Math.random() is below 1, so img lies in 0 to getRows() - 1.
		img = (int) Math.floor(Math.random() * tilesheet.getRows());
		// Velocity is fixed here from the starting angle, and later changes to rot do not steer
		// it.
		xvel = speed * (float) Math.cos(rot);
		yvel = speed * (float) Math.sin(rot);
		w = 16;
		h = 16;
	}

	@Override
	public void update() {
		// Adds 12 degrees each tick and wraps at 2π, so a non-negative angle stays below one full
		// turn.
		rot = (float) ((rot + rotateRate) % (2 * Math.PI));
		super.update();
	}

	@Override
	public void collide(Entity entity) {
		// Ignores the parent, effects, SyringeSpin, enemies and bullets, hurts a player, and dies
		// on anything else.
		if (entity == parent) {
			return;
		} else if (entity instanceof Effect) {
			return;
		} else if (entity instanceof SyringeSpin) {
			return;
		} else if (entity instanceof Enemy) {
			return;
		} else if (entity instanceof Player) {
			entity.hurt(1);
			die();
		} else if (entity instanceof Bullet) {
			// ignore other bullet
		} else {
			die();
		}
	}

	@Override
	public void render(Graphics g) {
		// Drawing on a copy keeps the rotation out of the caller's Graphics. Rotating about (x, y)
		// spins the tile around its centre, which is why the tile is placed at x - w/2, y - h/2
		// instead of at x().
		Graphics2D g2 = (Graphics2D) g.create();
		g2.rotate(rot, x, y);
		tilesheet.render(g2, (int) (x - w / 2), (int) (y - h / 2), 0, img);
		g2.dispose();
	}

}
