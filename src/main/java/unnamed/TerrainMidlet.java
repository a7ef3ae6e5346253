/*
 * Handles the application lifecycle and the shared music playback. startApp builds the game
 * canvas, applies any stored server address, wires the network singletons together and makes the
 * canvas current. destroyApp sends a leave notice before exiting. loadTrack, play and setVolume
 * share one Player, and the last track and volume are remembered across track changes.
 */
package unnamed;

import java.io.InputStream;

import javax.microedition.media.Controllable;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

import calrarel.FakeDisplay;
import calrarel.FakeMIDlet;
import calrarel.CalraRel;

/**
 * Entry point run through CalraRel's FakeMIDlet. Server address, volume and the one music player
 * are static and shared by every screen.
 */
public class TerrainMidlet extends FakeMIDlet {
	private GameCanvas gameScreen;
	static TerrainMidlet instance;
	public static int serverPort;
	public static String serverHost;
	public static Friend cache;
	private static Player music;
	private static int currentTrack;
	private static int volume;

	static {
		CalraRel.classLoaded("TerrainMidlet");
		serverPort = 19127;
		serverHost = "203.0.113.10";
		currentTrack = -1;
		volume = 100;
	}

	/**
	 * The leave message is sent only if startApp already built the canvas.
	 */
	protected void destroyApp(boolean unconditional) {
		if (this.gameScreen != null) GameCanvas.sendLeave();
		this.notifyDestroyed();
	}

	protected void pauseApp() {
		this.notifyPaused();
	}

	protected void startApp() {
		ImageLoader.initTables();
		this.gameScreen = new GameCanvas();

		String serverAddress;
		// A stored value of the form host:port replaces the defaults, so "h:7000" sets serverHost
		// "h" and port 7000. With no colon, substring(0, -1) throws and both values stay. With a
		// bad port, the host is already changed but the port keeps its old value.
		if((serverAddress = GameController.readServerAddress()) != null) {
			try {
				int colonIndex = serverAddress.indexOf(":");
				String host = serverAddress.substring(0, colonIndex);
				String portStr = serverAddress.substring(colonIndex + 1);
				TerrainMidlet.serverHost = host;
				TerrainMidlet.serverPort = Integer.parseInt(portStr);
			} catch(Exception exc) {
			}
		}

		// Links the singletons: the handler gets the game controller, the manager gets the
		// handler, and the session uses the manager as its connection.
		NetworkMessageHandler.getInstance().gameController = GameController.getInstance();
		ClientManager.getInstance().setHandler(NetworkMessageHandler.getInstance());
		ClientSession.getInstance().connection = ClientManager.getInstance();
		FakeDisplay.getDisplay(this).setCurrent(this.gameScreen);
		// Set only after the canvas is current, so instance stays null until startApp finishes.
		instance = this;
	}

	/**
	 * Each call starts a new thread running a BackgroundTask.
	 */
	public static void runInBackground(String url, String packageName, Command onSuccess, Command onFailure) {
		(new Thread(new BackgroundTask(packageName, url, onSuccess, onFailure))).start();
	}
	
	public static void vibrate(int millis) {}

	public static void play() {
		try {
			// Any failure, including having no track loaded yet, is swallowed.
			music.start();
		} catch (Exception e) {}
	}
	public static void setVolume(int vol) {
		try {
			VolumeControl vc = (VolumeControl) ((Controllable) music).getControl("VolumeControl");
			vc.setLevel(vol);
			// The volume is remembered only after setLevel succeeds, and loadTrack applies it to
			// each new player.
			volume = vol;
		} catch (Exception e) { }
	}
	public static void loadTrack(int track) {
		// Asking again for the track already loaded does nothing.
		if (track == currentTrack)
			return;
		try {
			// The old player is stopped and released before a new one is created.
			if (music != null) {
				music.stop();
				music.deallocate();
				music.close();
				music = null;
				System.gc();
			}
			// Track 3 loads /3.mid.
			String name = "/" + track + ".mid";
			InputStream input = CalraRel.getResourceAsStream((new String()).getClass(), name, "TerrainMidlet");
			music = Manager.createPlayer(input, "audio/midi");
			music.realize();
			music.prefetch();
			// A loop count of 1 plays the track once; playback begins only when play is called.
			music.setLoopCount(1);
			// Set only on success, so a failed load can be retried with the same number.
			currentTrack = track;
			setVolume(volume);

		} catch (Exception exc) {
			exc.printStackTrace();
			System.gc();
		}
	}
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("TerrainMidlet");
		// Static fields init
		serverPort = 19127;
		serverHost = "203.0.113.10";
		currentTrack = -1;
		volume = 100;
	}
	public static void staticSuperCleaningRoutine() {
		instance = null; // TerrainMidlet
		serverPort = 0; // TerrainMidlet
		serverHost = null; // TerrainMidlet
		cache = null;
		music = null; // TerrainMidlet
		currentTrack = 0; // TerrainMidlet
		volume = 0; // TerrainMidlet
	}
}
