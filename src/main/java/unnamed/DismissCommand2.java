/*
 * Closes the current overlay when run; the MessagesScreen argument is not kept.
 */
package unnamed;

import calrarel.CalraRel;

final class DismissCommand2 implements Command
{
    static {
        CalraRel.classLoaded("da");
    }

    DismissCommand2(final MessagesScreen screen) {
    }
    
    public final void run() {
        GameCanvas.closeOverlay();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("da");
    }

    public static void staticSuperCleaningRoutine() {}
}
