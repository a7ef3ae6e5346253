package unnamed;

import calrarel.CalraRel;

/**
 * Forwards to OptionScreen.onFirstOption with the screen it was built for.
 */
final class OptionFirstAction implements Action {

    private OptionScreen screen;

    OptionFirstAction(OptionScreen screen) {
        this.screen = screen;
    }

    public final void execute() {
        OptionScreen.onFirstOption(this.screen);
    }

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("lc");
	}

	public static void staticSuperCleaningRoutine() {
	}

	static {
		CalraRel.classLoaded("lc");
	}
}
