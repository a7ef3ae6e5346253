package unnamed;

import calrarel.CalraRel;

final class ExitAction3 implements Action {
    private CancelConfirmAction owner;

    static {
        CalraRel.classLoaded("lt");
    }

    ExitAction3(CancelConfirmAction owner) {
        this.owner = owner;
    }

    public final void execute() {
        // Opens the battle main menu first, then clears the current dialog.
        GameState.openMainMenu();
        GameCanvas2.clearDialog();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("lt");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
