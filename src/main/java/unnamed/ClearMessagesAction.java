/*
 * A command that removes every message from the MessagesScreen it was built with when run.
 */
package unnamed;

import calrarel.CalraRel;

final class ClearMessagesAction implements Command {
    private MessagesScreen list;

    static {
        CalraRel.classLoaded("cm");
    }

    ClearMessagesAction( MessagesScreen messagesScreen) {
         list = messagesScreen;
    }

    public final void run() {

        MessagesScreen messagesScreen;
        (messagesScreen = list).messages.removeAllElements();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cm");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
