/*
 * Plays whole rounds through Game's public calls and, where Game offers no getter, reads its
 * private fields (menu, entities, score, difficulty) by reflection, so renaming those fields
 * breaks these tests. Keys go through press, release and tick in the order Main uses. tap holds a
 * key for exactly one tick, which is what getKeyPressed needs to see it once. play relies on the
 * main menu's selection starting on its first entry, which starts a game.
 */
package net.galrotec.ld32.game;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Canvas;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import org.junit.jupiter.api.Test;

import net.galrotec.ld32.Input;
import net.galrotec.ld32.game.entity.CDCAgent;
import net.galrotec.ld32.game.entity.Enemy;
import net.galrotec.ld32.game.entity.Entity;
import net.galrotec.ld32.game.entity.Patient;
import net.galrotec.ld32.game.entity.Player;
import net.galrotec.ld32.game.entity.Powerup;
import net.galrotec.ld32.game.entity.Syringe;
import net.galrotec.ld32.game.entity.bullet.PatientProjectile;
import net.galrotec.ld32.game.entity.bullet.Pill;

/**
 * Drives one Game as Main does: keys reach Input as the window's key listener gets them, and each
 * tick latches Input, then runs input and update.
 */
public class GameTest {
	/**
	 * One Canvas is the source of every event, since KeyEvent refuses a null source; Input never
	 * looks at it.
	 */
	private static final Canvas window = new Canvas();
	/**
	 * JUnit creates a new GameTest for each test method by default, so each test starts with an
	 * empty Input and a Game at its main menu.
	 */
	private final Input input = new Input();
	private final Game game = new Game();
	
	private void press(int key) {
		input.keyPressed(new KeyEvent(window, KeyEvent.KEY_PRESSED, 0, 0, key, KeyEvent.CHAR_UNDEFINED));
	}
	
	private void release(int key) {
		input.keyReleased(new KeyEvent(window, KeyEvent.KEY_RELEASED, 0, 0, key, KeyEvent.CHAR_UNDEFINED));
	}
	
	/**
	 * Main's loop without rendering: latch comes first, so game.input sees the presses made since
	 * the last tick.
	 */
	private void tick() {
		input.latch();
		game.input(input);
		game.update();
	}
	
	/**
	 * Releases only after the tick, so the key is down and pressed for that one tick; since held
	 * is cleared, a later press of the same key counts again.
	 */
	private void tap(int key) {
		press(key);
		tick();
		release(key);
	}
	
	/**
	 * getDeclaredField looks only at the object's own class, so a field inherited from a parent
	 * class gives NoSuchFieldException.
	 */
	private Object field(Object owner, String name) throws ReflectiveOperationException {
		java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}
	
	private Menu menu() throws ReflectiveOperationException {
		return (Menu) field(game, "menu");
	}
	
	@SuppressWarnings("unchecked")
	private ArrayList<Entity> entities() throws ReflectiveOperationException {
		return (ArrayList<Entity>) field(game, "entities");
	}
	
	/**
	 * Draws into an off-screen image the size of Main's canvas, so render runs without a window.
	 */
	private void render() {
		game.render(new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB).getGraphics());
	}
	
	/** Starts play from the main menu, where a new game opens. */
	private Player play() throws ReflectiveOperationException {
		tap(KeyEvent.VK_Z);
		assertNull(menu());
		return game.player();
	}
	
	/**
	 * The selection wraps: up from 0 gives 2 and down from 2 gives 0, so there are three entries,
	 * play, help and about, and the selection is kept while a sub-screen is open.
	 */
	@Test
	public void mainMenuScrollsAndOpensEachScreen() throws ReflectiveOperationException {
		MenuMain main = (MenuMain) menu();
		render();
		tap(KeyEvent.VK_UP);
		assertEquals(2, main.selection);
		tap(KeyEvent.VK_DOWN);
		assertEquals(0, main.selection);
		tap(KeyEvent.VK_DOWN);
		tap(KeyEvent.VK_Z);
		assertTrue(menu() instanceof MenuHelp);
		tick();
		render();
		tap(KeyEvent.VK_Z);
		assertSame(main, menu());
		tap(KeyEvent.VK_DOWN);
		tap(KeyEvent.VK_Z);
		assertTrue(menu() instanceof MenuAbout);
		render();
		tap(KeyEvent.VK_Z);
		assertSame(main, menu());
		tap(KeyEvent.VK_DOWN);
		assertEquals(0, main.selection);
		play();
		render();
	}
	
	@Test
	public void doctorWalksUpToTheWallsAndPillsKillAPatient() throws ReflectiveOperationException {
		Player doctor = play();
		Patient patient = new Patient(game, doctor.x()-60, doctor.y());
		game.addEntity(patient);
		float x = doctor.x();
		// One tick with LEFT down moves the doctor 2 to the left.
		press(KeyEvent.VK_LEFT);
		tick();
		release(KeyEvent.VK_LEFT);
		assertEquals(x-2, doctor.x());
		// Health goes 2, 1, 0: each pill flies left at 6 a tick, reaching a patient 60 away in
		// about 10 ticks, within the 30 allowed, and the kill adds 10 to the score.
		for (int hit=1; hit<=2; hit++) {
			tap(KeyEvent.VK_Z);
			for (Entity e : entities())
				if (e instanceof Pill)
					assertEquals(-6, e.xvel());
			for (int i=0; i<30 && patient.health() > 2-hit; i++)
				tick();
			assertEquals(2-hit, patient.health());
		}
		assertTrue(patient.dead());
		assertEquals(10, game.score());
		
		// Starting 3 short of the right edge, one move of 2 leaves it 1 short; the next move is
		// cut to the edge, and the third tick shows it stays there.
		press(KeyEvent.VK_RIGHT);
		doctor.setX(game.width()-doctor.w()-3);
		tick();
		assertEquals(game.width()-doctor.w()-1, doctor.x());
		tick();
		tick();
		assertEquals(game.width()-doctor.w(), doctor.x());
	}
	
	@Test
	public void enemyShotsHurtTheDoctor() throws ReflectiveOperationException {
		Player doctor = play();
		// The projectile is thrown as a patient throws it, by one that takes no further part.
		Patient thrower = new Patient(game, doctor.x()+60, doctor.y());
		// An angle of pi aims the shot at the doctor, 60 to the left of the thrower.
		game.addEntity(new PatientProjectile(game, thrower, (float) Math.PI));
		for (int i=0; i<30 && doctor.health() == 200; i++)
			tick();
		assertEquals(199, doctor.health());
		
		// Health starts at 199, which is odd, so staying odd shows the agent's hits take an even
		// total.
		game.addEntity(new CDCAgent(game, doctor.x()+50, doctor.y()));
		for (int i=0; i<60 && doctor.health() > 195; i++)
			tick();
		assertTrue(doctor.health() <= 195);
		assertEquals(1, doctor.health()%2);
	}
	
	@Test
	public void healthKitHealsFiftyUpTo200() throws ReflectiveOperationException {
		Player doctor = play();
		// 200-60 gives 140; one kit gives 190, a second would give 240 but stops at 200, and a
		// used kit leaves the entity list.
		doctor.hurt(60);
		game.addEntity(new Powerup(game, doctor.x(), doctor.y()));
		tick();
		assertEquals(190, doctor.health());
		Powerup kit = new Powerup(game, doctor.x(), doctor.y());
		game.addEntity(kit);
		tick();
		assertEquals(200, doctor.health());
		assertFalse(entities().contains(kit));
	}
	
	@Test
	public void pauseStopsAndResumesPlayAndQuitsToTheMainMenu() throws ReflectiveOperationException {
		Player doctor = play();
		// RIGHT stays held through the pause, so an unchanged x shows that the pause stops play,
		// not that no key was down.
		press(KeyEvent.VK_RIGHT);
		tap(KeyEvent.VK_P);
		assertTrue(menu() instanceof MenuPause);
		float x = doctor.x();
		for (int i=0; i<10; i++)
			tick();
		assertEquals(x, doctor.x());
		render();
		tap(KeyEvent.VK_P);
		assertNull(menu());
		tick();
		assertTrue(doctor.x() > x);
		tap(KeyEvent.VK_P);
		tap(KeyEvent.VK_Q);
		assertTrue(menu() instanceof MenuMain);
	}
	
	@Test
	public void gameOverShowsTheScoreAndPlayStartsAFreshRound() throws ReflectiveOperationException {
		Player doctor = play();
		// The score is set before the death so the game-over screen can be checked to carry it; up
		// to 300 ticks pass before that screen must show, with no menu in between.
		game.addScore(600);
		doctor.hurt(200);
		for (int i=0; i<300 && !(menu() instanceof MenuGameOver); i++) {
			assertNull(menu());
			tick();
		}
		assertTrue(menu() instanceof MenuGameOver);
		assertEquals(600, field(menu(), "score"));
		render();
		tap(KeyEvent.VK_Z);
		assertTrue(menu() instanceof MenuMain);
		Player next = play();
		assertNotSame(doctor, next);
		assertEquals(200, next.health());
		assertEquals(0, game.score());
		assertEquals(0, field(game, "difficulty"));
	}
	
	@Test
	public void enemiesSpawnOffScreenAndScoreRaisesTheDifficulty() throws ReflectiveOperationException {
		play();
		for (int i=0; i<100; i++)
			game.camera().update();
		// Score 500 gives difficulty 2; totals of 999, 1000 and 2000 below give 2, 3 and 4, and
		// bringing the score back down leaves it at 4.
		game.addScore(500);
		assertEquals(2, field(game, "difficulty"));
		// Each spawn is checked where it stood before its first move, then cleared away, so that
		// the cap never stops spawning.
		int spawns = 0;
		for (int i=0; i<15000; i++) {
			tick();
			for (Entity e : new ArrayList<Entity>(entities()))
				if (e instanceof Enemy || e instanceof Powerup) {
					assertFalse(e instanceof Syringe, "syringe at difficulty 2");
					e.setX(e.x()-e.xvel());
					e.setY(e.y()-e.yvel());
					assertFalse(e.onScreen(game.camera()), "spawned on screen");
					entities().remove(e);
					spawns++;
				}
		}
		assertTrue(spawns > 50);
		
		game.addScore(499);
		assertEquals(2, field(game, "difficulty"));
		game.addScore(1);
		assertEquals(3, field(game, "difficulty"));
		game.addScore(1000);
		assertEquals(4, field(game, "difficulty"));
		game.addScore(-2000);
		assertEquals(4, field(game, "difficulty"));
	}
}
