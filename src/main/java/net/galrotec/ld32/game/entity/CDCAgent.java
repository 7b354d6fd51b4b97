/*
 * Enemy that walks straight at the player until within 96 units. It then stands still and sprays
 * foam in a sweeping arc for about 120 ticks before chasing again. update switches between chasing
 * and spraying using firing and firetick. It then picks a walking animation from getDirTo and
 * leaves Entity.update to apply the velocity and advance tick.
 */
package net.galrotec.ld32.game.entity;

import java.awt.Graphics;

import net.galrotec.ld32.Animation;
import net.galrotec.ld32.Physics;
import net.galrotec.ld32.Resource;
import net.galrotec.ld32.game.Game;
import net.galrotec.ld32.game.entity.bullet.CDCFoam;

public class CDCAgent extends Enemy {
	private static final float speed = 1.2f;
	private static final float firedist = 96;
	private static final float firerange = 0.6f;
	private final Animation stand = new Animation(Resource.loadImage("res/images/people/CDC turning.png"), 4, 1);
	private final Animation walkRight = new Animation(Resource.loadImage("res/images/people/CDC walk right.png"), 8, 1);
	private final Animation walkUp = new Animation(Resource.loadImage("res/images/people/CDC walk up.png"), 8, 1);
	private final Animation walkLeft = new Animation(Resource.loadImage("res/images/people/CDC walk left.png"), 8, 1);
	private final Animation walkDown = new Animation(Resource.loadImage("res/images/people/CDC walk down.png"), 8, 1);
	private Animation current;
	private int dir;
	private boolean firing;
	private int firetick;
	public CDCAgent(Game game, float x, float y) {
		super(game);
		this.x = x; this.y = y;
		w = 16; h = 35;
		health = 4;
		this.score = 50;
		current = stand;
		dir = 0;
	}
	public void update() {
		if (!firing) {
			float dist = Physics.distance(this, game.player());
			if (dist < firedist) {
				Resource.playClip(Resource.loadClip("res/sounds/foamspray.wav"));
				firing = true;
				firetick = tick;
			}
			// Dividing the offset by dist gives a velocity of length speed; for example an offset
			// of (30, 40) at dist 50 gives (0.72, 0.96).
			xvel = (game.player().x() - x) * speed / dist;
			yvel = (game.player().y() - y) * speed / dist;
		}
		else {
			xvel = 0; yvel = 0;
			// Spawns one foam shot every second tick, aimed from the agent's centre at the player.
			// The sine term swings the aim up to 0.6 radians either way over about 94 ticks, and
			// the -0.3 shifts the whole arc.
			if (tick % 2 == 0)
				game.addEntity(new CDCFoam(game, this, (float)(Math.atan2(
						game.player().y() - (y + h/2),
						game.player().x() - (x + w/2)
				) + Math.sin(tick / 15.0) * firerange - 0.3f)));
			// Spraying ends once more than 120 ticks have passed since firetick, and distance is
			// checked again on the next update.
			if (tick - firetick > 120)
				firing = false;
		}
		
		dir = getDirTo(game.player());
		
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

		if (xvel != 0 || yvel != 0) current.setFrame(tick / 5 % current.getSize());
		
		super.update();
	}
	public void render(Graphics g) {
		current.renderPinned(g, (int)(x + w/2), (int)(y + h), 0, 1);
	}
}
