/*
 * A MixerProvider whose one mixer hands out clips that differ from real Clips where marked below.
 */
package standin;

import java.io.IOException;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.Control;
import javax.sound.sampled.Line;
import javax.sound.sampled.LineListener;
import javax.sound.sampled.Mixer;
import javax.sound.sampled.spi.MixerProvider;

/**
 * Stands in for a sound device, on machines that have no sound card: one mixer that hands out
 * clips, which keep their audio and print a line on stderr when started instead of playing it.
 * Registered in META-INF/services; never part of the game's jar.
 */
public class SoundDevice extends MixerProvider {
	private static final Mixer.Info info = new Mixer.Info("stand-in sound", "ld32", "stands in for a sound device", "1") { };
	private static final Mixer mixer = new StandInMixer();
	
	public Mixer.Info[] getMixerInfo() {
		return new Mixer.Info[] { info };
	}
	
	public Mixer getMixer(Mixer.Info info) {
		if (info != SoundDevice.info)
			throw new IllegalArgumentException("not the stand-in mixer");
		return mixer;
	}
	
	/**
	 * Hands out a new StandInClip for each Clip asked for; nothing else.
	 */
	static class StandInMixer implements Mixer {
		public Mixer.Info getMixerInfo() { return info; }
		public boolean isLineSupported(Line.Info info) { return info.getLineClass() == Clip.class; }
		public Line getLine(Line.Info info) {
			if (!isLineSupported(info))
				throw new IllegalArgumentException("the stand-in mixer hands out clips only");
			return new StandInClip();
		}
		public int getMaxLines(Line.Info info) { return isLineSupported(info) ? AudioSystem.NOT_SPECIFIED : 0; }
		public Line.Info[] getSourceLineInfo() { return new Line.Info[0]; }
		public Line.Info[] getTargetLineInfo() { return new Line.Info[0]; }
		public Line.Info[] getSourceLineInfo(Line.Info info) { return new Line.Info[0]; }
		public Line.Info[] getTargetLineInfo(Line.Info info) { return new Line.Info[0]; }
		public Line[] getSourceLines() { return new Line[0]; }
		public Line[] getTargetLines() { return new Line[0]; }
		public void synchronize(Line[] lines, boolean maintainSync) { }
		public void unsynchronize(Line[] lines) { }
		public boolean isSynchronizationSupported(Line[] lines, boolean maintainSync) { return false; }
		public Line.Info getLineInfo() { return null; }
		public void open() { }
		public void close() { }
		public boolean isOpen() { return false; }
		public Control[] getControls() { return new Control[0]; }
		public boolean isControlSupported(Control.Type control) { return false; }
		public Control getControl(Control.Type control) { return null; }
		public void addLineListener(LineListener listener) { }
		public void removeLineListener(LineListener listener) { }
	}
	
	/**
	 * Keeps the audio it was opened on and its position; start prints its length on stderr.
	 */
	static class StandInClip implements Clip {
		private AudioFormat format;
		private byte[] data;
		private int position;
		private boolean running;
		
		public void open(AudioInputStream stream) throws IOException {
			format = stream.getFormat();
			data = stream.readAllBytes();
		}
		/**
		 * Ignores all its arguments, unlike Clip, which opens on the given bytes.
		 */
		public void open(AudioFormat format, byte[] data, int offset, int bufferSize) { }
		public int getFrameLength() { return data.length/format.getFrameSize(); }
		public void setFramePosition(int frames) { position = frames; }
		public int getFramePosition() { return position; }
		/**
		 * Plays nothing, and running stays true until stop, unlike a real clip, which stops at the
		 * end of its data.
		 */
		public void start() {
			running = true;
			System.err.println("stand-in sound: "+getFrameLength()+" frames at "+(int) format.getSampleRate()+" Hz");
		}
		public void stop() { running = false; }
		public boolean isRunning() { return running; }
		public boolean isActive() { return false; }
		/**
		 * Returns null, unlike Clip, which gives the format of the opened audio.
		 */
		public AudioFormat getFormat() { return null; }
		/**
		 * Stays false even after open, where a real Clip reports true.
		 */
		public boolean isOpen() { return false; }
		public void close() { }
		public long getMicrosecondLength() { return 0; }
		public void setMicrosecondPosition(long microseconds) { }
		public void setLoopPoints(int start, int end) { }
		public void loop(int count) { }
		public void drain() { }
		public void flush() { }
		public int getBufferSize() { return 0; }
		public int available() { return 0; }
		public long getLongFramePosition() { return 0; }
		public long getMicrosecondPosition() { return 0; }
		public float getLevel() { return 0; }
		public Line.Info getLineInfo() { return null; }
		public void open() { }
		public Control[] getControls() { return new Control[0]; }
		public boolean isControlSupported(Control.Type control) { return false; }
		public Control getControl(Control.Type control) { return null; }
		public void addLineListener(LineListener listener) { }
		public void removeLineListener(LineListener listener) { }
	}
}
