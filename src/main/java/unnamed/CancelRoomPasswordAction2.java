/*
 * Dialog action whose execute clears GameCanvas2's dialog; the GunShopRoom given at construction
 * is not kept.
 */
package unnamed;

import calrarel.CalraRel;

final class CancelRoomPasswordAction2 implements Action {
    static {
        CalraRel.classLoaded("gs");
    }

    CancelRoomPasswordAction2(GunShopRoom room) {
    }

    public final void execute() {
        GameCanvas2.clearDialog();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("gs");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
