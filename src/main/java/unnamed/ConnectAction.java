package unnamed;

import calrarel.CalraRel;

/**
 * Command that calls connect on the Assets given at construction.
 */
final class ConnectAction implements Command {

	private Assets assets;

	static {
		CalraRel.classLoaded("k");
	}

	ConnectAction(Assets assets) {
		this.assets = assets;
	}

	public final void run() {
		assets.connect();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("k");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
