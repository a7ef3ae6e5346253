/*
 * Closes whatever overlay is showing; the MenuScreen passed to the constructor is not kept.
 */
package unnamed;

import calrarel.CalraRel;

final class BackCommand3 implements Command
{
    static {
        CalraRel.classLoaded("cy");
    }

    BackCommand3(final MenuScreen screen) {
    }
    
    public final void run() {
        GameCanvas.closeOverlay();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cy");
    }

    public static void staticSuperCleaningRoutine() {}
}
