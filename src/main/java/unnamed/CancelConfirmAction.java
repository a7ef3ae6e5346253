package unnamed;

import calrarel.CalraRel;

/**
 * Asks for confirmation before leaving a battle. LeaveBattleAction2 is bound to both non-closing choices
 * of the dialog.
 */
final class CancelConfirmAction implements Action {

    private GameState screen;

    CancelConfirmAction(GameState screen) {
        this.screen = screen;
    }

    public final void execute() {
        GameCanvas2.showOptions("Bạn sẽ bị phạt tiền bằng với số tiền cược nếu bỏ cuộc. Bỏ cuộc?", new LeaveBattleAction2(this));
    }

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ln");
	}

	public static void staticSuperCleaningRoutine() {
	}

	static {
		CalraRel.classLoaded("ln");
	}
}
