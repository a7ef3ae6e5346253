package unnamed;

import calrarel.CalraRel;

/**
 * Closes the OptionScreen it was built with when chosen.
 */
final class OptionCloseAction implements Action {

    private OptionScreen screen;

    OptionCloseAction(OptionScreen screen) {
        this.screen = screen;
    }

    public final void execute() {
        this.screen.close();
    }

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("le");
	}

	public static void staticSuperCleaningRoutine() {
	}

	static {
		CalraRel.classLoaded("le");
	}
}
