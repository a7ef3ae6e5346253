package unnamed;

import calrarel.CalraRel;

final class ShowMenuAction2 implements Command {
    static {
        CalraRel.classLoaded("h");
    }

    ShowMenuAction2(Assets assets) {
    }

    /**
     * Closes the overlay; the assets argument is ignored.
     */
    public final void run() {
        GameCanvas.closeOverlay();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("h");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
