/*
 * An action that ignores the options screen it is given and, when executed, enters the main menu
 * screen.
 */
package unnamed;

import calrarel.CalraRel;

final class BackAction2
implements Action {
    static {
        CalraRel.classLoaded("jt");
    }

    BackAction2(OptionsScreen screen) {
    }

    @Override
    public final void execute() {
        GameCanvas2.mainMenuScreen.enter();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("jt");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
