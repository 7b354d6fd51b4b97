/*
 * Static about screen drawn over a black 800x600 fill; Z closes it back to the menu that opened
 * it.
 */
package net.galrotec.ld32.game;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.KeyEvent;

import net.galrotec.ld32.Input;
import net.galrotec.ld32.Resource;

public class MenuAbout extends Menu {
	
	public MenuAbout(Game game, Menu parent) {
		super(game, parent);
	}
	
	public void input(Input input) {
		if (input.getKeyPressed(KeyEvent.VK_Z))
			close();
	}
	
	public void render(Graphics g) {
		g.setColor(Color.black);
		g.fillRect(0, 0, 800, 600);
		g.setFont(Resource.loadFont("res/fonts/Comfortaa-Bold.ttf").deriveFont(32.0f));
		Resource.drawOutlinedString("ABOUT", 20, 52, g);
		// Every string after this switch uses 18 points; lines at x=40 are indented under CREDITS.
		g.setFont(Resource.loadFont("res/fonts/Comfortaa-Bold.ttf").deriveFont(18.0f));
		Resource.drawOutlinedString("MADE IN 48 HOURS FOR LUDUM DARE 32", 20, 100, g);
		Resource.drawOutlinedString("MADE BY PIXELSMITH (VISIT @ WWW.PIXELSMITH.EXAMPLE)", 20, 120, g);
		Resource.drawOutlinedString("CREDITS:", 20, 140, g);
		Resource.drawOutlinedString("'COMFORTAA' FONT BY ALEX MORROW", 40, 160, g);
		Resource.drawOutlinedString("'A DRIPPING MARKER' FONT BY SAM CARVER", 40, 180, g);
		Resource.drawOutlinedString("THANKS FOR PLAYING", 20, 250, g);
		Resource.drawOutlinedString("Z - BACK", 20, 575, g);
	}
}
