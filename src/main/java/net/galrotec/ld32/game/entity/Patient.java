/*
 * Wandering enemy that uses one of two randomly chosen sprite sets. At random intervals it makes a
 * choice: throw a projectile at the player, walk toward the player, walk in a random direction, or
 * stand facing dir. The velocity it picks stays in place until the next choice, 20 to 79 ticks
 * later.
 */
package net.galrotec.ld32.game.entity;

import java.awt.Graphics;

import net.galrotec.ld32.Animation;
import net.galrotec.ld32.Resource;
import net.galrotec.ld32.game.Game;
import net.galrotec.ld32.game.entity.bullet.PatientProjectile;

public class Patient extends Enemy {
	private static final float speed = 1.0f;
	private final Animation stand;
	private final Animation walkRight;
	private final Animation walkUp;
	private final Animation walkLeft;
	private final Animation walkDown;
	private Animation current;
	private int dir;
	private int lastMove;
	private int nextMove;
	public Patient(Game game, float x, float y) {
		super(game);
		this.x = x; this.y = y;
		w = 16; h = 35;
		health = 2;
		score = 10;
		
		int type = (int)Math.floor(Math.random() * 2);
		stand = new Animation(Resource.loadImage("res/images/people/patient" + type + " turning.png"), 4, 1);
		walkRight = new Animation(Resource.loadImage("res/images/people/patient" + type + " walk right.png"), 8, 1);
		walkUp = new Animation(Resource.loadImage("res/images/people/patient" + type + " walk up.png"), 8, 1);
		walkLeft = new Animation(Resource.loadImage("res/images/people/patient" + type + " walk left.png"), 8, 1);
		walkDown = new Animation(Resource.loadImage("res/images/people/patient" + type + " walk down.png"), 8, 1);

		current = stand;
		dir = 0;
		
		lastMove = 0;
		nextMove = 0;
	}
	public void update() {
		// lastMove and nextMove start at 0, so the first update already makes a choice.
		if (tick - lastMove >= nextMove) {
			boolean moving = false;
			// Each branch rolls a new number, so the odds are 7% throw, about 37% walk toward the
			// player (0.93×0.4), about 42% random walk (0.93×0.6×0.75) and about 14% stand; a
			// throw also leaves the patient standing.
			if (Math.random() < 0.07) {
				// The sound plays only near the camera, but the projectile is spawned either way.
				if (onScreen(game.camera()))
					Resource.playClip(Resource.loadClip("res/sounds/throw.wav"));
				game.addEntity(new PatientProjectile(game, this, (float)Math.atan2(game.player().y() - y, game.player().x() - x)));
				dir = getDirTo(game.player());
			}
			else if (Math.random() < 0.4) {
				dir = getDirTo(game.player());
				moving = true;
			}
			else if (Math.random() < 0.75) {
				dir = (int)Math.floor(Math.random() * 4);
				moving = true;
			}

			if (moving) {
				switch (dir) {
				case 0:
					current = walkRight;
					xvel = speed; yvel = 0;
					break;
				case 1:
					current = walkUp;
					xvel = 0; yvel = -speed;
					break;
				case 2:
					current = walkLeft;
					xvel = -speed; yvel = 0;
					break;
				case 3:
					current = walkDown;
					xvel = 0; yvel = speed;
					break;
				}
			}
			else {
				xvel = 0; yvel = 0;
				current = stand;
				// The standing sheet has one frame per direction, so dir picks the facing frame.
				current.setFrame(dir);
			}
			
			nextMove = 20 + (int)(Math.random() * 60);
			lastMove = tick;
		}
		
		if (xvel != 0 || yvel != 0) current.setFrame(tick / 5 % current.getSize());

		super.update();
	}
	public void render(Graphics g) {
		current.renderPinned(g, (int)(x + w/2), (int)(y + h), 0, 1);
	}
}
