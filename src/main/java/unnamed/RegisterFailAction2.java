package unnamed;

import calrarel.CalraRel;

/**
 * Shows a fixed failure message. The controller passed to the constructor is not kept.
 */
final class RegisterFailAction2
implements Action {
    static {
        CalraRel.classLoaded("jh");
    }

    RegisterFailAction2(GameController2 screen) {
    }

    @Override
    public final void execute() {
        GameCanvas2.showMessage("Kh\u00F4ng th\u1EC3 g\u1EDFi tin nh\u1EAFn \u0111\u0103ng k\u00FD. Xin ki\u1EC3m tra ti\u1EC1n v\u00E0 th\u1EED kh\u1EDFi \u0111\u1ED9ng l\u1EA1i game.");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("jh");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
