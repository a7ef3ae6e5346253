package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.ByteArrayInputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs one MIDlet headless in MicroEmulator against the stand-in server on a free port of 127.0.0.1, the way
 * the README starts them; keys go to the MIDlet's canvas as a user's would. One MIDlet per JVM (MicroEmulator's
 * state is static): Surefire forks a JVM per test class.
 */
final class Harness {
	static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7;

	static int port;
	static MIDlet midlet;
	static Canvas canvas;

	private Harness() {
	}

	/** Starts the stand-in server and the MIDlet, and waits until the MIDlet shows its canvas. */
	static void start(final String midletClass) throws Exception {
		ServerSocket probe = new ServerSocket(0);
		port = probe.getLocalPort();
		probe.close();
		Thread serverThread = new Thread(() -> {
			try {
				server.StandInServer.main(new String[] { String.valueOf(port) });
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		});
		serverThread.setDaemon(true);
		serverThread.start();
		System.setProperty("record.server", "127.0.0.1:" + port);
		Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", midletClass });
		await("the MIDlet shows its canvas", () -> {
			midlet = MIDletBridge.getCurrentMIDlet();
			canvas = midlet == null ? null : (Canvas) Display.getDisplay(midlet).getCurrent();
			return canvas != null;
		});
	}

	/** One key press and release, with the frames the game loop needs to see each. */
	static void press(int key) {
		if (canvas instanceof GameCanvas) ((GameCanvas) canvas).keyPressed(key);
		else ((GameCanvas2) canvas).keyPressed(key);
		frames(3);
		if (canvas instanceof GameCanvas) ((GameCanvas) canvas).keyReleased(key);
		else ((GameCanvas2) canvas).keyReleased(key);
		frames(3);
	}

	static void press(int key, int times) {
		for (int i = 0; i < times; i++) press(key);
	}

	/** Types on the keypad: each character is the key of its digit, pressed as often as given. */
	static void keypad(char digit, int times) {
		for (int i = 0; i < times; i++) press(digit);
	}

	/**
	 * Lets the game loop run n frames: counted by its own frame counter (0..10000, wrapping), so that
	 * a busy machine, where a frame takes longer than its 50 ms, loses no key press.
	 */
	static void frames(int n) {
		long end = System.currentTimeMillis() + 15000;
		int start = tick();
		try {
			if (canvas == null) Thread.sleep(n * 60L);
			while (canvas != null && (tick() - start + 10001) % 10001 < n) {
				if (System.currentTimeMillis() > end) throw new AssertionError("the game loop stalled");
				Thread.sleep(5);
			}
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	private static int tick() {
		return canvas instanceof GameCanvas ? GameCanvas.tick : GameCanvas2.frameTick;
	}

	static void await(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting until " + what);
			frames(1);
		}
	}

	/** Paints a frame of the canvas, as the screen would show it. */
	static Image paint() {
		Image image = Image.createImage(canvas.getWidth(), canvas.getHeight());
		if (canvas instanceof GameCanvas) ((GameCanvas) canvas).paint(image.getGraphics());
		else ((GameCanvas2) canvas).paint(image.getGraphics());
		return image;
	}

	/** The text a dialog (its wrapped lines) shows, the lines joined by spaces; "" for none. */
	static String text(Object dialog) {
		if (dialog == null) return "";
		try {
			java.lang.reflect.Field field = dialog.getClass().getDeclaredField("lines");
			field.setAccessible(true);
			return String.join(" ", (String[]) field.get(dialog));
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** A second player: a plain client of the stand-in server, speaking the frames the game speaks. */
	static final class Bot {
		final Socket socket;
		/** The account id, once logged in. */
		int id;
		final DataOutputStream out;
		final BlockingQueue frames = new LinkedBlockingQueue();

		Bot() throws IOException {
			socket = new Socket("127.0.0.1", port);
			out = new DataOutputStream(socket.getOutputStream());
			final DataInputStream in = new DataInputStream(socket.getInputStream());
			Thread reader = new Thread(() -> {
				try {
					for (;;) {
						int type = in.readUnsignedByte();
						byte[] payload = new byte[in.readUnsignedShort()];
						in.readFully(payload);
						frames.add(new Object[] { new Integer(type), payload });
					}
				} catch (IOException end) {
				}
			});
			reader.setDaemon(true);
			reader.start();
		}

		/** Sends a frame: the type and a payload written by the writer. */
		void send(int type, Writer writer) throws IOException {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			writer.write(new DataOutputStream(bytes));
			synchronized (out) {
				out.writeByte(type);
				out.writeShort(bytes.size());
				out.write(bytes.toByteArray());
				out.flush();
			}
		}

		/** Waits for the next frame of the type, skipping others, and returns its payload. */
		DataInputStream expect(int type) throws InterruptedException {
			long end = System.currentTimeMillis() + 15000;
			for (;;) {
				Object[] frame = (Object[]) frames.poll(end - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
				if (frame == null) throw new AssertionError("no frame " + type);
				if (((Integer) frame[0]).intValue() == type) return new DataInputStream(new ByteArrayInputStream((byte[]) frame[1]));
			}
		}

		/** Logs in (the first login of a name sets its password), after registering the name. */
		Bot login(final String name) throws Exception {
			send(35, o -> o.writeUTF(name));
			expect(35);
			send(1, o -> {
				o.writeUTF(name);
				o.writeUTF("pw");
				o.writeUTF("1.2 beta");
			});
			id = expect(3).readInt();
			return this;
		}

		void close() throws IOException {
			socket.close();
		}
	}

	interface Writer {
		void write(DataOutputStream out) throws IOException;
	}
}
