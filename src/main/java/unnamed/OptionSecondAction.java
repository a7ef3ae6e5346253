package unnamed;

import calrarel.CalraRel;

/**
 * Forwards to OptionScreen.onSecondOption with the screen it was built for.
 */
final class OptionSecondAction implements Action {

    private OptionScreen screen;

    OptionSecondAction(OptionScreen screen) {
        this.screen = screen;
    }

    public final void execute() {
        OptionScreen.onSecondOption(this.screen);
    }

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ld");
	}

	public static void staticSuperCleaningRoutine() {
	}

	static {
		CalraRel.classLoaded("ld");
	}
}
