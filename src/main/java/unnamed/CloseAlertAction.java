/*
 * Command whose run clears GameCanvas.overlay, dismissing the current overlay; the static methods
 * only repeat or skip class-load bookkeeping.
 */
package unnamed;

import calrarel.CalraRel;

final class CloseAlertAction implements Command {

    static {
        CalraRel.classLoaded("en");
    }

    public final void run() {
        GameCanvas.overlay = null;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("en");
    }

    public static void staticSuperCleaningRoutine() {}
}
