/*
 * Command that drops the current overlay by setting GameCanvas.overlay to null, after which
 * Screen.paint draws soft-key labels again.
 */
package unnamed;

import calrarel.CalraRel;

final class CloseMessageAction implements Command {

    static {
        CalraRel.classLoaded("em");
    }

    public final void run() {
        GameCanvas.overlay = null;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("em");
    }

    public static void staticSuperCleaningRoutine() {}
}
