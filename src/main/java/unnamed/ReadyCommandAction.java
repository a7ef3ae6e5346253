package unnamed;

import calrarel.CalraRel;

final class ReadyCommandAction implements Action {
    static {
        CalraRel.classLoaded("gm");
    }

    ReadyCommandAction(GunShopRoom room) {
    }

    /**
     * Sends byte 2 through the shared sender's deferred path; the room argument is ignored.
     */
    public final void execute() {
        MessageSender sender = MessageSender.getInstance();
        sender.sendDeferredByte(2);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("gm");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
