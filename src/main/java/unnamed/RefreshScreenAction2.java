/*
 * Calls enter() again on the current screen when executed. The panel passed to the constructor is
 * not stored.
 */
package unnamed;

import calrarel.CalraRel;

final class RefreshScreenAction2 implements Action {
    static {
        CalraRel.classLoaded("go");
    }

    RefreshScreenAction2(Panel panel) {
    }

    public final void execute() {
        GameCanvas2.currentScreen.enter();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("go");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
