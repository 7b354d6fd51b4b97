package net.galrotec.ld32.game;

import java.awt.Graphics;

import net.galrotec.ld32.Physics;
import net.galrotec.ld32.game.entity.Entity;

public class Camera {
	private float lerp;
	private Entity target;
	private float x, y;
	
	public Camera(float lerp) {
		this.lerp = lerp;
		this.target = null;
	}
	
	public void update() {
		// Closes the lerp fraction of the gap to the target's centre on each update: at 0.1, going
		// from 0 toward 100 gives 10. setTarget must be called first.
		x = Physics.lerp(x, target.x()+target.w()/2.0f, lerp);
		y = Physics.lerp(y, target.y()+target.h()/2.0f, lerp);
	}
	
	/**
	 * Returns a new Graphics object offset by the camera's position for easy drawing.
	 * @param g Base Graphics object to transform.
	 * @return Transformed graphics object to draw to.
	 */
	public Graphics transform(Graphics g) {
		Graphics g2 = g.create();
		// Maps the camera point to 400,300, the centre of the 800x600 view. The caller disposes of
		// the copy.
		g2.translate(-(int) (x-400), -(int) (y-300));
		return g2;
	}
	
	public void setTarget(Entity target) {
		this.target = target;
		x = target.x();
		y = target.y();
	}
	
	public float x() {
		return x;
	}
	
	public float y() {
		return y;
	}
}
