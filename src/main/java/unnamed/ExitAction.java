package unnamed;

import calrarel.CalraRel;

final class ExitAction implements Command {
	static {
		CalraRel.classLoaded("ar");
	}

	/**
	 * The parent is ignored. run only closes the current overlay.
	 */
	ExitAction(Controller parent) {
	}

	public final void run() {
		GameCanvas.closeOverlay();
	}
	public static void staticClinitSuperClone() {CalraRel.classLoaded("ar");}
	public static void staticSuperCleaningRoutine() {}
}
