/*
 * An Action bound to one BoardListScreen2 that calls its close when executed. CalraRel gets the
 * class-load notice from both the static initializer and staticClinitSuperClone.
 */
package unnamed;

import calrarel.CalraRel;

/**
 * Closes the BoardListScreen2 it was built with when chosen.
 */
final class OptionCloseAction implements Action {

    private BoardListScreen2 screen;

    OptionCloseAction(BoardListScreen2 screen) {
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
