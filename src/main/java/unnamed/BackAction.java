package unnamed;

import calrarel.CalraRel;

final class BackAction implements Command {
	static {
		CalraRel.classLoaded("ee");
	}

	BackAction(SettingsScreen screen) {
	}

	/**
	 * Leaves settings for the main menu; the screen argument is not kept.
	 */
	public final void run() {
		GameCanvas.menuScreen.activate();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ee");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
