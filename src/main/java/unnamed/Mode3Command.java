/*
 * Action that asks the shared MessageSender to send the room size 6. The room passed to the
 * constructor is not kept.
 */
package unnamed;

import calrarel.CalraRel;

final class Mode3Command implements Action {

    static {
        CalraRel.classLoaded("fy");
    }

    Mode3Command(GunShopRoom gunshoproom) {
    }

    public final void execute() {
        MessageSender.getInstance().sendRoomSize(6);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("fy");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
