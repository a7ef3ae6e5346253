/*
 * Action counterpart for MessageScreen, run through execute: it keeps no reference to the screen
 * and only calls GameCanvas2.clearDialog, so nothing is sent.
 */
package unnamed;

import calrarel.CalraRel;

/**
 * "Đóng" of the "Gửi đến …" dialog.
 */
final class CancelSendCommand2 implements Action {
	static {
		CalraRel.classLoaded("iz");
	}

	CancelSendCommand2(MessageScreen screen) {
	}

	public final void execute() {
		GameCanvas2.clearDialog();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("iz");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
