package net.galrotec.ld32;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.HashSet;

/**
 * Keyboard state. Key events come on the AWT thread; latch() takes them in once per tick, so the
 * state stays the same for the whole tick.
 */
public class Input extends KeyAdapter {
	private final HashSet<Integer> held = new HashSet<Integer>();
	private HashSet<Integer> hits = new HashSet<Integer>(); //went down since the last latch
	private HashSet<Integer> down = new HashSet<Integer>();
	private HashSet<Integer> pressed = new HashSet<Integer>();
	
	public synchronized void keyPressed(KeyEvent e) {
		// Auto-repeat sends more presses while the key is held; only the first one counts.
		if (held.add(e.getKeyCode()))
			hits.add(e.getKeyCode());
	}
	
	public synchronized void keyReleased(KeyEvent e) {
		held.remove(e.getKeyCode());
	}
	
	public synchronized void latch() {
		down = new HashSet<Integer>(held);
		pressed = hits;
		hits = new HashSet<Integer>();
	}
	
	/**
	 * True while the key is held.
	 */
	public boolean getKeyDown(int keyCode) {
		return down.contains(keyCode);
	}
	
	/**
	 * True for the one tick after the key goes down.
	 */
	public boolean getKeyPressed(int keyCode) {
		return pressed.contains(keyCode);
	}
}
