/*
 * Base for menu screens: update counts ticks for animation, and close restores the parent menu, or
 * resumes play when the parent is null.
 */
package net.galrotec.ld32.game;

import java.awt.Graphics;

import net.galrotec.ld32.Input;

public class Menu {
	protected Game game;
	protected Menu parent;
	protected int tick;
	
	public Menu(Game game, Menu parent) {
		this.game = game;
		this.parent = parent;
	}
	public void input(Input input) { }
	
	public void update() {
		tick++;
	}
	
	public void render(Graphics g) { }
	
	public void close() {
		game.setMenu(parent);
	}
}
