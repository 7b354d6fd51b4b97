/*
 * Enemy with three modes. Approaching, it faces the player and eases to speed 2; inside 160 units
 * it slows and has a 3% chance per tick to dash. A dash eases toward speed 7 along the fixed
 * heading until it is over 224 units away. Ending a dash or hitting the player starts a spin. x
 * and y are the sprite centre, and the accessors report a square box around it whose side is the
 * sprite diagonal.
 */
package net.galrotec.ld32.game.entity;

import java.awt.Graphics;
import java.awt.Graphics2D;

import net.galrotec.ld32.Physics;
import net.galrotec.ld32.Resource;
import net.galrotec.ld32.game.Game;

public class Syringe extends Enemy {
	private static final float speed = 2;
	private static final float dash_speed = 7;
	private static final float friction = 0.92f;
	private static final float dash_dist = 160;
	private static final float speed_lerp = 0.05f;
	float rot;
	private float rotRate;
	private boolean candash, dashing, spinning;
	public Syringe(Game game, float x, float y) {
		super(game);
		this.x = x; this.y = y;
		w = 49; h = 18;
		health = 4;
		score = 50;
		forceInBoundaries = false;
		effectOnDead = false;
	}
	public void update() {
		float dist = Physics.distance(this, game.player());
		if (spinning) {
			xvel *= friction; yvel *= friction;
			rot = (rot + rotRate) % (float)(Math.PI * 2);
			// Starting at pi/10 (about 0.314), a 1% decay per tick takes rotRate below 0.07 after
			// roughly 150 ticks, ending the spin.
			rotRate *= 0.99f;
			if (rotRate < 0.07f)
				spinning = false;
		}
		else if (!dashing) {
			rot = Physics.angle(this, game.player());
			if (dist <= dash_dist) {
				candash = true;
				xvel *= friction;
				yvel *= friction;
			}
			else if (dist >= dash_dist + 32) {
				candash = false;
				float vel = Physics.lerp((float)Math.sqrt(xvel * xvel + yvel * yvel), speed, speed_lerp);
				xvel = (float)Math.cos(rot) * vel;
				yvel = (float)Math.sin(rot) * vel;
			}
			if (candash && Math.random() < 0.03) {
				candash = false;
				dashing = true;
				Resource.playClip(Resource.loadClip("res/sounds/dash.wav"));
			}
		}
		else {
			float vel = Physics.lerp((float)Math.sqrt(xvel * xvel + yvel * yvel), dash_speed, speed_lerp);
			xvel = (float)Math.cos(rot) * vel;
			yvel = (float)Math.sin(rot) * vel;
			if (dist > dash_dist + 64) {
				dashing = false;
				spin();
			}
		}
		super.update();
	}
	public void collide(Entity entity) {
		if (spinning) return;
		if (entity instanceof Effect) return;
		if (entity instanceof Player) {
			entity.hurt(10);
			// Bouncing and spinning makes later collide calls return early, so one contact deals
			// 10 damage only once.
			xvel = -xvel; yvel = -yvel; dashing = false; spin();
		}
	}
	public void render(Graphics g) {
		Graphics2D g2 = (Graphics2D)g.create();
		// Rotates about (x, y) and draws the image centred there.
		g2.rotate(rot, x, y);
		g2.drawImage(Resource.loadImage("res/images/syringe.png"), (int)(x - w/2), (int)(y - h/2), null);
		g2.dispose();
	}
	public void die() {
		game.addEntity(new SyringeSpin(game, this));
		super.die();
	}
	public void spin() {
		spinning = true;
		rotRate = (float)(Math.PI / 10);
	}
	public float x() {return x - w()/2;}
	public float y() {return y - h()/2;}
	public float w() {return (float)Math.sqrt(w*w+h*h);}
	public float h() {return (float)Math.sqrt(w*w+h*h);}
	public float rot() {return rot;}
}
