/*
 * Pause overlay that draws the frozen game, dims it and blinks a centred label. P closes to the
 * parent, which resumes play when null, and Q opens the main menu without resetting the game.
 */
package net.galrotec.ld32.game;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.KeyEvent;

import net.galrotec.ld32.Input;
import net.galrotec.ld32.Resource;

public class MenuPause extends Menu {
	
	public MenuPause(Game game, Menu parent) {
		super(game, parent);
	}
	
	public void input(Input input) {
		if (input.getKeyPressed(KeyEvent.VK_P))
			close();
		if (input.getKeyPressed(KeyEvent.VK_Q))
			game.setMenu(new MenuMain(game, null));
	}
	
	public void render(Graphics g) {
		game.renderGame(g);
		g.setColor(new Color(0,0,0,0.5f));
		g.fillRect(0, 0, 800, 600);
		// The label colour flips every 30 ticks.
		if (tick/30%2==0)
			g.setColor(Color.red);
		else
			g.setColor(Color.yellow);
		g.setFont(Resource.loadFont("res/fonts/Comfortaa-Bold.ttf").deriveFont(18.0f));
		FontMetrics fm = g.getFontMetrics();
		// Centres the text: x is (800 - text width)/2, and the baseline is the top of a centred
		// line box plus the ascent.
		g.drawString("GAME PAUSED", (800-fm.stringWidth("GAME PAUSED"))/2, (600-fm.getHeight())/2+fm.getAscent());
		Resource.drawOutlinedString("P - UNPAUSE", 0, 550, g);
		Resource.drawOutlinedString("Q - BACK TO MAIN MENU", 0, 575, g);
	}
}
