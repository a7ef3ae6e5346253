package unnamed;

import calrarel.CalraRel;

/**
 * Closes the current popup. The BoardListScreen2 argument is accepted but not kept.
 */
final class DismissAction implements Action {

    DismissAction(BoardListScreen2 screen) {
    }

    public final void execute() {
        GameCanvas2.clearDialog();
    }

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("lb");
	}

	public static void staticSuperCleaningRoutine() {
	}

	static {
		CalraRel.classLoaded("lb");
	}
}
