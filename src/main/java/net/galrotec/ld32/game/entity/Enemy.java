/*
 * Shared base for hostile entities: each hit plays one of two random hit sounds. Death adds score
 * and also spawns an Effect unless a subclass clears effectOnDead.
 */
package net.galrotec.ld32.game.entity;

import net.galrotec.ld32.Resource;
import net.galrotec.ld32.game.Game;

public class Enemy extends Entity {
	protected int score;
	protected boolean effectOnDead = true;
	public Enemy(Game game) {
		super(game);
	}
	public void hurt(int damage) {
		int sound = (int)Math.floor(Math.random() * 2);
		Resource.playClip(Resource.loadClip("res/sounds/hit" + sound + ".wav"));
		super.hurt(damage);
	}
	public void die() {
		if (effectOnDead) game.addEntity(new Effect(game, this));
		game.addScore(score);
		super.die();
	}
}
