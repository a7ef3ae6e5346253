/*
 * Stand-in for a sound device, for machines that have none (a container, CI): a Java Sound mixer whose clips
 * accept any sampled audio and finish at once without playing it. MicroEmulator plays the game's sound effects
 * through a Java Sound Clip and fails the MIDlet's start when no device offers one. Registered through
 * META-INF/services/javax.sound.sampled.spi.MixerProvider.
 */
package audio;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.Clip;
import javax.sound.sampled.Control;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.Line;
import javax.sound.sampled.LineEvent;
import javax.sound.sampled.LineListener;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.Mixer;
import javax.sound.sampled.spi.MixerProvider;

public class SilentMixerProvider extends MixerProvider {
	static final Mixer.Info INFO = new Mixer.Info("Silent", "stand-in", "A sound device that plays nothing", "1") {
	};
	static final Line.Info CLIP_INFO = new DataLine.Info(Clip.class, (AudioFormat) null);

	public Mixer.Info[] getMixerInfo() {
		return new Mixer.Info[] { INFO };
	}

	public Mixer getMixer(Mixer.Info info) {
		if (info != INFO) throw new IllegalArgumentException("not this provider's mixer: " + info);
		return new SilentMixer();
	}

	static abstract class SilentLine implements Line {
		final Vector listeners = new Vector();
		boolean open;

		public void open() throws LineUnavailableException {
			open = true;
			event(LineEvent.Type.OPEN);
		}

		public void close() {
			open = false;
			event(LineEvent.Type.CLOSE);
		}

		public boolean isOpen() {
			return open;
		}

		public Control[] getControls() {
			return new Control[0];
		}

		public boolean isControlSupported(Control.Type type) {
			return false;
		}

		public Control getControl(Control.Type type) {
			throw new IllegalArgumentException("no controls: " + type);
		}

		public void addLineListener(LineListener listener) {
			listeners.addElement(listener);
		}

		public void removeLineListener(LineListener listener) {
			listeners.removeElement(listener);
		}

		void event(LineEvent.Type type) {
			LineEvent e = new LineEvent(this, type, 0);
			for (int i = 0; i < listeners.size(); i++) ((LineListener) listeners.elementAt(i)).update(e);
		}
	}

	static final class SilentMixer extends SilentLine implements Mixer {
		public Mixer.Info getMixerInfo() {
			return INFO;
		}

		public Line.Info getLineInfo() {
			return new Line.Info(Mixer.class);
		}

		public Line.Info[] getSourceLineInfo() {
			return new Line.Info[] { CLIP_INFO };
		}

		public Line.Info[] getTargetLineInfo() {
			return new Line.Info[0];
		}

		public Line.Info[] getSourceLineInfo(Line.Info info) {
			return isLineSupported(info) ? getSourceLineInfo() : new Line.Info[0];
		}

		public Line.Info[] getTargetLineInfo(Line.Info info) {
			return new Line.Info[0];
		}

		public boolean isLineSupported(Line.Info info) {
			return info.getLineClass() == Clip.class;
		}

		public Line getLine(Line.Info info) throws LineUnavailableException {
			if (!isLineSupported(info)) throw new IllegalArgumentException("only clips: " + info);
			return new SilentClip();
		}

		public int getMaxLines(Line.Info info) {
			return isLineSupported(info) ? javax.sound.sampled.AudioSystem.NOT_SPECIFIED : 0;
		}

		public Line[] getSourceLines() {
			return new Line[0];
		}

		public Line[] getTargetLines() {
			return new Line[0];
		}

		public void synchronize(Line[] lines, boolean maintainSync) {
			throw new IllegalArgumentException("no synchronization");
		}

		public void unsynchronize(Line[] lines) {
		}

		public boolean isSynchronizationSupported(Line[] lines, boolean maintainSync) {
			return false;
		}
	}


	/** Holds the data it is given; start() runs to the end at once. */
	static final class SilentClip extends SilentLine implements Clip {
		AudioFormat format;
		int frames;
		int position;
		boolean running;

		public Line.Info getLineInfo() {
			return CLIP_INFO;
		}

		public void open() throws LineUnavailableException {
			throw new IllegalArgumentException("a clip opens with its data");
		}

		public void open(AudioFormat format, byte[] data, int offset, int bufferSize) throws LineUnavailableException {
			this.format = format;
			frames = format.getFrameSize() > 0 ? bufferSize / format.getFrameSize() : 0;
			position = 0;
			super.open();
		}

		public void open(AudioInputStream stream) throws LineUnavailableException, IOException {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = stream.read(buffer)) > 0;) bytes.write(buffer, 0, n);
			open(stream.getFormat(), bytes.toByteArray(), 0, bytes.size());
		}

		public int getFrameLength() {
			return frames;
		}

		public long getMicrosecondLength() {
			return format == null ? 0 : (long) (frames * 1000000L / format.getFrameRate());
		}

		public void setFramePosition(int frames) {
			position = frames;
		}

		public void setMicrosecondPosition(long microseconds) {
			position = format == null ? 0 : (int) (microseconds * format.getFrameRate() / 1000000L);
		}

		public void setLoopPoints(int start, int end) {
		}

		/**
		 * The count is ignored, and so are the loop points from setLoopPoints, so a loop request
		 * runs through once, where a Java Sound clip would repeat its loop section.
		 */
		public void loop(int count) {
			start();
		}

		/**
		 * A Java Sound clip's start() returns at once and plays in the background, with STOP sent
		 * later. This one sends START and then STOP to the listeners on the caller's thread before
		 * returning, and leaves the position at the last frame.
		 */
		public void start() {
			running = true;
			event(LineEvent.Type.START);
			position = frames;
			running = false;
			event(LineEvent.Type.STOP);
		}

		public void stop() {
			running = false;
		}

		public void drain() {
		}

		public void flush() {
		}

		public boolean isRunning() {
			return running;
		}

		public boolean isActive() {
			return running;
		}

		public AudioFormat getFormat() {
			return format;
		}

		public int getBufferSize() {
			return format == null ? 0 : frames * format.getFrameSize();
		}

		public int available() {
			return 0;
		}

		public int getFramePosition() {
			return position;
		}

		public long getLongFramePosition() {
			return position;
		}

		public long getMicrosecondPosition() {
			return format == null ? 0 : (long) (position * 1000000L / format.getFrameRate());
		}

		public float getLevel() {
			return javax.sound.sampled.AudioSystem.NOT_SPECIFIED;
		}
	}
}
