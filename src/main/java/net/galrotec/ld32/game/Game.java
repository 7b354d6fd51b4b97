/*
 * Runs one play session. Each update either hands control to the current menu, or spawns enemies
 * on a score-driven difficulty schedule, advances particles and entities, resolves pairwise
 * collisions and moves the camera. While menu is non-null, input, update and render all go to it
 * instead, and setting it to null resumes play. Rendering draws a bordered tile floor, entities
 * and particles through the camera's offset Graphics, then draws the score and health UI in fixed
 * screen space. restart rebuilds the same state the constructor sets up.
 */
package net.galrotec.ld32.game;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import net.galrotec.ld32.Input;
import net.galrotec.ld32.Physics;
import net.galrotec.ld32.Resource;
import net.galrotec.ld32.Tilesheet;
import net.galrotec.ld32.game.entity.CDCAgent;
import net.galrotec.ld32.game.entity.Enemy;
import net.galrotec.ld32.game.entity.Entity;
import net.galrotec.ld32.game.entity.KenekRobot;
import net.galrotec.ld32.game.entity.Patient;
import net.galrotec.ld32.game.entity.Player;
import net.galrotec.ld32.game.entity.Powerup;
import net.galrotec.ld32.game.entity.Syringe;
import net.galrotec.ld32.game.particle.Particle;

public class Game {
	//there are five difficulties
	//difficulty increases as score surpasses benchmarks
	private static final int[] difficulty_benchmarks = {200, 500, 1000, 2000, 5000};
	//spawn rates, enemy types and maximum spawn counts...
	//in respect to difficulty
	private static final int[] spawn_rates = {60, 90, 90, 80, 60};
	/**
	 * Indexed by difficulty. The spawn code allows CDCAgent from type 2, KenekRobot from 3 and
	 * Syringe from 4, so difficulty 0 spawns only patients and powerups.
	 */
	private static final int[] enemy_types = {1, 2, 3, 4, 4};
	/**
	 * Cap compared against the number of Enemy instances alive, counted fresh each update.
	 */
	private static final int[] spawn_max = {10, 20, 20, 20, 30};
	
	private ArrayList<Particle> particles;
	private ArrayList<Entity> entities;
	private Player player;
	private Camera camera;
	private Tilesheet tilesheet;
	private int twidth, theight;
	/**
	 * Counts gameplay updates only; it does not advance while a menu is open.
	 */
	private int tick;
	private int score;
	private int difficulty;
	private int lastspawn;
	private int dscore, dhealth; //displayed score and health, eased toward the real values.
	private Menu menu;  //if not null, enter menu mode.
	
	public Game() {
		difficulty = 0;
		// Starting at -120 makes the first update spawn at once, since 0-(-120)=120 exceeds every
		// spawn rate.
		lastspawn = -120;
		particles = new ArrayList<Particle>();
		entities = new ArrayList<Entity>();
		player = new Player(this);
		camera = new Camera(0.1f);
		// 3 rows by 4 columns; the floor code below picks tiles as (column, row), with tx up to 3
		// and ty up to 2.
		tilesheet =	new Tilesheet(Resource.loadImage("res/images/tilesheet.png"), 3, 4);
		twidth = 32;
		theight = 32;
		
		entities.add(player);
		// width() and height() read the tilesheet, so it must be assigned before this point.
		player.setX(width()/2);
		player.setY(height()/2);
		// setTarget snaps the camera onto the player, so the first frame does not glide in from
		// the origin.
		camera.setTarget(player);
		
		score = 0;
		dscore = 0;
		dhealth = 0;
		// Play starts at the main menu with no parent, so choosing PLAY closes it to null and
		// gameplay begins.
		menu = new MenuMain(this, null);
	}
	
	public void input(Input input) {
		if (menu != null) {
			menu.input(input);
			return;
		}
		for (int i=0; i<entities.size(); i++)
			entities.get(i).input(input);
		// The pause menu has a null parent, so closing it resumes play.
		if (input.getKeyPressed(KeyEvent.VK_P))
			menu = new MenuPause(this, null);
	}
	
	public void update() {
		if (menu != null) {
			menu.update();
			return;
		}
		//evaluate spawn timers and populations
		int enemycount = 0;
		for (Entity entity : entities)
			if (entity instanceof Enemy)
				enemycount++;
		// Example at difficulty 0: a spawn is tried once more than 60 ticks have passed since
		// lastspawn and fewer than 10 enemies are alive.
		if (tick - lastspawn > spawn_rates[difficulty] && enemycount < spawn_max[difficulty]) {
			Entity entity;
			// Each later roll overrides the earlier choice, so the last roll that succeeds decides
			// the type; at difficulty 4 a 20% Syringe roll replaces anything chosen before it.
			entity = new Patient(this, (float)Math.random()*width(), (float)Math.random()*height());
			if (Math.random() < 0.1)
				entity = new Powerup(this, (float)Math.random()*width(), (float)Math.random()*height());
			if (enemy_types[difficulty] >= 2 && Math.random() < 0.2)
				entity = new CDCAgent(this, (float)Math.random()*width(), (float)Math.random()*height());
			if (enemy_types[difficulty] >= 3 && Math.random() < 0.1)
				entity = new KenekRobot(this, (float)Math.random()*width(), (float)Math.random()*height());
			if (enemy_types[difficulty] >= 4 && Math.random() < 0.2)
				entity = new Syringe(this, (float)Math.random()*width(), (float)Math.random()*height());
			// A spawn refused for being on screen backdates lastspawn by half the rate. With rate
			// 60, lastspawn becomes tick-30, so the retry comes 31 updates later instead of 61.
			if (attemptSpawn(entity))
				lastspawn = tick;
			else
				lastspawn = tick - spawn_rates[difficulty]/2;
		}
		//run particles
		for (int i=0; i<particles.size(); i++) {
			particles.get(i).update();
			// i-- keeps the element that shifts into slot i from being skipped.
			if (particles.get(i).dead())
				particles.remove(i--);
		}
		//run entities
		for (int i=0; i<entities.size(); i++) {
			entities.get(i).update();
			if (entities.get(i).dead())
				entities.remove(i--);
		}
		//check entity-entity collisions
		for (int i=0; i<entities.size(); i++) {
			Entity e1 = entities.get(i);
			// Starting j at i+1 tests each pair once, and both entities are told of the hit.
			for (int j=i+1; j<entities.size(); j++) {
				Entity e2 = entities.get(j);
				if (Physics.colliding(e1, e2)) {
					e1.collide(e2);
					e2.collide(e1);
				}
				// An entity killed by this collision is removed at once, and j-- keeps the next
				// index valid.
				if (entities.get(j).dead())
					entities.remove(j--);
			}
			// e1 may have died in any of its collisions, so it is checked only after all its
			// pairs.
			if (entities.get(i).dead())
				entities.remove(i--);
		}
		//run camera
		camera.update();
		// The displayed values step by at most 1 per update toward the real ones, so a 50-point
		// gain takes 50 updates to show.
		dscore += (int) Math.signum(score - dscore);
		dhealth += (int) Math.signum(player.health() - dhealth);
		tick++;
	}
	
	public void render(Graphics g) {
		if (menu != null) {
			menu.render(g);
			return;
		}
		renderGame(g);
	}
	
	public void renderGame(Graphics g) {
		//fill box thing
		g.setColor(Color.black);
		// Clears the whole 800x600 view, because the world is drawn offset and may not cover it.
		g.fillRect(0, 0, 800, 600);
		//transform graphics
		Graphics g2 = camera.transform(g);
		//draw floor tiles
		for (int x=-1; x<twidth+1; x++)
			for (int y=-2; y<theight+1; y++) {
				// The grid spans one extra column on each side, plus two rows above and one below,
				// for the walls. Interior tiles keep (0,0).
				int tx=0, ty=0;
				// Left column uses (1,1), with (1,0) on the top row and (1,2) on the bottom. The
				// right column mirrors this with column 3, and the middle columns use (2,0), (2,1)
				// and (2,2) for the top, second and bottom rows.
				if (x == -1) {
					tx = 1;
					ty = 1;
					if (y == -2)
						ty = 0;
					if (y == theight)
						ty = 2;
				}else if (x == twidth) {
					tx = 3;
					ty = 1;
					if (y == -2)
						ty = 0;
					if (y == theight)
						ty = 2;
				}else if (y == -2) {
					tx = 2;
					ty = 0;
				}else if (y == -1) {
					tx = 2;
					ty = 1;
				}else if (y == theight) {
					tx = 2;
					ty = 2;
				}
				tilesheet.render(g2, x*tilesheet.getFrameWidth(), y*tilesheet.getFrameHeight(), tx, ty);
			}
		//draw entities
		for (int i=0; i<entities.size(); i++)
			entities.get(i).render(g2);
		//draw particles
		for (int i=0; i<particles.size(); i++)
			particles.get(i).render(g2);
		// Disposes of the camera copy; the UI below is drawn on the untransformed g, so it stays
		// fixed on screen.
		g2.dispose();
		//draw ui
		g.drawImage(Resource.loadImage("res/images/ui.png"), 0, 0, 255, 127, 0, 0, 255, 127, null);
		g.setFont(Resource.loadFont("res/fonts/Comfortaa-Regular.ttf").deriveFont(32.0f));
		g.drawString("SCORE : "+dscore, 10, 50);
		// Example: dhealth 100 gives lerp(0,191,0.5)=95.5, cast to 95 px; 200 fills the full 191.
		int hwidth = (int) Physics.lerp(0, 191, dhealth/200.0f);
		g.drawImage(Resource.loadImage("res/images/ui.png"), 0, 536, 232, 600, 0, 128, 232, 192, null);
		// Copies only the first hwidth pixels of the bar strip, so the bar shrinks from the right.
		g.drawImage(Resource.loadImage("res/images/ui.png"), 36, 557, 36+hwidth, 579, 0, 192, hwidth, 214, null);
	}
	
	public void addParticle(Particle particle) {
		particles.add(particle);
	}
	
	public void addEntity(Entity entity) {
		entities.add(entity);
	}
	
	/**
	 * Adds the entity only when it is off screen, so spawns never pop into view; the caller
	 * handles the retry timing.
	 */
	public boolean attemptSpawn(Entity entity) {
		if (!entity.onScreen(camera)) {
			addEntity(entity);
			return true;
		}
		return false;
	}
	
	public void addScore(int score) {
		this.score += score;
		// Searches from the current difficulty for the first benchmark still above the score.
		// Example: at difficulty 0, a score that reaches 250 fails at i=0 and matches at i=1
		// (250<500), giving difficulty 1. Difficulty never decreases, and it stays put if no
		// benchmark exceeds the score.
		for (int i=difficulty; i<difficulty_benchmarks.length; i++)
			if (this.score < difficulty_benchmarks[i]) {
				difficulty = i;
				break;
			}
	}
	
	public int score() {
		return score;
	}
	
	/**
	 * Mirrors the constructor and ends at the main menu.
	 */
	public void restart() {
		difficulty = 0;
		particles = new ArrayList<Particle>();
		entities = new ArrayList<Entity>();
		player = new Player(this);
		camera = new Camera(0.1f);
		tilesheet =	new Tilesheet(Resource.loadImage("res/images/tilesheet.png"), 3, 4);
		twidth = 32;
		theight = 32;
		
		entities.add(player);
		player.setX(width()/2);
		player.setY(height()/2);
		camera.setTarget(player);
		
		score = 0;
		lastspawn = -120;
		dscore = 0;
		dhealth = 0;
		menu = new MenuMain(this, null);
	}
	
	public Player player() {
		return player;
	}
	
	public Camera camera() {
		return camera;
	}
	
	public int width() {
		// Width in pixels is the frame width times the twidth tile count (32).
		return tilesheet.getFrameWidth()*twidth;
	}
	
	public int height() {
		return tilesheet.getFrameWidth()*theight;
	}
	
	/**
	 * Passing null resumes gameplay.
	 */
	public void setMenu(Menu menu) {
		this.menu = menu;
	}
}
