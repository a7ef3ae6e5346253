/*
 * Asks the platform to handle the stored URL, then ends the MIDlet. If platformRequest throws
 * ConnectionNotFoundException, notifyDestroyed is skipped and the game keeps running. The
 * controller argument is not kept.
 */
package unnamed;

import javax.microedition.io.ConnectionNotFoundException;

import calrarel.CalraRel;

final class PlatformRequestAction implements Command {
	private final String url;

	static {
		CalraRel.classLoaded("ds");
	}

	PlatformRequestAction(GameController controller, String url) {
		this.url = url;
	}

	public final void run() {
		try {
			TerrainMidlet.instance.platformRequest(this.url);
			TerrainMidlet.instance.notifyDestroyed();
		} catch (ConnectionNotFoundException e) {
		}

	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ds");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
