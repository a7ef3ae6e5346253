package unnamed;

import calrarel.CalraRel;

/**
 * Command that leaves the battle, then closes the overlay, in that order.
 */
final class LeaveBattleAction implements Command {
    private CancelConfirmAction2 action;

    static {
        CalraRel.classLoaded("y");
    }

    LeaveBattleAction(CancelConfirmAction2 action) {
        this.action = action;
    }

    public final void run() {
        BattleManager.leaveBattle();
        GameCanvas.closeOverlay();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("y");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
