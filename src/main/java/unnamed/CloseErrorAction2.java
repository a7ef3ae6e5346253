/*
 * Action for the GameController2 screens; execute calls GameCanvas2.clearDialog directly and holds
 * no state.
 */
package unnamed;

import calrarel.CalraRel;

/**
 * Only closes the current dialog.
 */
final class CloseErrorAction2
implements Action {
    static {
        CalraRel.classLoaded("jk");
    }

    /**
     * The screen argument is dropped; nothing is kept.
     */
    CloseErrorAction2(GameController2 screen) {
    }

    @Override
    public final void execute() {
        GameCanvas2.clearDialog();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("jk");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
