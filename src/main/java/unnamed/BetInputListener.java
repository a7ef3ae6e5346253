package unnamed;

import calrarel.CalraRel;

/**
 * OK of the room's "Số tiền cược" dialog: sends the typed bet (19). The room learns the new bet
 * from the server's answer (11). Text that is not a number sends nothing.
 */
final class BetInputListener implements Action {
	static {
		CalraRel.classLoaded("hf");
	}

	BetInputListener(GunShopRoom room) {
	}

	public final void execute() {
		GameCanvas2.clearDialog();
		int bet;
		try {
			bet = Integer.parseInt(GameCanvas2.messageDialog.form.getText().trim());
		} catch (NumberFormatException e) {
			return;
		}
		MessageSender.getInstance().sendBet(bet);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("hf");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
