package unnamed;

import calrarel.CalraRel;

/**
 * Shows a fixed confirmation message. The controller passed to the constructor is not kept.
 */
final class RegisterSuccessAction2
implements Action {
    static {
        CalraRel.classLoaded("je");
    }

    RegisterSuccessAction2(GameController2 screen) {
    }

    @Override
    public final void execute() {
        GameCanvas2.showMessage("\u0110\u00E3 g\u1EEDi th\u00F4ng tin \u0111\u0103ng k\u00FD th\u00E0nh c\u00F4ng. Xin tho\u00E1t game v\u00E0 ch\u1EDD gi\u00E2y l\u00E1t.");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("je");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
