package net.galrotec.ld32;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

/**
 * An image cut into rows x columns equal tiles, drawn one tile at a time.
 */
public class Tilesheet {
	private final BufferedImage src;
	private final int rows;
	protected final int columns;
	private final int fwidth, fheight;
	
	/**
	 * Keeps the whole image as one tile.
	 * @param src A BufferedImage to draw the tilesheet from.
	 */
	public Tilesheet(BufferedImage src) {
		this(src, 1, 1);
	}
	
	/**
	 * @param src A BufferedImage to draw the tilesheet from.
	 * @param rows Number of vertically-stacked subimages to create.
	 * @param columns Number of horizontally-adjacent subimages to create.
	 */
	public Tilesheet(BufferedImage src, int rows, int columns) {
		this.src = src;
		this.rows = rows;
		this.columns = columns;
		fwidth = src.getWidth()/columns;
		fheight = src.getHeight()/rows;
	}
	
	/**
	 * Draws the tile in column tx, row ty with its top-left corner at x, y.
	 */
	public void render(Graphics g, int x, int y, int tx, int ty) {
		g.drawImage(src, x, y, x+fwidth, y+fheight, tx*fwidth, ty*fheight, (tx+1)*fwidth, (ty+1)*fheight, null);
	}
	
	/**
	 * Draws the tile in column tx, row ty so that its pinpoint lands on x, y.
	 * @param px Pinpoint x-coordinate. -1 at left, 0 at centre, 1 at right.
	 * @param py Pinpoint y-coordinate. -1 at top, 0 at centre, 1 at bottom.
	 */
	public void renderPinned(Graphics g, int x, int y, int px, int py, int tx, int ty) {
		render(g, x-(px+1)*fwidth/2, y-(py+1)*fheight/2, tx, ty);
	}
	
	public int getFrameWidth() {
		return fwidth;
	}
	
	public int getFrameHeight() {
		return fheight;
	}
	
	public int getRows() {
		return rows;
	}
	
	/**
	 * The number of tiles, rows times columns.
	 */
	public int getSize() {
		return rows*columns;
	}
}
