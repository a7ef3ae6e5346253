/*
 * Replaces the open dialog with a cancelable wait dialog and requests the room list through
 * MessageSender. The controller passed in is not kept.
 */
package unnamed;

import calrarel.CalraRel;

final class RoomListAction2
implements Action {
    static {
        CalraRel.classLoaded("ji");
    }

    RoomListAction2(GameController2 screen) {
    }

    @Override
    public final void execute() {
        GameCanvas2.clearDialog();
        GameCanvas2.showCancelDialog("L\u1EA5y danh s\u00E1ch ph\u00F2ng");
        MessageSender.getInstance().requestRoomList();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ji");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
