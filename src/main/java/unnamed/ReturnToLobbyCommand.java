package unnamed;

import calrarel.CalraRel;

final class ReturnToLobbyCommand implements Command {
	static {
		CalraRel.classLoaded("dr");
	}

	ReturnToLobbyCommand(GameController controller) {
	}

	public final void run() {
		GameCanvas.closeOverlay();
		// Falls back to the main menu while boardList has no data loaded.
		if (GameCanvas.boardList.data == null) {
			GameCanvas.menuScreen.activate();
		} else {
			GameCanvas.boardList.show();
		}

	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("dr");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
