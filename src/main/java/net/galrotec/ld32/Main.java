package net.galrotec.ld32;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.BufferStrategy;

import javax.swing.JFrame;

import net.galrotec.ld32.game.Game;

/**
 * Opens the 800x600 window and runs the game at 60 ticks a second.
 */
public class Main {
	public static void main(String[] args) throws InterruptedException {
		Input input = new Input();
		Canvas canvas = new Canvas();
		canvas.setPreferredSize(new Dimension(800, 600));
		canvas.addKeyListener(input);
		JFrame frame = new JFrame("LD32");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setResizable(false);
		frame.add(canvas);
		frame.pack();
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
		canvas.requestFocus();
		canvas.createBufferStrategy(2);
		BufferStrategy buffer = canvas.getBufferStrategy();
		
		Game game = new Game();
		long next = System.nanoTime();
		while (true) {
			input.latch();
			game.input(input);
			game.update();
			Graphics g = buffer.getDrawGraphics();
			game.render(g);
			g.dispose();
			buffer.show();
			// Sleeps until the next tick is due, 1/60 of a second after the last.
			next += 1000000000L/60;
			long wait = next-System.nanoTime();
			if (wait > 0)
				Thread.sleep(wait/1000000, (int) (wait%1000000));
		}
	}
}
