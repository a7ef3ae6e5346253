/*
 * Command whose run closes the current GameCanvas overlay; it keeps no state and needs nothing
 * from its owner.
 */
package unnamed;

import calrarel.CalraRel;

final class CloseErrorAction implements Command {
	static {
		CalraRel.classLoaded("dw");
	}

	/**
	 * The controller argument is not stored.
	 */
	CloseErrorAction(GameController controller) {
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
