/*
 * Base for game objects, where input, collide and render are empty hooks for subclasses. update
 * adds velocity to position and keeps the box inside the game area unless forceInBoundaries is
 * false. It also counts the ticks that subclasses use for timing. hurt lowers health, and die only
 * sets the dead flag.
 */
package net.galrotec.ld32.game.entity;

import java.awt.Graphics;

import net.galrotec.ld32.Input;
import net.galrotec.ld32.game.Camera;
import net.galrotec.ld32.game.Game;

public abstract class Entity {
	protected Game game;
	protected float x, y;
	protected float w, h;
	protected float xvel, yvel;
	protected int tick;
	protected boolean dead;
	protected int health = 1;
	protected boolean forceInBoundaries = true;
	public Entity(Game game) {
		this.game = game;
	}
	public void input(Input input) { }
	public void update() {
		x += xvel; y += yvel;
		// Clamping runs after the move, so an entity pushed past an edge stops flush against it.
		// Subclasses must set velocity before calling super.update for it to apply this tick.
		if (forceInBoundaries) {
			if (x < 0) x = 0;
			if (x + w > game.width()) x = game.width() - w;
			if (y < 0) y = 0;
			if (y + h > game.height()) y = game.height() - h;
		}
		tick++;
	}
	public void collide(Entity entity) { }
	public void render(Graphics g) { }
	public int getDirTo(Entity entity) {
		// Maps the angle toward the other entity to 0 right, 1 up, 2 left, 3 down; screen y grows
		// downward, so a negative angle means up.
		float theta = (float)Math.atan2(entity.y() - y, entity.x() - x);
		if (theta > -Math.PI/4 && theta < Math.PI/4) return 0;
		else if (theta >= -3*Math.PI/4 && theta < -Math.PI/4) return 1;
		else if (theta >= Math.PI/4 && theta < 3*Math.PI/4) return 3;
		else return 2;
	}
	public boolean onScreen(Camera camera) {
		// Counts as on screen if the box overlaps a region reaching 400 units left and right and
		// 300 up and down from the camera point.
		if (x() + w() < camera.x() - 400) return false;
		if (x() > camera.x() + 400) return false;
		if (y() + h() < camera.y() - 300) return false;
		if (y() > camera.y() + 300) return false;
		return true;
	}
	public float x() {
		return x;
	}
	public void setX(float x) {
		this.x = x;
	}
	public float y() {
		return y;
	}
	public void setY(float y) {
		this.y = y;
	}
	public float xvel() {
		return xvel;
	}
	public void setXvel(float xvel) {
		this.xvel = xvel;
	}
	public float yvel() {
		return yvel;
	}
	public void setYvel(float yvel) {
		this.yvel = yvel;
	}
	public float w() {
		return w;
	}
	public float h() {
		return h;
	}
	public int health() {
		return health;
	}
	public void hurt(int damage) {
		health -= damage;
		if (health <= 0)
			die();
	}
	public void die() {
		dead = true;
	}
	public boolean dead() {
		return dead;
	}
}
