/*
 * Action that closes the current dialog through GameCanvas2.clearDialog. The room passed to the
 * constructor is not kept.
 */
package unnamed;

import calrarel.CalraRel;

final class RoomNameCancelListener implements Action {

    static {
        CalraRel.classLoaded("gc");
    }

    RoomNameCancelListener(GunShopRoom gunshoproom) {
    }

    public final void execute() {
        GameCanvas2.clearDialog();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("gc");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
