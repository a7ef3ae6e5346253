package unnamed;

import calrarel.CalraRel;

final class CloseTopUpAction2 implements Action {

    static {
        CalraRel.classLoaded("ls");
    }

    CloseTopUpAction2(TopUpScreen screen) {
    }

    @Override
    public final void execute() {
        // Back to the main menu. The constructor argument is not stored.
        GameCanvas2.mainMenuScreen.enter();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ls");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
