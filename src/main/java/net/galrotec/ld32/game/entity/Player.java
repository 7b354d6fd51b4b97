/*
 * The arrow-key-controlled doctor. input turns the arrow keys into a velocity of 2 per axis and
 * fires a Pill in the facing direction on Z. update picks the standing or walking animation from
 * that velocity and dir, and death spawns a PlayerEffect. Health starts at 200, and addBuff heals
 * 50 up to that cap.
 */
package net.galrotec.ld32.game.entity;

import java.awt.Graphics;
import java.awt.event.KeyEvent;

import net.galrotec.ld32.Animation;
import net.galrotec.ld32.Input;
import net.galrotec.ld32.Resource;
import net.galrotec.ld32.game.Game;
import net.galrotec.ld32.game.entity.bullet.Pill;

public class Player extends Entity {
	private static final float speed = 2;
	private final Animation stand;
	private final Animation walkRight;
	private final Animation walkUp;
	private final Animation walkLeft;
	private final Animation walkDown;
	private Animation current;
	int dir;
	public Player(Game game) {
		super(game);
		stand = new Animation(Resource.loadImage("res/images/doctor turning.png"), 4, 1);
		walkRight = new Animation(Resource.loadImage("res/images/doctor walk right.png"), 8, 1);
		walkUp = new Animation(Resource.loadImage("res/images/doctor walk up.png"), 8, 1);
		walkLeft = new Animation(Resource.loadImage("res/images/doctor walk left.png"), 8, 1);
		walkDown = new Animation(Resource.loadImage("res/images/doctor walk down.png"), 8, 1);
		
		w = 16; h = 35;
		current = walkDown;
		dir = 0;
		health = 200;
	}
	public void input(Input input) {
		int xinput = 0, yinput = 0;
		if (input.getKeyDown(KeyEvent.VK_LEFT))
			xinput--;
		if (input.getKeyDown(KeyEvent.VK_RIGHT))
			xinput++;
		if (input.getKeyDown(KeyEvent.VK_UP))
			yinput--;
		if (input.getKeyDown(KeyEvent.VK_DOWN))
			yinput++;
		// Holding two keys gives 2 on each axis, so diagonal movement covers about 2.83 per tick.
		xvel = speed * xinput; yvel = speed * yinput;
		if (input.getKeyPressed(KeyEvent.VK_Z)) {
			// The pill takes dir from before this call's update, so a shot on the same tick as a
			// turn goes the old way.
			game.addEntity(new Pill(game, this, dir));
		}
		// Horizontal input wins when both axes are held; with no input dir keeps its value, so the
		// standing frame faces the last direction moved.
		if (xinput == 1) dir = 0;
		else if (xinput == -1) dir = 2;
		else if (yinput == 1) dir = 3;
		else if (yinput == -1) dir = 1;
	}
	public void update() {
		if (xvel == 0 && yvel == 0) {
			current = stand;
			current.setFrame(dir);
		}
		else {
			switch (dir) {
			case 0:
				current = walkRight;
				break;
			case 1:
				current = walkUp;
				break;
			case 2:
				current = walkLeft;
				break;
			case 3:
				current = walkDown;
				break;
			}
			// Five ticks per frame, so an 8-frame walk cycle repeats every 40 ticks.
			current.setFrame(tick / 5 % current.getSize());
		}
		super.update();
	}
	public void render(Graphics g) {
		current.renderPinned(g, (int)(x + w/2), (int)(y + h), 0, 1);
	}
	public void hurt(int damage) {
		Resource.playClip(Resource.loadClip("res/sounds/hitplayer.wav"));
		super.hurt(damage);
	}
	public void die() {
		game.addEntity(new PlayerEffect(game, this));
		super.die();
	}
	public void addBuff() {
		health = Math.min(health + 50, 200);
	}
}
