package net.galrotec.ld32;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;

import javax.imageio.ImageIO;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.UnsupportedAudioFileException;

/**
 * Static loader for the images, fonts and sounds on the classpath. Each is loaded once and kept
 * by path, since screens ask for them on every frame.
 */
public class Resource {
	private static final HashMap<String, BufferedImage> images = new HashMap<String, BufferedImage>();
	private static final HashMap<String, Font> fonts = new HashMap<String, Font>();
	private static final HashMap<String, Clip> clips = new HashMap<String, Clip>();
	private static boolean silent; //set once no sound line can be had
	
	private static URL find(String path) {
		URL url = Resource.class.getClassLoader().getResource(path);
		if (url == null)
			throw new IllegalArgumentException("missing resource: "+path);
		return url;
	}
	
	public static BufferedImage loadImage(String path) {
		if (!images.containsKey(path)) {
			try {
				images.put(path, ImageIO.read(find(path)));
			} catch (IOException e) {
				throw new RuntimeException(path, e);
			}
		}
		return images.get(path);
	}
	
	public static Font loadFont(String path) {
		if (!fonts.containsKey(path)) {
			try (InputStream in = find(path).openStream()) {
				fonts.put(path, Font.createFont(Font.TRUETYPE_FONT, in));
			} catch (IOException | FontFormatException e) {
				throw new RuntimeException(path, e);
			}
		}
		return fonts.get(path);
	}
	
	/**
	 * Draws s in white with a one-pixel black outline, in g's current font.
	 */
	public static void drawOutlinedString(String s, int x, int y, Graphics g) {
		g.setColor(Color.black);
		for (int dx=-1; dx<=1; dx++)
			for (int dy=-1; dy<=1; dy++)
				g.drawString(s, x+dx, y+dy);
		g.setColor(Color.white);
		g.drawString(s, x, y);
	}
	
	/**
	 * Returns a clip opened on the WAV at path, or null when the machine offers no sound line.
	 */
	public static Clip loadClip(String path) {
		if (silent)
			return null;
		if (!clips.containsKey(path)) {
			URL url = find(path);
			try {
				Clip clip = AudioSystem.getClip();
				clip.open(AudioSystem.getAudioInputStream(url));
				clips.put(path, clip);
			} catch (LineUnavailableException | IllegalArgumentException e) {
				System.err.println("no sound line, playing silent: "+e.getMessage());
				silent = true;
			} catch (IOException | UnsupportedAudioFileException e) {
				throw new RuntimeException(path, e);
			}
		}
		return clips.get(path);
	}
	
	public static void playClip(Clip clip) {
		if (clip == null)
			return;
		clip.stop();
		clip.setFramePosition(0);
		clip.start();
	}
}
