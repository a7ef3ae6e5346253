/*
 * Action that asks the shared MessageSender to send the room size 8. The room passed to the
 * constructor is not kept.
 */
package unnamed;

import calrarel.CalraRel;

final class Mode4Command implements Action {

    static {
        CalraRel.classLoaded("ga");
    }

    Mode4Command(GunShopRoom gunshoproom) {
    }

    public final void execute() {
        MessageSender.getInstance().sendRoomSize(8);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ga");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
