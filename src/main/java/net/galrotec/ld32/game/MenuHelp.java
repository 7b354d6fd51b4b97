/*
 * Help screen listing the controls and each enemy beside an animated sprite. update derives
 * animation frames and a bob offset from the shared tick, and render draws the sprites pinned
 * beside their descriptions. Z returns to the parent menu.
 */
package net.galrotec.ld32.game;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.KeyEvent;

import net.galrotec.ld32.Animation;
import net.galrotec.ld32.Input;
import net.galrotec.ld32.Resource;

public class MenuHelp extends Menu {
	private final Animation patient, CDC, kenek;
	private float syringey;
	
	public MenuHelp(Game game, Menu parent) {
		super(game, parent);
		// 4 rows by 1 column, so the frames are stacked vertically and frame n is row n.
		patient = new Animation(Resource.loadImage("res/images/people/patient0 turning.png"), 4, 1);
		CDC = new Animation(Resource.loadImage("res/images/people/CDC turning.png"), 4, 1);
		kenek = new Animation(Resource.loadImage("res/images/kenek robot.png"), 3, 1);
	}
	
	public void input(Input input) {
		if (input.getKeyPressed(KeyEvent.VK_Z))
			close();
	}
	
	public void update() {
		// Frames are computed before super.update advances tick. Patient and agent step every 15
		// updates and loop every 60; the robot steps every 5 and loops every 15.
		patient.setFrame(tick/15%4);
		CDC.setFrame(tick/15%4);
		kenek.setFrame(tick/5%3);
		// Bobs the syringe ±5 px; the sine of tick/15 repeats about every 94 updates.
		syringey = (float) (Math.sin(tick/15f)*5);
		super.update();
	}
	
	public void render(Graphics g) {
		g.setColor(Color.black);
		g.fillRect(0, 0, 800, 600);
		g.setFont(Resource.loadFont("res/fonts/Comfortaa-Bold.ttf").deriveFont(32.0f));
		Resource.drawOutlinedString("HELP", 20, 52, g);
		g.setFont(Resource.loadFont("res/fonts/Comfortaa-Bold.ttf").deriveFont(18.0f));
		Resource.drawOutlinedString("ARROW KEYS - MOVE", 20, 100, g);
		Resource.drawOutlinedString("Z - FIRE PILLS", 20, 118, g);
		// Pin (0,0) centres the sprite on (30,200), level with its description.
		patient.renderPinned(g, 30, 200, 0, 0);
		Resource.drawOutlinedString("PATIENT - AN ANGRY PATIENT.  PRONE TO THROWING APPLES.", 80, 200, g);
		CDC.renderPinned(g, 30, 300, 0, 0);
		Resource.drawOutlinedString("CDC AGENT - SPRAYS A DEADLY 'DISENFECTANT' FOAM.", 80, 300, g);
		kenek.renderPinned(g, 30, 400, 0, 0);
		Resource.drawOutlinedString("KENEK ROBOT - USES UV LIGHT TO PURIFY ROOMS.", 80, 400, g);
		// The continuation line sits one font height below the first.
		Resource.drawOutlinedString("IS STILL ANGRY FROM LOSS OF MEDIA HYPE.", 80, 400+g.getFontMetrics().getHeight(), g);
		// syringey moves the image up and down around y=491.
		g.drawImage(Resource.loadImage("res/images/syringe.png"), 5, (int) (491+syringey), null);
		Resource.drawOutlinedString("SYRINGE - PERHAPS A MASSIVE AUTONOMOUS FLYING", 80, 500, g);
		Resource.drawOutlinedString("SYRINGE WASN'T YOUR BEST IDEA.  OR MAYBE IT WAS.", 80, 500+g.getFontMetrics().getHeight(), g);
		Resource.drawOutlinedString("Z - BACK", 20, 575, g);
	}
}
