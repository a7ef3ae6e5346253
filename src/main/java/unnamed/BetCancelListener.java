package unnamed;

import calrarel.CalraRel;

/**
 * "Đóng" of the room's "Số tiền cược" dialog.
 */
final class BetCancelListener implements Action {
	static {
		CalraRel.classLoaded("hg");
	}

	BetCancelListener(GunShopRoom room) {
	}

	public final void execute() {
		GameCanvas2.clearDialog();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("hg");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
