/*
 * A command that ignores its screen argument and shows a fixed instruction text through
 * GameCanvas.showMessage when run.
 */
package unnamed;

import calrarel.CalraRel;

final class ShowHintAction implements Command {
    static {
        CalraRel.classLoaded("cn");
    }

     ShowHintAction(MessagesScreen messagesScreen) {
    }

    public final void run() {
        GameCanvas.showMessage("Để soạn tin mới, xin vào mục Bạn Bè rồi chọn nhắn tin");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cn");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
