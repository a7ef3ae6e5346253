package unnamed;

import calrarel.CalraRel;

final class RefreshAction2 implements Command {
	static {
		CalraRel.classLoaded("dw");
	}

	RefreshAction2(GameController controller) {
	}

	/**
	 * Only dismisses the current overlay, nothing more.
	 */
	public final void run() {
		GameCanvas.closeOverlay();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("dw");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
