package net.galrotec.ld32;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

import net.galrotec.ld32.game.entity.Powerup;

/**
 * The rules that play rests on: collisions, directions, tile drawing and key presses.
 */
public class EngineTest {
	
	@Test
	public void boxesCollideUpToTouchingEdges() {
		// A health kit is a 32x32 box.
		Powerup a = new Powerup(null, 0, 0);
		assertTrue(Physics.colliding(a, new Powerup(null, 32, 32)));
		assertTrue(Physics.colliding(new Powerup(null, -32, 0), a));
		assertFalse(Physics.colliding(a, new Powerup(null, 33, 0)));
		assertFalse(Physics.colliding(a, new Powerup(null, 0, -33)));
	}
	
	@Test
	public void directionsRunRightUpLeftDown() {
		Powerup a = new Powerup(null, 0, 0);
		assertEquals(0, a.getDirTo(new Powerup(null, 10, 3)));
		assertEquals(1, a.getDirTo(new Powerup(null, 3, -10)));
		assertEquals(2, a.getDirTo(new Powerup(null, -10, -3)));
		assertEquals(3, a.getDirTo(new Powerup(null, -3, 10)));
	}
	
	@Test
	public void tilesAreChosenByColumnAndRowAndPinned() {
		// 2 columns x 3 rows of 2x2 tiles, each tile its own colour: column*10 + row.
		BufferedImage src = new BufferedImage(4, 6, BufferedImage.TYPE_INT_RGB);
		for (int x=0; x<4; x++)
			for (int y=0; y<6; y++)
				src.setRGB(x, y, x/2*10+y/2+1);
		Animation sheet = new Animation(src, 3, 2);
		assertEquals(2, sheet.getFrameWidth());
		assertEquals(2, sheet.getFrameHeight());
		assertEquals(6, sheet.getSize());
		
		BufferedImage dst = new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB);
		Graphics g = dst.getGraphics();
		sheet.render(g, 0, 0, 1, 2);
		assertEquals(13, dst.getRGB(1, 1) & 0xffffff);
		assertEquals(0, dst.getRGB(2, 2) & 0xffffff);
		// Frames run row by row: frame 3 is column 1, row 1.
		sheet.setFrame(3);
		sheet.render(g, 4, 0);
		assertEquals(12, dst.getRGB(4, 0) & 0xffffff);
		// Bottom centre on 10,10: the tile covers 9..10 across and 8..9 down.
		sheet.renderPinned(g, 10, 10, 0, 1, 0, 1);
		assertEquals(2, dst.getRGB(9, 8) & 0xffffff);
		assertEquals(2, dst.getRGB(10, 9) & 0xffffff);
		assertEquals(0, dst.getRGB(11, 10) & 0xffffff);
		assertEquals(0, dst.getRGB(8, 7) & 0xffffff);
		// Top-left on 16,16.
		sheet.renderPinned(g, 16, 16, -1, -1, 1, 0);
		assertEquals(11, dst.getRGB(16, 16) & 0xffffff);
		assertEquals(0, dst.getRGB(15, 15) & 0xffffff);
	}
	
	@Test
	public void aKeyIsPressedForOneTickAndDownWhileHeld() {
		Input input = new Input();
		Canvas window = new Canvas();
		KeyEvent z = new KeyEvent(window, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_Z, 'z');
		input.keyPressed(z);
		input.latch();
		assertTrue(input.getKeyPressed(KeyEvent.VK_Z));
		assertTrue(input.getKeyDown(KeyEvent.VK_Z));
		assertFalse(input.getKeyPressed(KeyEvent.VK_X));
		// Held, and auto-repeated: down, but not pressed again.
		input.latch();
		input.keyPressed(z);
		input.latch();
		assertFalse(input.getKeyPressed(KeyEvent.VK_Z));
		assertTrue(input.getKeyDown(KeyEvent.VK_Z));
		input.keyReleased(new KeyEvent(window, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_Z, 'z'));
		input.latch();
		assertFalse(input.getKeyDown(KeyEvent.VK_Z));
		// A tap between two ticks still counts once.
		input.keyPressed(z);
		input.keyReleased(new KeyEvent(window, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_Z, 'z'));
		input.latch();
		assertTrue(input.getKeyPressed(KeyEvent.VK_Z));
		input.latch();
		assertFalse(input.getKeyPressed(KeyEvent.VK_Z));
	}
}
