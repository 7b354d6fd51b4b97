/*
 * One-shot death animation laid over a dying entity's box. The constructor picks one of four
 * sprite strips at random, and update advances one frame every 5 ticks until the last frame. The
 * effect then lingers and removes itself once more than 60 ticks have passed. render makes the
 * final frame blink after the first 30 ticks of that linger.
 */
package net.galrotec.ld32.game.entity;

import java.awt.Graphics;

import net.galrotec.ld32.Animation;
import net.galrotec.ld32.Resource;
import net.galrotec.ld32.game.Game;

public class Effect extends Entity {
	private Animation anim;
	private int frame;
	private int endtick;
	private boolean ended;
	public Effect(Game game, Entity source) {
		super(game);
		this.x = source.x(); this.y = source.y();
		this.w = source.w(); this.h = source.h();
		frame = 0;
		endtick = 0;
		ended = false;
		int type = (int)Math.floor(Math.random() * 4);
		switch (type) {
		case 0:
			anim = new Animation(Resource.loadImage("res/images/effects/baby.png"), 11, 1);
			break;
		case 1:
			anim = new Animation(Resource.loadImage("res/images/effects/cat.png"), 9, 1);
			break;
		case 2:
			anim = new Animation(Resource.loadImage("res/images/effects/zombie.png"), 18, 1);
			break;
		case 3:
			anim = new Animation(Resource.loadImage("res/images/effects/dust.png"), 18, 1);
			break;
		default:
			anim = null;
			die();
			break;
		}
	}
	public void update() {
		if (!ended) {
			frame++;
			// At 5 ticks per frame, an 11-frame strip reaches its last frame (10) when frame is
			// 50.
			int animframe = frame / 5;
			if (animframe == anim.getSize() - 1) {
				ended = true;
				endtick = tick;
			}
			anim.setFrame(animframe);
		}
		else if (tick - endtick > 60) die();
		super.update();
	}
	public void render(Graphics g) {
		if (!ended || tick - endtick < 30 || tick / 4 % 2 == 0)
			anim.renderPinned(g, (int)(x + w/2), (int)(y + h), 0, 1);
	}
}
