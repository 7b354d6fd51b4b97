package net.galrotec.ld32;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

/**
 * Extension of the drawable tilesheet class that features a member 'frame' for easy animation.
 * @see Tilesheet Parent class.
 */
public class Animation extends Tilesheet {
	/**
	 * Starts at 0, the top-left tile.
	 */
	private int frame;
	
	/**
	 * Creates an animation from an image without specifying how it is split into tiles.
	 * @param src A BufferedImage to draw the tilesheet from.
	 */
	public Animation(BufferedImage src) {
		super(src);
	}
	
	/**
	 * Defines how the BufferedImage is to be split into tiles.
	 * This enables quick access to the individual subimages, and lets 0 represent the top-left tile.
	 * @param src A BufferedImage to draw the tilesheet from.
	 * @param rows Number of vertically-stacked subimages to create.
	 * @param columns Number of horizontally-adjacent subimages to create.
	 */
	public Animation(BufferedImage src, int rows, int columns) {
		super(src, rows, columns);
	}
	
	/**
	 * Draws the tile at [frame].
	 * @param g Graphics object to draw with.
	 * @param x X-coordinate to draw at.
	 * @param y Y-cordinate to draw at.
	 */
	public void render(Graphics g, int x, int y) {
		// Frames run row by row, left to right: with 4 columns, frame 5 is column 1, row 1. The
		// frame is not wrapped, so callers keep it below rows times columns.
		super.render(g, x, y, frame%columns, frame/columns);
	}
	
	/**
	 * Draws the tile at [frame] in respect to some pinpoint.
	 * @param g Graphics object to draw with.
	 * @param x X-coordinate to draw at.
	 * @param y Y-cordinate to draw at.
	 * @param px Pinpoint x-coordinate.  -1 at left, 0 at centre, 1 at right.
	 * @param py Pinpoint y-coordinate.  -1 at top, 0 at centre, 1 at bottom.
	 */
	public void renderPinned(Graphics g, int x, int y, int px, int py) {
		// Uses the same frame-to-tile mapping as render, but places the tile relative to the
		// pinpoint.
		super.renderPinned(g, x, y, px, py, frame%columns, frame/columns);
	}
	
	public int getFrame() {
		return frame;
	}
	
	public void setFrame(int frame) {
		this.frame = frame;
	}
}
