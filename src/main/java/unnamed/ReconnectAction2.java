package unnamed;

import calrarel.CalraRel;

final class ReconnectAction2 implements Command {
	static {
		CalraRel.classLoaded("dr");
	}

	ReconnectAction2(GameController controller) {
	}

	public final void run() {
		GameCanvas.closeOverlay();
		// Falls back to gameData while assets has no data loaded.
		if (GameCanvas.assets.data == null) {
			GameCanvas.menuScreen.activate();
		} else {
			GameCanvas.assets.show();
		}

	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("dr");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
