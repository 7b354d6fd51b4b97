/*
 * Base for projectiles fired by a parent entity. The stored x and y mark the centre, and the
 * bullet dies once it leaves the camera's view.
 */
package net.galrotec.ld32.game.entity.bullet;

import net.galrotec.ld32.game.Game;
import net.galrotec.ld32.game.entity.Entity;

public class Bullet extends Entity {

	protected Entity parent;

	public Bullet(Game game, Entity parent) {
		super(game);
		this.parent = parent;
		forceInBoundaries = false;
	}

	public Entity parent() {
		return parent;
	}

	@Override
	public void update() {
		if (!onScreen(game.camera())) {
			die();
		}

		super.update();
	}

	@Override
	public float x() {
		// Subtracting half the box turns the stored centre into a top-left corner.
		return x - w() / 2;
	}

	@Override
	public float y() {
		return y - h() / 2;
	}

	@Override
	public float w() {
		// Both sides use the diagonal, so 16x8 gives about 17.9. That square covers the sprite at
		// any rotation.
		return (float) Math.sqrt(w * w + h * h);
	}

	@Override
	public float h() {
		return (float) Math.sqrt(w * w + h * h);
	}

}
