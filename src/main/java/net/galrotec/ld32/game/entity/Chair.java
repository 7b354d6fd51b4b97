/*
 * Scenery with no update logic: the constructor picks a random index from 0 to 3, which selects
 * the tile drawn from the four-tile chair sheet, anchored at the bottom centre of the box.
 */
package net.galrotec.ld32.game.entity;

import java.awt.Graphics;

import net.galrotec.ld32.Resource;
import net.galrotec.ld32.Tilesheet;
import net.galrotec.ld32.game.Game;

public class Chair extends Entity {
	private static final Tilesheet tilesheet = new Tilesheet(Resource.loadImage("res/images/chair.png"), 4, 1);
	private int dir;
	public Chair(Game game, float x, float y) {
		super(game);
		this.x = x; this.y = y;
		dir = (int)Math.floor(Math.random() * 4);
		w = 16; h = 28;
	}
	public void render(Graphics g) {
		tilesheet.renderPinned(g, (int)(x + w/2), (int)(y + h), 0, 1, 0, dir);
	}
}
