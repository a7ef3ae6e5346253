/*
 * A command that deletes the selected message of a MessagesScreen and recomputes its scroll limit.
 */
package unnamed;

import calrarel.CalraRel;

final class DeleteMessageAction implements Command {
    private MessagesScreen list;

    static {
        CalraRel.classLoaded("cl");
    }

    DeleteMessageAction( MessagesScreen screen) {
         list = screen;
    }

    public final void run() {
        MessagesScreen currentList;
        // The removal happens only for a selection within the list; -1 or a stale index leaves the
        // list unchanged.
        if ((currentList = list).selected >= 0 && currentList.selected < currentList.messages.size()) {
            currentList.messages.removeElementAt(currentList.selected);
        }
        // Counts 40 pixels per message minus the visible height. For example, 5 messages with
        // screenHeight 320 give 200 - 220 = -20, a negative value when the list fits.
        currentList.maxScroll = currentList.messages.size() * 40 - (GameCanvas.screenHeight - 100);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cl");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
