/*
 * An Action that dismisses the current dialog when executed by nulling GameCanvas2.dialog, holding
 * no state of its own.
 */
package unnamed;

import calrarel.CalraRel;

final class ClosePopupAction implements Action {

	static {
		CalraRel.classLoaded("jz");
	}

	public final void execute() {
		GameCanvas2.dialog = null;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("jz");
	}

	public static void staticSuperCleaningRoutine() {
	}

}
