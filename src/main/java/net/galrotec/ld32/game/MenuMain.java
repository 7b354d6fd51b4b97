/*
 * Title screen with a wrapping three-item list. Z on PLAY closes this menu. HELP and ABOUT open
 * screens whose parent is this menu, so Z there returns here.
 */
package net.galrotec.ld32.game;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.KeyEvent;

import net.galrotec.ld32.Input;
import net.galrotec.ld32.Resource;

public class MenuMain extends Menu {
	int selection;
	String[] options;
	
	public MenuMain(Game game, Menu parent) {
		super(game, parent);
		options = new String[] { "PLAY", "HELP", "ABOUT" };
	}
	
	public void input(Input input) {
		if (input.getKeyPressed(KeyEvent.VK_UP))
			selection = (selection-1+options.length)%(options.length);
		if (input.getKeyPressed(KeyEvent.VK_DOWN))
			selection = (selection+1)%(options.length);
		if (input.getKeyPressed(KeyEvent.VK_Z)) {
			if (selection == 0)
				close();
			if (selection == 1)
				game.setMenu(new MenuHelp(game, this));
			if (selection == 2)
				game.setMenu(new MenuAbout(game, this));
		}
	}
	
	public void render(Graphics g) {
		g.drawImage(Resource.loadImage("res/images/titlescreen overlain.png"), 0, 0, null);
		g.setFont(Resource.loadFont("res/fonts/adrip1.ttf").deriveFont(128.0f));
		// A dark red copy drawn 2 px right and 4 px down, before the red title, acts as its
		// shadow.
		g.setColor(new Color(0.5f, 0, 0));
		g.drawString("Dr. RAMPAGE", 22, 154);
		g.setColor(Color.red);
		g.drawString("Dr. RAMPAGE", 20, 150);
		g.setFont(Resource.loadFont("res/fonts/Comfortaa-Bold.ttf").deriveFont(12.0f));
		Resource.drawOutlinedString("UP / DOWN TO SCROLL - Z TO SELECT", 20, 268, g);
		g.setFont(Resource.loadFont("res/fonts/Comfortaa-Bold.ttf").deriveFont(18.0f));
		for (int i=0; i<options.length; i++) {
			String s = "";
			if (i == selection)
				s += ">";
			s += options[i];
			// Rows are spaced one font height apart, and the selected row gets a '>' prefix.
			Resource.drawOutlinedString(s, 20, 300+i*g.getFontMetrics().getHeight(), g);
		}
	}
}
