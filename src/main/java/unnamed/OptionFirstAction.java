/*
 * An Action that keeps one BoardListScreen2 and hands it to the static
 * BoardListScreen2.onFirstOption. The class-load notice to CalraRel is sent from both the static
 * initializer and staticClinitSuperClone.
 */
package unnamed;

import calrarel.CalraRel;

/**
 * Forwards to BoardListScreen2.onFirstOption with the screen it was built for.
 */
final class OptionFirstAction implements Action {

    private BoardListScreen2 screen;

    OptionFirstAction(BoardListScreen2 screen) {
        this.screen = screen;
    }

    public final void execute() {
        BoardListScreen2.onFirstOption(this.screen);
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
