/*
 * Action that clears the current dialog through GameCanvas2.clearDialog when executed; the
 * LoginScreen passed to the constructor is not kept.
 */
package unnamed;

import calrarel.CalraRel;

final class CloseAction implements Action {
    static {
        CalraRel.classLoaded("lu");
    }

    CloseAction(LoginScreen owner) {
    }
    
    public final void execute() {
        GameCanvas2.clearDialog();
    }
    
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("lu");
    }
    
    public static void staticSuperCleaningRoutine() {
    }
}
