package unnamed;

import calrarel.CalraRel;

/**
 * Command that closes the top-up screen: back to the menu screen.
 */
final class CloseTopUpAction implements Command {
    static {
        CalraRel.classLoaded("x");
    }

    CloseTopUpAction(TopUpOptionsScreen owner) {
    }

    public final void run() {
        GameCanvas.menuScreen.activate();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("x");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
