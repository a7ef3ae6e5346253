/*
 * Dismisses the current pop-up by clearing GameCanvas2.dialog when executed;
 * staticClinitSuperClone repeats the registration done in the static block.
 */
package unnamed;

import calrarel.CalraRel;

final class DismissPopupAction implements Action {

	static {
		CalraRel.classLoaded("kc");
	}

	public final void execute() {
		GameCanvas2.dialog = null;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("kc");
	}

	public static void staticSuperCleaningRoutine() {
	}

}
