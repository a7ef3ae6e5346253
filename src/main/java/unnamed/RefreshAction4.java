package unnamed;

import calrarel.CalraRel;

final class RefreshAction4 implements Action {

    static {
        CalraRel.classLoaded("ls");
    }

    RefreshAction4(TopUpScreen screen) {
    }

    @Override
    public final void run() {
        // Re-activates the shared top-up screen. The constructor argument is not stored.
        GameCanvas2.topUpScreen.activate();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ls");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
