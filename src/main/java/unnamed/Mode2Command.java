/*
 * Action that asks the shared MessageSender to send the room size 4. The room passed to the
 * constructor is not kept.
 */
package unnamed;

import calrarel.CalraRel;

final class Mode2Command implements Action {

    static {
        CalraRel.classLoaded("fw");
    }

    Mode2Command(GunShopRoom gunshoproom) {
    }

    public final void execute() {
        MessageSender.getInstance().sendRoomSize(4);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("fw");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
