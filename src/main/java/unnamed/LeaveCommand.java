/*
 * Action that calls the static GunShopRoom.exitRoom, so execute does not use the room given at
 * construction.
 */
package unnamed;

import calrarel.CalraRel;

final class LeaveCommand implements Action {

    static {
        CalraRel.classLoaded("fz");
    }

    LeaveCommand(GunShopRoom gunshoproom) {
        game = gunshoproom;
    }

    public final void execute() {
        GunShopRoom.exitRoom();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("fz");
    }

    public static void staticSuperCleaningRoutine() {
    }

    private GunShopRoom game;
}
