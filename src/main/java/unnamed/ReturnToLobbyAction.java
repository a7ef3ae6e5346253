package unnamed;

import calrarel.CalraRel;

/**
 * Closes the dialog, then shows the main menu when no room list is loaded yet, or the lobby when
 * one is.
 */
final class ReturnToLobbyAction
implements Action {
    static {
        CalraRel.classLoaded("jf");
    }

    ReturnToLobbyAction(RegisterScreen screen) {
    }

    @Override
    public final void execute() {
        GameCanvas2.clearDialog();
        if (GameCanvas2.lobbyScreen.roomList == null) {
            GameCanvas2.mainMenu.show();
        } else {
            GameCanvas2.lobbyScreen.show();
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("jf");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
