package unnamed;

import calrarel.CalraRel;

/**
 * "Đóng" of the room's "Số tiền cược" dialog.
 */
final class CancelBetAction implements Command {
	static {
		CalraRel.classLoaded("bu");
	}

	CancelBetAction(Controller controller) {
	}

	public final void run() {
		GameCanvas.closeOverlay();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bu");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
