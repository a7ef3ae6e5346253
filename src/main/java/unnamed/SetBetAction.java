package unnamed;

import calrarel.CalraRel;

/**
 * OK of the room's "Số tiền cược" dialog: sends the typed bet (19). The room learns the new bet
 * from the server's answer (11). Text that is not a number sends nothing.
 */
final class SetBetAction implements Command {
	static {
		CalraRel.classLoaded("bt");
	}

	SetBetAction(Controller controller) {
	}

	public final void run() {
		GameCanvas.closeOverlay();
		int bet;
		try {
			bet = Integer.parseInt(GameCanvas.inputDialog.form.getText().trim());
		} catch (NumberFormatException e) {
			return;
		}
		ClientSession.getInstance().sendBet(bet);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bt");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
