/*
 * Closes the current dialog, then returns to the option screen if it already holds a room list. If
 * that list is null, it goes to the main menu instead.
 */
package unnamed;

import calrarel.CalraRel;

final class ReturnToLobbyAction
implements Action {
    static {
        CalraRel.classLoaded("jf");
    }

    ReturnToLobbyAction(GameController2 screen) {
    }

    @Override
    public final void execute() {
        GameCanvas2.clearDialog();
        if (GameCanvas2.optionScreen.roomList == null) {
            GameCanvas2.mainMenuScreen.enter();
        } else {
            GameCanvas2.optionScreen.show();
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("jf");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
