/*
 * Shows the final score counting up from zero; Z restarts the game, and the restart also puts a
 * fresh main menu in place of this screen.
 */
package net.galrotec.ld32.game;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.KeyEvent;

import net.galrotec.ld32.Input;
import net.galrotec.ld32.Resource;

public class MenuGameOver extends Menu {
	private int score;
	private int dscore;
	
	public MenuGameOver(Game game, Menu parent, int score) {
		super(game, parent);
		this.score = score;
	}
	
	/**
	 * restart installs a new main menu, so this screen's parent plays no part in leaving it.
	 */
	public void input(Input input) {
		if (input.getKeyPressed(KeyEvent.VK_Z))
			game.restart();
	}
	
	public void update() {
		// Counts up by 5 per update and stops at the real score.
		if (score > dscore)
			dscore = Math.min(dscore + 5, score);
	}
	
	public void render(Graphics g) {
		g.setColor(Color.black);
		g.fillRect(0, 0, 800, 600);
		g.setFont(Resource.loadFont("res/fonts/adrip1.ttf").deriveFont(80.0f));
		Resource.drawOutlinedString("GAME OVER", 20, 52, g);
		g.setFont(Resource.loadFont("res/fonts/Comfortaa-Bold.ttf").deriveFont(64.0f));
		Resource.drawOutlinedString("FINAL SCORE : "+dscore, 100, 300, g);
		g.setFont(Resource.loadFont("res/fonts/Comfortaa-Bold.ttf").deriveFont(18.0f));
		Resource.drawOutlinedString("Z - MAIN MENU", 20, 575, g);
	}
}
