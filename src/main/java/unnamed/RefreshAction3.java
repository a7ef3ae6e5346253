package unnamed;

import calrarel.CalraRel;

/**
 * Only closes the current dialog.
 */
final class RefreshAction3
implements Action {
    static {
        CalraRel.classLoaded("jk");
    }

    RefreshAction3(ConfigStore screen) {
    }

    @Override
    public final void execute() {
        GameCanvas2.clearDialog();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("jk");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
