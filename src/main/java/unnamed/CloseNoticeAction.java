/*
 * Command that dismisses the shown overlay by nulling GameCanvas.overlay; its two static hooks
 * redo or skip class-load registration.
 */
package unnamed;

import calrarel.CalraRel;

final class CloseNoticeAction implements Command {

    static {
        CalraRel.classLoaded("ek");
    }

    public final void run() {
        GameCanvas.overlay = null;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ek");
    }

    public static void staticSuperCleaningRoutine() {}
}
