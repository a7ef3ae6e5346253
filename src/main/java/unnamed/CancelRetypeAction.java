/*
 * Cancel command built with a TitleScreen, which it does not keep; running it drops the GameCanvas
 * overlay and does nothing else itself.
 */
package unnamed;

import calrarel.CalraRel;

/**
 * Command whose run only closes the current overlay.
 */
final class CancelRetypeAction implements Command {
    static {
        CalraRel.classLoaded("z");
    }

    CancelRetypeAction(TitleScreen owner) {
    }

    public final void run() {
        GameCanvas.closeOverlay();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("z");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
