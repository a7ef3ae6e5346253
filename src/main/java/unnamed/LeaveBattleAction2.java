/*
 * Action that ends the battle through GameState.leaveBattle and then clears GameCanvas2's dialog;
 * it keeps the CancelConfirmAction it was built with.
 */
package unnamed;

import calrarel.CalraRel;

final class LeaveBattleAction2 implements Action {
    private CancelConfirmAction owner;

    static {
        CalraRel.classLoaded("lt");
    }

    LeaveBattleAction2(CancelConfirmAction owner) {
        this.owner = owner;
    }

    public final void execute() {
        // Leaves the battle first, then clears the current dialog.
        GameState.leaveBattle();
        GameCanvas2.clearDialog();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("lt");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
