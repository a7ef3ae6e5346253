package unnamed;

import calrarel.CalraRel;

final class Mode1Command implements Action {
    static {
        CalraRel.classLoaded("gm");
    }

    Mode1Command(GunShopRoom room) {
    }

    /**
     * Sends the room size 2 through the shared sender; the room argument is ignored.
     */
    public final void execute() {
        MessageSender sender = MessageSender.getInstance();
        sender.sendRoomSize(2);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("gm");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
