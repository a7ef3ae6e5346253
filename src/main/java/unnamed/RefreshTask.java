package unnamed;

import calrarel.CalraRel;

/**
 * Command whose update only closes the current overlay.
 */
final class RefreshTask implements Command {
    static {
        CalraRel.classLoaded("z");
    }

    RefreshTask(TitleScreen owner) {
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
