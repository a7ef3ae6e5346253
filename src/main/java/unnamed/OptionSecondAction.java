/*
 * An Action that passes its stored BoardListScreen2 to the static BoardListScreen2.onSecondOption.
 * The static initializer and staticClinitSuperClone each report the class load to CalraRel.
 */
package unnamed;

import calrarel.CalraRel;

/**
 * Forwards to BoardListScreen2.onSecondOption with the screen it was built for.
 */
final class OptionSecondAction implements Action {

    private BoardListScreen2 screen;

    OptionSecondAction(BoardListScreen2 screen) {
        this.screen = screen;
    }

    public final void execute() {
        BoardListScreen2.onSecondOption(this.screen);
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
