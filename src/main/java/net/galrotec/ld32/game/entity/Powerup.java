/*
 * Health kit that vanishes after tick 600, or when the player touches it, which calls addBuff.
 * From tick 480 it blinks, drawn only on alternate 5-tick spans.
 */
package net.galrotec.ld32.game.entity;

import java.awt.Graphics;

import net.galrotec.ld32.Resource;
import net.galrotec.ld32.game.Game;

public class Powerup extends Entity {
	public Powerup(Game game, float x, float y) {
		super(game);
		this.x = x; this.y = y;
		w = 32; h = 32;
	}
	public void update() {
		if (tick > 600) die();
		super.update();
	}
	public void collide(Entity entity) {
		if (entity instanceof Player) {
			((Player)entity).addBuff();
			die();
			Resource.playClip(Resource.loadClip("res/sounds/powerup.wav"));
		}
	}
	public void render(Graphics g) {
		if (tick < 480 || tick / 5 % 2 == 0)
			g.drawImage(Resource.loadImage("res/images/healthkit.png"), (int)x, (int)y, null);
	}
}
