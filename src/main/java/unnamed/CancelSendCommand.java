/*
 * Ignores the MessagesScreen it is built with; run closes the GameCanvas overlay and sends
 * nothing, so any typed text is dropped.
 */
package unnamed;

import calrarel.CalraRel;

/**
 * "Đóng" of the "Gửi đến …" dialog.
 */
final class CancelSendCommand implements Command {
	static {
		CalraRel.classLoaded("dl");
	}

	CancelSendCommand(MessagesScreen screen) {
	}

	public final void run() {
		GameCanvas.closeOverlay();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("dl");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
