/*
 * Two-half pill thrown by its parent in one of four directions at 6 pixels per tick. It spins
 * while flying, and on hitting an enemy it deals 1 damage and scatters ten Spec particles before
 * dying.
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
import net.galrotec.ld32.game.entity.SyringeSpin;
import net.galrotec.ld32.game.particle.Spec;

public class Pill extends Bullet {

	private static final Tilesheet tilesheet = new Tilesheet(
			Resource.loadImage("res/images/pills.png"), 5, 2);

	private static final float speed = 6.0f;
	// 12 degrees per tick
	private static final float rotateRate = (float) Math.toRadians(12);

	private float rot;
	private int imgr;
	private int imgl;

	public Pill(Game game, Entity parent, int dir) {
		super(game, parent);
		x = parent.x() + parent.w() / 2;
		y = parent.y() + parent.h() / 2;
		// The starting angle is (dir + 1) × 90°, so dir 0 gives 90° and dir 3 gives 360°.
		rot = (dir + 1) / 2f * (float) Math.PI;
		// Each half picks its row on its own, so the two halves can differ.
		imgr = (int) Math.floor(Math.random() * tilesheet.getRows());
		imgl = (int) Math.floor(Math.random() * tilesheet.getRows());

		// 0 = right, 1 = up, 2 = left, 3 = down
		switch (dir) {
		case 0: {
			xvel = speed;
			break;
		}
		case 1: {
			yvel = -speed;
			break;
		}
		case 2: {
			xvel = -speed;
			break;
		}
		case 3: {
			yvel = speed;
			break;
		}
		}

		w = 16;
		// Bullet turns this 16x8 pill into a square box of side about 17.9.
		h = 8;
	}

	@Override
	public void update() {
		rot = (float) ((rot + rotateRate) % (2 * Math.PI));
		super.update();
	}

	@Override
	public void collide(Entity entity) {
		// A Player is not skipped here, unlike in the enemy shots. It falls to the last branch,
		// and the pill dies without dealing damage.
		if (entity == parent) {
			return;
		} else if (entity instanceof Effect) {
			return;
		} else if (entity instanceof SyringeSpin) {
			return;
		} else if (entity instanceof Enemy) {
			entity.hurt(1);
			for (int i = 0; i < 5; i++) {
				// Five specs per half start 16 units up at the pill's centre and use that half's
				// row index as their type.
				game.addParticle(new Spec(x, y, 16, imgl));
			}
			for (int i = 0; i < 5; i++) {
				game.addParticle(new Spec(x, y, 16, imgr));
			}
			die();
		} else if (entity instanceof Bullet) {
			// ignore other bullet
		} else {
			die();
		}
	}

	@Override
	public void render(Graphics g) {
		Graphics2D g2 = (Graphics2D) g.create();
		// The halves rotate about the pill's centre on a copied Graphics. The left half is drawn
		// from x - w/2 and the right half from x, so they meet at the centre.
		g2.rotate(rot, x, y);
		tilesheet.render(g2, (int) (x - w / 2), (int) (y - h / 2), 0, imgl);
		tilesheet.render(g2, (int) x, (int) (y - h / 2), 1, imgr);
		g2.dispose();
	}

}
