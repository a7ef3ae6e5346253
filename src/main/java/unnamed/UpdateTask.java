package unnamed;

import calrarel.CalraRel;

/**
 * Command that advances the battle one step, then closes the overlay, in that order.
 */
final class UpdateTask implements Command {
    private CancelConfirmAction2 action;

    static {
        CalraRel.classLoaded("y");
    }

    UpdateTask(CancelConfirmAction2 action) {
        this.action = action;
    }

    public final void run() {
        BattleManager.endTurnIfNeeded();
        GameCanvas.closeOverlay();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("y");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
