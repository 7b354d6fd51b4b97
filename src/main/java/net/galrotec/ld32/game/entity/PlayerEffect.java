/*
 * Player death effect that opens the game-over menu with the score once its animation and linger
 * finish.
 */
package net.galrotec.ld32.game.entity;

import net.galrotec.ld32.game.Game;
import net.galrotec.ld32.game.MenuGameOver;

public class PlayerEffect extends Effect {
	public PlayerEffect(Game game, Entity source) {
		super(game, source);
	}
	public void die() {
		super.die();
		game.setMenu(new MenuGameOver(game, null, game.score()));
	}
}
