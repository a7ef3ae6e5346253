/*
 * An Action whose execute closes the open dialog by setting GameCanvas2.dialog to null; it keeps
 * no state.
 */
package unnamed;

import calrarel.CalraRel;

final class CloseMenuAction implements Action {

	static {
		CalraRel.classLoaded("kb");
	}

	public final void execute() {
		GameCanvas2.dialog = null;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("kb");
	}

	public static void staticSuperCleaningRoutine() {
	}
	
}
