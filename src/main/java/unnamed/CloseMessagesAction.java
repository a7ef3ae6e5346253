/*
 * Leaves the messages screen by activating whatever screen it holds as activeScreen.
 */
package unnamed;

import calrarel.CalraRel;

final class CloseMessagesAction implements Command
{
    private MessagesScreen owner;

    static {
        CalraRel.classLoaded("cq");
    }
    
    CloseMessagesAction(final MessagesScreen screen) {
        super();
        this.owner = screen;
    }
    
    public final void run() {
        // activeScreen is read when the command runs, not at construction, so it follows later
        // changes to the owner.
        final MessagesScreen screen;
        (screen = this.owner).activeScreen.activate();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cq");
    }

    public static void staticSuperCleaningRoutine() {}
}
